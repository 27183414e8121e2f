/*
 * Supplies BMMessageCenterPresenter instances for Dagger by taking a common API, an Otto event bus
 * and user storage from three providers and passing them to the presenter constructor. get() asks
 * each provider again on every call, so whether these dependencies are shared depends on how the
 * providers are scoped. create() wraps the providers in a factory, while newInstance() lets
 * callers build the presenter straight from values they have already resolved.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMessageCenterPresenter_Factory implements Factory<BMMessageCenterPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMMessageCenterPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMMessageCenterPresenter get() {
    // Arguments follow the constructor order: common API, then bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMMessageCenterPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMMessageCenterPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMMessageCenterPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMMessageCenterPresenter(commonApi, bus, userStorage);
  }
}
