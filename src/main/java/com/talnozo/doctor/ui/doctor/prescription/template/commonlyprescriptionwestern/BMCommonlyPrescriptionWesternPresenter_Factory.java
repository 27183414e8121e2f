/*
 * Builds BMCommonlyPrescriptionWesternPresenter objects for Dagger: the factory keeps a provider
 * of BMCommonApi, and each get pulls an API object from it and hands it to the presenter
 * constructor through newInstance.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionWesternPresenter_Factory implements Factory<BMCommonlyPrescriptionWesternPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMCommonlyPrescriptionWesternPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMCommonlyPrescriptionWesternPresenter get() {
    // Each call makes a new presenter, so whether instances are reused depends on how this factory
    // is bound, not on this code.
    return newInstance(commonApiProvider.get());
  }

  public static BMCommonlyPrescriptionWesternPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMCommonlyPrescriptionWesternPresenter_Factory(commonApiProvider);
  }

  public static BMCommonlyPrescriptionWesternPresenter newInstance(BMCommonApi commonApi) {
    return new BMCommonlyPrescriptionWesternPresenter(commonApi);
  }
}
