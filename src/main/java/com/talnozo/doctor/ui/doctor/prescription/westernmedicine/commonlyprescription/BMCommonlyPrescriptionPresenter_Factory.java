/*
 * Builds BMCommonlyPrescriptionPresenter instances from providers of the API client, the Otto
 * event bus and user storage. create wraps the three providers in a factory. get takes one value
 * from each and passes them to newInstance, which calls the presenter constructor with the
 * arguments in that order.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionPresenter_Factory implements Factory<BMCommonlyPrescriptionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMCommonlyPrescriptionPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMCommonlyPrescriptionPresenter get() {
    // Nothing is cached here: each call asks every provider again and builds a new presenter.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMCommonlyPrescriptionPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMCommonlyPrescriptionPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * This method is static, so a caller that already holds the three values can build a presenter
   * without any providers.
   */
  public static BMCommonlyPrescriptionPresenter newInstance(BMCommonApi commonApi, Bus mBus,
      BMUserStorage userStorage) {
    return new BMCommonlyPrescriptionPresenter(commonApi, mBus, userStorage);
  }
}
