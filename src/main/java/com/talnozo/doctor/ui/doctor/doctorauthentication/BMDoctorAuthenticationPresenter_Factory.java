/*
 * Builds BMDoctorAuthenticationPresenter instances from three providers and takes a fresh value
 * from each provider on every get(). create wraps the providers in a factory, and newInstance
 * builds a presenter directly from ready values.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorAuthenticationPresenter_Factory implements Factory<BMDoctorAuthenticationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMDoctorAuthenticationPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMDoctorAuthenticationPresenter get() {
    // The provider order must match the presenter constructor: API, then bus, then storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMDoctorAuthenticationPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMDoctorAuthenticationPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Builds the presenter without providers, taking arguments in the same order as the constructor.
   */
  public static BMDoctorAuthenticationPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMDoctorAuthenticationPresenter(commonApi, bus, userStorage);
  }
}
