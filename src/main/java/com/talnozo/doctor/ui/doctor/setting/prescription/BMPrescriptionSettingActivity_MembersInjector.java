/*
 * Fills an activity's injected fields from providers. The two base-class fields are set first
 * through BaseActivity_MembersInjector, then the presenter and user storage declared on the
 * activity. Each provider is asked for a new value on every injectMembers call.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPrescriptionSettingActivity_MembersInjector
    implements MembersInjector<BMPrescriptionSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionSettingPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field, separate from the provider used for the
   * base-class storage field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPrescriptionSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPrescriptionSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPrescriptionSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPrescriptionSettingActivity instance) {
    // Base-class fields are assigned before the subclass fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static setters let a component assign the fields directly without creating a MembersInjector
   * instance.
   */
  public static void injectMPresenter(BMPrescriptionSettingActivity instance,
      BMPrescriptionSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPrescriptionSettingActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
