/*
 * Creates BMPrescriptionOrderPresenter instances for dependency injection: get takes a BMCommonApi
 * from the provider and hands it to the constructor, so each call yields a new presenter.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionOrderPresenter_Factory implements Factory<BMPrescriptionOrderPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMPrescriptionOrderPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPrescriptionOrderPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPrescriptionOrderPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMPrescriptionOrderPresenter_Factory(commonApiProvider);
  }

  /**
   * Static route to the constructor, callable without a factory instance; get delegates to it.
   */
  public static BMPrescriptionOrderPresenter newInstance(BMCommonApi commonApi) {
    return new BMPrescriptionOrderPresenter(commonApi);
  }
}
