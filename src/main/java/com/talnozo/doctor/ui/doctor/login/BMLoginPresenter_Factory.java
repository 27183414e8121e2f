/*
 * Dagger factory for BMLoginPresenter. get pulls the API, bus and user storage from their
 * providers on every call and passes them to newInstance, so each call returns a new presenter.
 * The static create and newInstance let generated code build the factory or the presenter
 * directly.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMLoginPresenter_Factory implements Factory<BMLoginPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMLoginPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMLoginPresenter get() {
    // Arguments follow the constructor's parameter order: API, bus, user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMLoginPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMLoginPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMLoginPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMLoginPresenter(commonApi, bus, userStorage);
  }
}
