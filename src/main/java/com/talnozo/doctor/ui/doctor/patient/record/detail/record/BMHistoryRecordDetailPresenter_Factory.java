/*
 * Creates BMHistoryRecordDetailPresenter for dependency injection from one Provider per
 * constructor argument. get fetches every dependency again and builds a new presenter on each
 * call. newInstance builds one from values the caller already has.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMHistoryRecordDetailPresenter_Factory implements Factory<BMHistoryRecordDetailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMHistoryRecordDetailPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMHistoryRecordDetailPresenter get() {
    // Argument order matches the presenter constructor: API, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMHistoryRecordDetailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    // Only keeps the providers; none of them is asked for a value until get.
    return new BMHistoryRecordDetailPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMHistoryRecordDetailPresenter newInstance(BMCommonApi commonApi, Bus mBus,
      BMUserStorage userStorage) {
    return new BMHistoryRecordDetailPresenter(commonApi, mBus, userStorage);
  }
}
