/*
 * Builds presenters from providers of the API client, the event bus and user storage. get reads
 * all three providers and passes their values to the constructor, in that order, on every call.
 * Each call therefore returns a new presenter. newInstance does the same construction for callers
 * that already hold the three dependencies.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorAddSPresenter_Factory implements Factory<BMDoctorAddSPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMDoctorAddSPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override 
  public BMDoctorAddSPresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMDoctorAddSPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMDoctorAddSPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMDoctorAddSPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMDoctorAddSPresenter(commonApi, bus, userStorage);
  }
}
