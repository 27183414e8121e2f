/*
 * Supplies BMMyTreatmentSheetPresenter instances for dependency injection. get pulls a BMCommonApi
 * from the held provider and passes it to newInstance, which calls the presenter's constructor;
 * create wraps a provider in a new factory.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyTreatmentSheetPresenter_Factory implements Factory<BMMyTreatmentSheetPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyTreatmentSheetPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyTreatmentSheetPresenter get() {
    // Each call asks the provider again and builds a new presenter, so nothing is cached here.
    return newInstance(commonApiProvider.get());
  }

  public static BMMyTreatmentSheetPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMMyTreatmentSheetPresenter_Factory(commonApiProvider);
  }

  public static BMMyTreatmentSheetPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyTreatmentSheetPresenter(commonApi);
  }
}
