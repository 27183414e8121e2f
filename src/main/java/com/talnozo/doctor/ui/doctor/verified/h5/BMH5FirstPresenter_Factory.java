/*
 * Builds BMH5FirstPresenter instances from providers of the common API, an Otto Bus and user
 * storage. get asks each provider for a value and hands all three to newInstance, which calls the
 * presenter constructor. create only wraps the providers in a new factory.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMH5FirstPresenter_Factory implements Factory<BMH5FirstPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMH5FirstPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMH5FirstPresenter get() {
    // Providers are read in constructor-argument order on every call, and newInstance always uses
    // new, so each get returns a distinct presenter.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMH5FirstPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMH5FirstPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Needs no providers, so a presenter can be built from values already in hand.
   */
  public static BMH5FirstPresenter newInstance(BMCommonApi api, Bus bus, BMUserStorage storage) {
    return new BMH5FirstPresenter(api, bus, storage);
  }
}
