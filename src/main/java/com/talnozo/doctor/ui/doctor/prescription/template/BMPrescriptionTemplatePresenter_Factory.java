/*
 * Builds BMPrescriptionTemplatePresenter instances from three providers for the API, the event bus
 * and user storage. get asks each provider for a value and passes the values to newInstance, so
 * every get returns a new presenter unless the caller caches it.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionTemplatePresenter_Factory implements Factory<BMPrescriptionTemplatePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPrescriptionTemplatePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPrescriptionTemplatePresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * create wraps the providers so values are fetched later on each get. newInstance builds a
   * presenter at once from values already in hand.
   */
  public static BMPrescriptionTemplatePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPrescriptionTemplatePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMPrescriptionTemplatePresenter newInstance(BMCommonApi bmCommonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMPrescriptionTemplatePresenter(bmCommonApi, bus, userStorage);
  }
}
