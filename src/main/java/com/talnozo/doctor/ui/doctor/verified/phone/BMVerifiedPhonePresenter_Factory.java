/*
 * Builds BMVerifiedPhonePresenter instances from three providers, resolving each dependency at the
 * moment get() is called. The static create method wraps the providers, and newInstance builds a
 * presenter from values already in hand.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMVerifiedPhonePresenter_Factory implements Factory<BMVerifiedPhonePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMVerifiedPhonePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * There is no caching here, so every call pulls fresh values from the providers and returns a
   * new presenter.
   */
  @Override
  public BMVerifiedPhonePresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMVerifiedPhonePresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMVerifiedPhonePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without wrapping them
   * in providers.
   */
  public static BMVerifiedPhonePresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMVerifiedPhonePresenter(commonApi, bus, userStorage);
  }
}
