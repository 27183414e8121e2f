/*
 * Fills the four injected fields of BMAppointmentRecordActivity from providers: first the two
 * base-class fields through BaseActivity_MembersInjector, then the presenter and the activity's
 * own user storage. The constructor and create only store the providers; nothing is fetched until
 * injectMembers calls get on each provider.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAppointmentRecordActivity_MembersInjector implements MembersInjector<BMAppointmentRecordActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAppointmentRecordPresenter> mPresenterProvider;

  /**
   * This provider fills the activity's own user-storage field; the base class has a field of the
   * same type, which is filled from mUserStorageProvider.
   */
  private final Provider<BMUserStorage> mActivityUserStorageProvider;

  public BMAppointmentRecordActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAppointmentRecordPresenter> mPresenterProvider,
      Provider<BMUserStorage> mActivityUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mActivityUserStorageProvider = mActivityUserStorageProvider;
  }

  public static MembersInjector<BMAppointmentRecordActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAppointmentRecordPresenter> mPresenterProvider,
      Provider<BMUserStorage> mActivityUserStorageProvider) {
    return new BMAppointmentRecordActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mActivityUserStorageProvider);
  }

  @Override
  public void injectMembers(BMAppointmentRecordActivity instance) {
    // Base-class fields are set before the subclass fields. Whether each get returns a new object
    // or a shared one depends on the provider.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mActivityUserStorageProvider.get());
  }

  /**
   * These static setters are also called directly by DaggerBMAppointmentRecordComponent, which
   * does not use the provider path.
   */
  public static void injectMPresenter(BMAppointmentRecordActivity instance,
      BMAppointmentRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMAppointmentRecordActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
