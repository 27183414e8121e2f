/*
 * Creates BMHistoryRecordDetailEditPresenter for dependency injection and keeps one Provider for
 * each constructor argument. get asks every provider again on each call, so each call returns a
 * new presenter. newInstance builds one directly from values the caller already holds.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMHistoryRecordDetailEditPresenter_Factory implements Factory<BMHistoryRecordDetailEditPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMHistoryRecordDetailEditPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMHistoryRecordDetailEditPresenter get() {
    // The arguments follow the presenter constructor's order: API, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMHistoryRecordDetailEditPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    // Only stores the providers; nothing is requested from them until get runs.
    return new BMHistoryRecordDetailEditPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMHistoryRecordDetailEditPresenter newInstance(BMCommonApi commonApi, Bus mBus,
      BMUserStorage userStorage) {
    return new BMHistoryRecordDetailEditPresenter(commonApi, mBus, userStorage);
  }
}
