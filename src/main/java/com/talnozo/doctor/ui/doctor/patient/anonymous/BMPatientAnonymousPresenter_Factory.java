/*
 * Creates anonymous-patient presenters for the dependency graph. get() draws one API client, event
 * bus and user storage from the stored providers and builds a new presenter on each call.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMPatientAnonymousPresenter_Factory implements Factory<BMPatientAnonymousPresenter> {
  // Providers are held unresolved until get() is called.
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPatientAnonymousPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPatientAnonymousPresenter get() {
    // No caching here: every call returns a separate presenter.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPatientAnonymousPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPatientAnonymousPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  // Static so that a component can build the presenter from values it already has, without
  // providers.
  public static BMPatientAnonymousPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMPatientAnonymousPresenter(commonApi, bus, userStorage);
  }
}
