/*
 * Builds BMDoctorAddFPresenter instances from three providers: BMCommonApi, an Otto Bus and
 * BMUserStorage. Each get() call takes one value from each provider and passes them to
 * newInstance, so every call constructs a new presenter.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorAddFPresenter_Factory implements Factory<BMDoctorAddFPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMDoctorAddFPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMDoctorAddFPresenter get() {
    // The arguments follow the presenter constructor's order: api, bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is fetched until get() runs.
   */
  public static BMDoctorAddFPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMDoctorAddFPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Lets callers that already hold the three values build a presenter without going through
   * providers.
   */
  public static BMDoctorAddFPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMDoctorAddFPresenter(commonApi, bus, userStorage);
  }
}
