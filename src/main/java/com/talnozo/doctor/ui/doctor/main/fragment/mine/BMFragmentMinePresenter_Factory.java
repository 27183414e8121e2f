/*
 * Builds BMFragmentMinePresenter instances for dependency injection from providers of the API, the
 * event bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFragmentMinePresenter_Factory implements Factory<BMFragmentMinePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFragmentMinePresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Each call reads all three providers and constructs a new presenter, so presenters are not
   * shared between get() calls.
   */
  @Override
  public BMFragmentMinePresenter get() {
    return newInstance(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static BMFragmentMinePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFragmentMinePresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Constructs the presenter directly from dependencies already at hand, without providers, in the
   * same argument order as the constructor.
   */
  public static BMFragmentMinePresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMFragmentMinePresenter(commonApi, bus, userStorage);
  }
}
