/*
 * Fills the reservation setting activity's injectable fields from Dagger providers. injectMembers
 * takes one instance from each provider and writes it into a field. The first two go through the
 * base activity's injector, and the presenter and a second user storage go through this class's
 * static setters. User storage comes from two separate providers, so the base field and the
 * activity's own field can receive different instances, depending on how those providers are
 * scoped.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMReservationSettingActivity_MembersInjector implements MembersInjector<BMReservationSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMReservationSettingPresenter> mPresenterProvider;

  /**
   * A second provider of the same storage type, feeding the activity's own mUserStorage field
   * rather than the base class one.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMReservationSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReservationSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMReservationSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReservationSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMReservationSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMReservationSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // The component also calls these static setters directly, so they must stay public and static.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMReservationSettingActivity instance,
      BMReservationSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMReservationSettingActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
