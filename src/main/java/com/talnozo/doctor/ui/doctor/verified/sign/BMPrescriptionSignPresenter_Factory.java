/*
 * Supplies new presenters for Dagger. It keeps one Provider per constructor argument and, on each
 * get(), pulls a value from each one and passes them to the presenter constructor through
 * newInstance.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionSignPresenter_Factory implements Factory<BMPrescriptionSignPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPrescriptionSignPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Nothing is cached here, so every call returns a distinct presenter.
   */
  @Override
  public BMPrescriptionSignPresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPrescriptionSignPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMPrescriptionSignPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Static construction path shared by get(); its argument order matches the presenter
   * constructor: API, bus, storage.
   */
  public static BMPrescriptionSignPresenter newInstance(BMCommonApi commonApi,
      Bus bus, BMUserStorage bmUserStorage) {
    return new BMPrescriptionSignPresenter(commonApi, bus, bmUserStorage);
  }
}
