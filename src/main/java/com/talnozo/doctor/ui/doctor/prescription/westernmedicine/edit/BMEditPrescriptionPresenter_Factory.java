/*
 * Creates the prescription presenter on demand from three providers. get() pulls a fresh value
 * from each provider on every call, so nothing is cached here and each call yields a new
 * presenter. The static create and newInstance methods let callers build the factory or the
 * presenter directly.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMEditPrescriptionPresenter_Factory implements Factory<BMEditPrescriptionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMEditPrescriptionPresenter_Factory(
          Provider<BMCommonApi> commonApiProvider,
          Provider<Bus> busProvider,
          Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Asks each provider for its value at call time and passes all three to newInstance in
   * constructor order.
   */
  @Override
  public BMEditPrescriptionPresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMEditPrescriptionPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMEditPrescriptionPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Builds the presenter directly with the given dependencies.
   */
  public static BMEditPrescriptionPresenter newInstance(BMCommonApi BMCommonApi, Bus bus, BMUserStorage BMUserStorage) {
    return new BMEditPrescriptionPresenter(BMCommonApi, bus, BMUserStorage);
  }
}
