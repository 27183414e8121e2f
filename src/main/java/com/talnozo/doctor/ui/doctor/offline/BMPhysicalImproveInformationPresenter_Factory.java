/*
 * Creates the presenter for Dagger. get() pulls an API client, a bus and user storage from its
 * providers and builds a new presenter on each call, while newInstance builds one from values
 * already at hand.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPhysicalImproveInformationPresenter_Factory
    implements Factory<BMPhysicalImproveInformationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPhysicalImproveInformationPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPhysicalImproveInformationPresenter get() {
    // Nothing is cached here, so every get() returns a separate presenter.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPhysicalImproveInformationPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPhysicalImproveInformationPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMPhysicalImproveInformationPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMPhysicalImproveInformationPresenter(commonApi, bus, userStorage);
  }
}
