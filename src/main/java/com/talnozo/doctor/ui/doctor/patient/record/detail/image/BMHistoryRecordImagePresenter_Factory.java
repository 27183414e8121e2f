/*
 * Builds BMHistoryRecordImagePresenter instances from three providers for the API client, event
 * bus and user storage. get queries each provider on every call and constructs a fresh presenter,
 * so nothing is cached here; whether the dependencies themselves are shared depends on the
 * providers.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMHistoryRecordImagePresenter_Factory implements Factory<BMHistoryRecordImagePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMHistoryRecordImagePresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMHistoryRecordImagePresenter get() {
    // The argument order must match the presenter constructor: API, then bus, then storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMHistoryRecordImagePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMHistoryRecordImagePresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Static construction path that bypasses the providers, for callers that already hold the three
   * dependencies.
   */
  public static BMHistoryRecordImagePresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMHistoryRecordImagePresenter(commonApi, bus, userStorage);
  }
}
