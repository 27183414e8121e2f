/*
 * Dagger factory that builds BMHistoryPrescriptionDetailPresenter from three providers. On every
 * get it asks each provider for a value and passes them to newInstance, so every get returns a new
 * presenter. create and newInstance are static entry points for wiring and for direct
 * construction.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMHistoryPrescriptionDetailPresenter_Factory implements Factory<BMHistoryPrescriptionDetailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMHistoryPrescriptionDetailPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMHistoryPrescriptionDetailPresenter get() {
    // Providers are read in constructor-argument order: API, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMHistoryPrescriptionDetailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMHistoryPrescriptionDetailPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMHistoryPrescriptionDetailPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMHistoryPrescriptionDetailPresenter(commonApi, bus, userStorage);
  }
}
