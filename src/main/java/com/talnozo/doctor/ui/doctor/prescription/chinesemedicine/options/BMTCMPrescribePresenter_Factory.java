/*
 * Dagger factory that builds BMTCMPrescribePresenter from two providers, drawing a fresh
 * BMCommonApi and BMUserStorage on every get().
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMPrescribePresenter_Factory implements Factory<BMTCMPrescribePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMPrescribePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMPrescribePresenter get() {
    // No instance is cached, so each get() returns a new presenter.
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Wraps the given providers; it performs no provider lookup at creation time.
   */
  public static BMTCMPrescribePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMPrescribePresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * This static constructor lets a component build the presenter directly, without first creating
   * a factory.
   */
  public static BMTCMPrescribePresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMPrescribePresenter(commonApi, userStorage);
  }
}
