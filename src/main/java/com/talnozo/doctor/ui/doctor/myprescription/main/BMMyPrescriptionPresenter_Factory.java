/*
 * Builds BMMyPrescriptionPresenter instances from a provider of the common API client. get asks
 * the provider each time and returns a new presenter, so nothing is cached; newInstance constructs
 * one from an API object the caller already holds.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionPresenter_Factory implements Factory<BMMyPrescriptionPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyPrescriptionPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyPrescriptionPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyPrescriptionPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMMyPrescriptionPresenter_Factory(commonApiProvider);
  }

  public static BMMyPrescriptionPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyPrescriptionPresenter(commonApi);
  }
}
