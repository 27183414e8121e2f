/*
 * Creates a BMAddPatientPresenter from a BMCommonApi provider. Each get call asks the provider
 * again and builds a new presenter, with no caching.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAddPatientPresenter_Factory implements Factory<BMAddPatientPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAddPatientPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAddPatientPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAddPatientPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAddPatientPresenter_Factory(commonApiProvider);
  }

  /**
   * Builds a presenter from an API instance directly, without a provider.
   */
  public static BMAddPatientPresenter newInstance(BMCommonApi commonApi) {
    return new BMAddPatientPresenter(commonApi);
  }
}
