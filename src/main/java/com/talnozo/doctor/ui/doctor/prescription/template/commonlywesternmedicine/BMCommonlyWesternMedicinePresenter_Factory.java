/*
 * Supplies presenters to Dagger, each built around a BMCommonApi taken from the held provider. The
 * static create wraps a provider in a factory, and get passes the provider's value to newInstance.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCommonlyWesternMedicinePresenter_Factory implements Factory<BMCommonlyWesternMedicinePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMCommonlyWesternMedicinePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMCommonlyWesternMedicinePresenter get() {
    // Every call builds a new presenter; whether the api instance is shared depends on the
    // provider.
    return newInstance(commonApiProvider.get());
  }

  public static BMCommonlyWesternMedicinePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMCommonlyWesternMedicinePresenter_Factory(commonApiProvider);
  }

  public static BMCommonlyWesternMedicinePresenter newInstance(BMCommonApi commonApi) {
    return new BMCommonlyWesternMedicinePresenter(commonApi);
  }
}
