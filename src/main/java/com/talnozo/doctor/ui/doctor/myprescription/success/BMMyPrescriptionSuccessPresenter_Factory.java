/*
 * Builds BMMyPrescriptionSuccessPresenter instances for Dagger. get pulls a BMCommonApi from the
 * stored provider on each call and passes it to newInstance, which calls the presenter's
 * constructor, so every get returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionSuccessPresenter_Factory implements Factory<BMMyPrescriptionSuccessPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyPrescriptionSuccessPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyPrescriptionSuccessPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyPrescriptionSuccessPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMMyPrescriptionSuccessPresenter_Factory(commonApiProvider);
  }

  /**
   * Usable without a provider when the API object is already at hand.
   */
  public static BMMyPrescriptionSuccessPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyPrescriptionSuccessPresenter(commonApi);
  }
}
