/*
 * Builds BMImageDiagnoseDaiPresenter instances from a provider of BMCommonApi. Each get() creates
 * a new presenter from a fresh provider.get() result, and newInstance builds one directly from an
 * api already at hand.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMImageDiagnoseDaiPresenter_Factory implements Factory<BMImageDiagnoseDaiPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMImageDiagnoseDaiPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMImageDiagnoseDaiPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMImageDiagnoseDaiPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMImageDiagnoseDaiPresenter_Factory(commonApiProvider);
  }

  public static BMImageDiagnoseDaiPresenter newInstance(BMCommonApi commonApi) {
    return new BMImageDiagnoseDaiPresenter(commonApi);
  }
}
