/*
 * Builds BMFragmentMailPresenter objects for Dagger. The factory holds three providers, and each
 * get() pulls a BMCommonApi, Bus and BMUserStorage from them and passes them to the static
 * newInstance, which calls the presenter constructor. create wraps the providers into a factory.
 * newInstance can also be called directly when the three dependencies are already at hand.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFragmentMailPresenter_Factory implements Factory<BMFragmentMailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFragmentMailPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMFragmentMailPresenter get() {
    // Each provider is queried on every call. Whether the same api, bus or storage object comes
    // back each time depends on how that provider is scoped, not on this factory.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMFragmentMailPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMFragmentMailPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMFragmentMailPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMFragmentMailPresenter(commonApi, bus, userStorage);
  }
}
