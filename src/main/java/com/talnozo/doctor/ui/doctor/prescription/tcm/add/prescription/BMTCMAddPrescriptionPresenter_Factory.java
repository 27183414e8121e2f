/*
 * A Dagger factory that builds a BMTCMAddPrescriptionPresenter from a BMCommonApi provider and a
 * BMUserStorage provider.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMAddPrescriptionPresenter_Factory implements Factory<BMTCMAddPrescriptionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMAddPrescriptionPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Nothing is cached: each get asks both providers again and constructs a new presenter.
   */
  @Override
  public BMTCMAddPrescriptionPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Only wraps the providers, and nothing is requested from them until get runs.
   */
  public static BMTCMAddPrescriptionPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMAddPrescriptionPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without going through
   * providers.
   */
  public static BMTCMAddPrescriptionPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMAddPrescriptionPresenter(commonApi, userStorage);
  }
}
