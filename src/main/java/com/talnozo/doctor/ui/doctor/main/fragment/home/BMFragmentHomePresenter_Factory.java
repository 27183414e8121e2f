/*
 * Supplies home presenters to the injection framework. At each get() it pulls the API client, bus
 * and user storage from three providers and passes them to the presenter constructor. create()
 * builds the factory from providers, while newInstance() builds a presenter directly from
 * dependencies that are already resolved.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMFragmentHomePresenter_Factory implements Factory<BMFragmentHomePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFragmentHomePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  // Resolves all three providers on every call and builds a new presenter, so nothing is cached.
  @Override
  public BMFragmentHomePresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMFragmentHomePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFragmentHomePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMFragmentHomePresenter newInstance(BMCommonApi mApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMFragmentHomePresenter(mApi, bus, userStorage);
  }
}
