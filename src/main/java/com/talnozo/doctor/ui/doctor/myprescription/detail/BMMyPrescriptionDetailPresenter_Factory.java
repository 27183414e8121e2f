/*
 * Builds BMMyPrescriptionDetailPresenter instances from providers of BMCommonApi, Bus and
 * BMUserStorage. get asks each provider for a value and passes the three values to newInstance.
 * newInstance calls the presenter's @Inject constructor with the arguments in the same order.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionDetailPresenter_Factory implements Factory<BMMyPrescriptionDetailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMMyPrescriptionDetailPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMMyPrescriptionDetailPresenter get() {
    // No caching happens here: each call asks the providers again and builds a new presenter.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMMyPrescriptionDetailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMMyPrescriptionDetailPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter without any
   * providers.
   */
  public static BMMyPrescriptionDetailPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMMyPrescriptionDetailPresenter(commonApi, bus, userStorage);
  }
}
