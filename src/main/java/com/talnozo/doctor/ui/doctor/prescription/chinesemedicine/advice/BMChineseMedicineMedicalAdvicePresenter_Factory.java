/*
 * Supplies advice presenters for injection. get builds a new presenter on every call and takes a
 * fresh value from each of the three providers in constructor order, so this factory caches no
 * instance. create only wraps the providers, and newInstance builds a presenter from values the
 * caller already holds.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMChineseMedicineMedicalAdvicePresenter_Factory implements Factory<BMChineseMedicineMedicalAdvicePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMChineseMedicineMedicalAdvicePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Two calls return two separate presenters, each with its own view reference and disposables.
   */
  @Override
  public BMChineseMedicineMedicalAdvicePresenter get() {
    return new BMChineseMedicineMedicalAdvicePresenter(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMChineseMedicineMedicalAdvicePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMChineseMedicineMedicalAdvicePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Skips the providers completely; the caller must supply the API, bus and storage.
   */
  public static BMChineseMedicineMedicalAdvicePresenter newInstance(BMCommonApi commonApi,
      Bus bus, BMUserStorage userStorage) {
    return new BMChineseMedicineMedicalAdvicePresenter(commonApi, bus, userStorage);
  }
}
