/*
 * Sets an activity's injected fields from four providers: first the two fields declared on its
 * base class, through BaseActivity_MembersInjector, then the presenter and user storage declared
 * on BMVerifiedFaceActivity itself. The static inject methods are also called directly by
 * DaggerBMVerifiedFaceComponent, which passes its own values instead of going through this class's
 * providers.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMVerifiedFaceActivity_MembersInjector implements MembersInjector<BMVerifiedFaceActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMVerifiedFacePresenter> mPresenterProvider;

  /**
   * A second user-storage provider that fills the subclass's own mUserStorage field, while
   * mUserStorageProvider fills the base-class one; each get() is called separately, so each field
   * receives whatever its own provider returns.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMVerifiedFaceActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMVerifiedFacePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMVerifiedFaceActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMVerifiedFacePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMVerifiedFaceActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMVerifiedFaceActivity instance) {
    // Base-class fields are set before the subclass's fields, and each provider's get() is called
    // exactly once per injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(
      BMVerifiedFaceActivity instance, BMVerifiedFacePresenter mPresenter) {
    // A plain field assignment that needs the field to be visible in this package; a null argument
    // is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMVerifiedFaceActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
