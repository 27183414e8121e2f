/*
 * Builds a BMPatientMedicalRecordPresenter from three providers. get reads each provider once and
 * passes the values to newInstance, which calls the constructor, so every get returns a fresh
 * presenter. create builds the factory, and newInstance builds a presenter without one.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMPatientMedicalRecordPresenter_Factory implements Factory<BMPatientMedicalRecordPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPatientMedicalRecordPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPatientMedicalRecordPresenter get() {
    // Provider order must match the constructor's parameters: API, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPatientMedicalRecordPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPatientMedicalRecordPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  // Unlike get, this takes ready values, for callers that already hold the three dependencies.
  public static BMPatientMedicalRecordPresenter newInstance(BMCommonApi mCommonApi, Bus mBus,
      BMUserStorage mUserStorage) {
    return new BMPatientMedicalRecordPresenter(mCommonApi, mBus, mUserStorage);
  }
}
