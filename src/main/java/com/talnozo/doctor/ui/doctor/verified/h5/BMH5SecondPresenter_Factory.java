/*
 * Builds BMH5SecondPresenter instances for dependency injection: get draws one value from each of
 * the three providers and passes them to newInstance, so every call returns a new presenter with
 * freshly fetched dependencies. create wraps the providers without fetching anything. newInstance
 * lets callers that already hold the dependencies skip the providers entirely.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMH5SecondPresenter_Factory implements Factory<BMH5SecondPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMH5SecondPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMH5SecondPresenter get() {
    // The argument order matches the presenter constructor: API, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMH5SecondPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMH5SecondPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMH5SecondPresenter newInstance(BMCommonApi bm_commonApi, Bus bm_bus,
      BMUserStorage bm_userStorage) {
    return new BMH5SecondPresenter(bm_commonApi, bm_bus, bm_userStorage);
  }
}
