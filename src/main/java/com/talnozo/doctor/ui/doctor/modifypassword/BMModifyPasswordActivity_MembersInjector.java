/*
 * Fills a BMModifyPasswordActivity's fields from three providers. The SP utility and user storage
 * go through BaseActivity_MembersInjector into the inherited base fields, and the presenter is
 * then written directly into the activity's mPresenter. Each injectMembers call asks every
 * provider again, so injecting the same activity twice may give it new objects, depending on how
 * the providers are scoped.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMModifyPasswordActivity_MembersInjector 
    implements MembersInjector<BMModifyPasswordActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMModifyPasswordPresenter> mPresenterProvider;

  public BMModifyPasswordActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMModifyPasswordPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMModifyPasswordActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, 
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMModifyPasswordPresenter> mPresenterProvider) {
    return new BMModifyPasswordActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMModifyPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This method is static so component code can assign an already-built presenter without holding
   * a provider. Because it writes the field directly, mPresenter must stay visible within this
   * package.
   */
  public static void injectMPresenter(
      BMModifyPasswordActivity instance, BMModifyPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
