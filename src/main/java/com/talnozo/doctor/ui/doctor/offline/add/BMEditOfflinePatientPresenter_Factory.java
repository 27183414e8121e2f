/*
 * Dagger factory that builds a BMEditOfflinePatientPresenter from a BMCommonApi provider.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMEditOfflinePatientPresenter_Factory implements Factory<BMEditOfflinePatientPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMEditOfflinePatientPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMEditOfflinePatientPresenter get() {
    // Asks the provider on every call and returns a new presenter each time; nothing is cached.
    return newInstance(commonApiProvider.get());
  }

  public static BMEditOfflinePatientPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMEditOfflinePatientPresenter_Factory(commonApiProvider);
  }

  public static BMEditOfflinePatientPresenter newInstance(BMCommonApi commonApi) {
    return new BMEditOfflinePatientPresenter(commonApi);
  }
}
