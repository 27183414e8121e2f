/*
 * Dagger factory for the medicine presenter: get() reads both providers on every call and passes
 * them to the constructor, so each call yields a new presenter instead of a shared one.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMAddMedicinePresenter_Factory implements Factory<BMTCMAddMedicinePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMAddMedicinePresenter_Factory(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMAddMedicinePresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Wraps the two providers without reading them; they are read later in get().
   */
  public static BMTCMAddMedicinePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMAddMedicinePresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, with no provider lookup.
   */
  public static BMTCMAddMedicinePresenter newInstance(
      BMCommonApi commonApi, BMUserStorage userStorage) {
    return new BMTCMAddMedicinePresenter(commonApi, userStorage);
  }
}
