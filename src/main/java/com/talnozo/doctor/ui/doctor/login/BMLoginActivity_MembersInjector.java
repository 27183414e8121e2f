/*
 * Dagger members injector that fills BMLoginActivity's injected fields from five providers.
 * injectMembers first sets the BaseActivity fields through BaseActivity's injector, then sets the
 * presenter, and then assigns the SP utility and user storage again through this class's own
 * static helpers. Two providers are kept for each of those two types: one feeds the base-class
 * injection and the other feeds this class's helpers.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMLoginActivity_MembersInjector implements MembersInjector<BMLoginActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMLoginPresenter> mPresenterProvider;

  private final Provider<BMSPUtil> mSPUtilProvider2;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMLoginActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMLoginPresenter> mPresenterProvider,
      Provider<BMSPUtil> mSPUtilProvider2,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mSPUtilProvider2 = mSPUtilProvider2;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMLoginActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMLoginPresenter> mPresenterProvider,
      Provider<BMSPUtil> mSPUtilProvider2,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMLoginActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider,
        mPresenterProvider, mSPUtilProvider2, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMLoginActivity instance) {
    // Base-class fields are injected before subclass fields, which is the order Dagger applies
    // along the class hierarchy.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSPUtil(instance, mSPUtilProvider2.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * The static helpers let a generated component inject single fields without building an
   * injector; the direct assignments require these fields to be accessible from this package.
   */
  public static void injectMPresenter(BMLoginActivity instance, BMLoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSPUtil(BMLoginActivity instance, BMSPUtil mSPUtil) {
    instance.mSPUtil = mSPUtil;
  }

  public static void injectMUserStorage(BMLoginActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
