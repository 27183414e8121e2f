/*
 * Dagger factory that builds BMCodeOneLoginPresenter from three providers. get pulls a value from
 * each provider on every call and passes them to newInstance, so each call yields a new presenter.
 * create and newInstance are static entry points that generated components can use instead of
 * holding a factory instance.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCodeOneLoginPresenter_Factory implements Factory<BMCodeOneLoginPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMCodeOneLoginPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMCodeOneLoginPresenter get() {
    // Arguments follow the constructor's parameter order: API, bus, user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMCodeOneLoginPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMCodeOneLoginPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMCodeOneLoginPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMCodeOneLoginPresenter(commonApi, bus, userStorage);
  }
}
