/*
 * Fills the injectable fields of the follow-up management activity from three providers. The two
 * fields declared on the base activity are set through the base activity's injector, and the
 * presenter field is set directly. Each provider is queried once per injectMembers call, so
 * whether activities share the same objects depends on how those providers scope them.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMFollowUpManageActivity_MembersInjector implements MembersInjector<BMFollowUpManageActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMFollowUpManagePresenter> mPresenterProvider;

  public BMFollowUpManageActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMFollowUpManagePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMFollowUpManageActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMFollowUpManagePresenter> mPresenterProvider) {
    return new BMFollowUpManageActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMFollowUpManageActivity instance) {
    // The base-class fields are written first and the presenter last, each with a value pulled
    // from its provider at this moment.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that a component can set the presenter without building an injector instance; it
   * assigns the field directly, which needs mPresenter to be visible from this package.
   */
  public static void injectMPresenter(BMFollowUpManageActivity instance,
      BMFollowUpManagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
