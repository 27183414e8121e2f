/*
 * Fills a BMFreeClinicSettingActivity's injected fields from four providers: first the SP utility
 * and user storage set through BaseActivity_MembersInjector, then the activity's own presenter and
 * user storage. create and the constructor only store the providers, and each injectMembers call
 * asks every provider once.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMFreeClinicSettingActivity_MembersInjector implements MembersInjector<BMFreeClinicSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMFreeClinicSettingPresenter> mPresenterProvider;

  /**
   * A second user-storage provider is needed because the activity declares its own mUserStorage
   * field besides the one set through BaseActivity_MembersInjector.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMFreeClinicSettingActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMFreeClinicSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMFreeClinicSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMFreeClinicSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMFreeClinicSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMFreeClinicSettingActivity instance) {
    // Base fields are set before the activity's own, the same order
    // DaggerBMFreeClinicSettingComponent uses.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * This is static so the component can set the field directly without building this injector.
   */
  public static void injectMPresenter(BMFreeClinicSettingActivity instance,
      BMFreeClinicSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMFreeClinicSettingActivity instance,
      BMUserStorage mUserStorage) {
    // Writes only the activity's own field; the base class's storage is set through
    // BaseActivity_MembersInjector.injectMUserStorage.
    instance.mUserStorage = mUserStorage;
  }
}
