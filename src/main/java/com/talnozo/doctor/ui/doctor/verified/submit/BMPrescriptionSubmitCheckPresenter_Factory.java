/*
 * Creates presenters from three providers. get asks each provider for a value every time it is
 * called, so this factory keeps no presenter instance. create wraps the providers, and newInstance
 * calls the constructor directly for callers that already hold the dependencies.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionSubmitCheckPresenter_Factory implements Factory<BMPrescriptionSubmitCheckPresenter> {
  /**
   * The providers are stored and read only when get is called, never at construction.
   */
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPrescriptionSubmitCheckPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPrescriptionSubmitCheckPresenter get() {
    // Reads the providers in constructor parameter order: API, then bus, then user storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPrescriptionSubmitCheckPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPrescriptionSubmitCheckPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMPrescriptionSubmitCheckPresenter newInstance(
      BMCommonApi commonApi,
      Bus bus,
      BMUserStorage userStorage) {
    return new BMPrescriptionSubmitCheckPresenter(commonApi, bus, userStorage);
  }
}
