/*
 * Dagger factory that builds the patient-list presenter from three providers, creating a fresh
 * instance on each get.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMOfflineTreatmentPresenter_Factory implements Factory<BMOfflineTreatmentPresenter> {
  // Held unresolved; each field is queried only inside get.
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMOfflineTreatmentPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMOfflineTreatmentPresenter get() {
    // Every provider is read on each call, so each new presenter gets whatever the providers
    // return at that moment.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  // Static entry point that only captures the providers; no dependency is fetched yet.
  public static BMOfflineTreatmentPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMOfflineTreatmentPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  // Builds the presenter straight from given dependencies; get also goes through here.
  public static BMOfflineTreatmentPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMOfflineTreatmentPresenter(commonApi, bus, userStorage);
  }
}
