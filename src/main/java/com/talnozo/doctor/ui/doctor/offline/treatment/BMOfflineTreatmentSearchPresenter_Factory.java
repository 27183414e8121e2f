/*
 * Dagger factory for BMOfflineTreatmentSearchPresenter. get() reads each of the three providers
 * and passes the values to newInstance, so every get() builds a new presenter. create() only wraps
 * the providers, and nothing is resolved until get() runs.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMOfflineTreatmentSearchPresenter_Factory implements Factory<BMOfflineTreatmentSearchPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMOfflineTreatmentSearchPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMOfflineTreatmentSearchPresenter get() {
    // Providers are read here, on each call, so any scoping of the api, bus or storage is decided
    // by those providers.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMOfflineTreatmentSearchPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMOfflineTreatmentSearchPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Plain constructor call that needs no providers.
   */
  public static BMOfflineTreatmentSearchPresenter newInstance(BMCommonApi api, Bus bus,
      BMUserStorage userStorage) {
    return new BMOfflineTreatmentSearchPresenter(api, bus, userStorage);
  }
}
