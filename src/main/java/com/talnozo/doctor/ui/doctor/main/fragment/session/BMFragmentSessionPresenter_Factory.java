/*
 * Builds BMFragmentSessionPresenter instances for dependency injection from providers of the API,
 * the event bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFragmentSessionPresenter_Factory implements Factory<BMFragmentSessionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFragmentSessionPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Every get() reads the three providers again and constructs a fresh presenter, so each call
   * yields its own page counter and disposables.
   */
  @Override
  public BMFragmentSessionPresenter get() {
    return newInstance(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Only stores the providers; they are first read when get() runs.
   */
  public static BMFragmentSessionPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFragmentSessionPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Bypasses the providers and builds a presenter from instances already at hand, with arguments
   * in constructor order.
   */
  public static BMFragmentSessionPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMFragmentSessionPresenter(commonApi, bus, userStorage);
  }
}
