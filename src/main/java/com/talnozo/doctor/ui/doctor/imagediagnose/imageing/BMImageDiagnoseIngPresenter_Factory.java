/*
 * Dagger factory for the in-consultation presenter. Each get() takes a BMCommonApi from the
 * provider and builds a new presenter with it, so no instance is shared between calls, while
 * newInstance serves callers that already hold the api.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter from a provided BMCommonApi on each get().
 */
public final class BMImageDiagnoseIngPresenter_Factory implements Factory<BMImageDiagnoseIngPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMImageDiagnoseIngPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMImageDiagnoseIngPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMImageDiagnoseIngPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMImageDiagnoseIngPresenter_Factory(commonApiProvider);
  }

  public static BMImageDiagnoseIngPresenter newInstance(BMCommonApi commonApi) {
    return new BMImageDiagnoseIngPresenter(commonApi);
  }
}
