/*
 * Dagger members injector for BMPatientCommentActivity. It holds providers for the preference
 * helper, the user storage and the presenter. On each injectMembers call it pulls one value from
 * each provider and writes them into the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.comment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPatientCommentActivity_MembersInjector implements MembersInjector<BMPatientCommentActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPatientCommentPresenter> mPresenterProvider;

  public BMPatientCommentActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider, Provider<BMPatientCommentPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMPatientCommentActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider, Provider<BMPatientCommentPresenter> mPresenterProvider) {
    return new BMPatientCommentActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  /**
   * The two base-class fields are set first through BaseActivity's injector, then the activity's
   * own presenter field.
   */
  @Override
  public void injectMembers(BMPatientCommentActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This method is static so a generated component can set the presenter directly without building
   * this injector. The field must be at least package-visible for this assignment to compile.
   */
  public static void injectMPresenter(BMPatientCommentActivity instance,
      BMPatientCommentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
