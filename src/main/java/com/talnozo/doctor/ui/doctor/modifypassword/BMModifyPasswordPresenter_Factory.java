/*
 * Builds BMModifyPasswordPresenter instances for dependency injection by taking a common API, an
 * event bus and user storage from three providers and passing them to the presenter constructor.
 * create wraps the providers in a factory. get asks each provider for a value on every call.
 * newInstance takes ready-made values and skips the providers entirely.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMModifyPasswordPresenter_Factory
    implements Factory<BMModifyPasswordPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMModifyPasswordPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Each call builds a new presenter, so two injections never share one unless a provider itself
   * hands back shared dependencies.
   */
  @Override
  public BMModifyPasswordPresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMModifyPasswordPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMModifyPasswordPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMModifyPasswordPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMModifyPasswordPresenter(commonApi, bus, userStorage);
  }
}
