/*
 * Dagger factory that builds a BMImageDiagnosePresenter on each get, passing in the BMCommonApi
 * taken from its provider. newInstance builds one directly when the API is already at hand.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMImageDiagnosePresenter_Factory implements Factory<BMImageDiagnosePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMImageDiagnosePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMImageDiagnosePresenter get() {
    // Nothing is cached here, so every call makes a new presenter; any sharing has to come from
    // scoping around this factory.
    return newInstance(commonApiProvider.get());
  }

  public static BMImageDiagnosePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMImageDiagnosePresenter_Factory(commonApiProvider);
  }

  public static BMImageDiagnosePresenter newInstance(BMCommonApi commonApi) {
    return new BMImageDiagnosePresenter(commonApi);
  }
}
