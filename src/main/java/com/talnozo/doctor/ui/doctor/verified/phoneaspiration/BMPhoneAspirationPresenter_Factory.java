/*
 * Builds BMPhoneAspirationPresenter instances from three providers: get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor. create and the constructor
 * only store the providers, so each get yields a new presenter built from whatever each provider
 * returns at that moment.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPhoneAspirationPresenter_Factory implements Factory<BMPhoneAspirationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPhoneAspirationPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPhoneAspirationPresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPhoneAspirationPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMPhoneAspirationPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Static entry point that lets callers build a presenter from already-resolved values without
   * any providers.
   */
  public static BMPhoneAspirationPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMPhoneAspirationPresenter(commonApi, bus, userStorage);
  }
}
