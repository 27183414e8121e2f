/*
 * Fills the injected fields of the welcome-setting activity from four providers. injectMembers
 * first sets the two fields declared in BaseActivity through that class's own injector, then the
 * presenter and user-storage fields declared on the activity itself. Two separate providers supply
 * BMUserStorage, one for the base-class field and one for the subclass field, and each is asked in
 * that order.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMWelcomeSettingActivity_MembersInjector implements MembersInjector<BMWelcomeSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMWelcomeSettingPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMWelcomeSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWelcomeSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMWelcomeSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWelcomeSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMWelcomeSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMWelcomeSettingActivity instance) {
    // Base-class fields are set before subclass fields, so the subclass values are the last
    // written.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static setters let component code fill one field at a time without building this
   * injector; they write the activity's package-private fields, so they only work from the same
   * package.
   */
  public static void injectMPresenter(
      BMWelcomeSettingActivity instance, BMWelcomeSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMWelcomeSettingActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
