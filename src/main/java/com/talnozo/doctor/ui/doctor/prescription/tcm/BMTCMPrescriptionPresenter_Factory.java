/*
 * Builds prescription presenters for Dagger from two providers. get() pulls an API and a user
 * storage from the providers on each call and constructs a new presenter, since the factory itself
 * keeps no instance. create wraps the providers, and newInstance builds a presenter directly from
 * values already in hand.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMPrescriptionPresenter_Factory implements Factory<BMTCMPrescriptionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMPrescriptionPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMPrescriptionPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMPrescriptionPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMPrescriptionPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  public static BMTCMPrescriptionPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMPrescriptionPresenter(commonApi, userStorage);
  }
}
