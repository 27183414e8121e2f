/*
 * Dagger factory for BMPrescriptionWaitSendPresenter that draws a fresh BMCommonApi and
 * BMUserStorage from its providers on every get().
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionWaitSendPresenter_Factory implements Factory<BMPrescriptionWaitSendPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPrescriptionWaitSendPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPrescriptionWaitSendPresenter get() {
    // Nothing is cached, so every call builds a new presenter with its own subscriptions.
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMPrescriptionWaitSendPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMPrescriptionWaitSendPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * A static constructor, usable by components that already hold the dependencies and have no
   * providers.
   */
  public static BMPrescriptionWaitSendPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMPrescriptionWaitSendPresenter(commonApi, userStorage);
  }
}
