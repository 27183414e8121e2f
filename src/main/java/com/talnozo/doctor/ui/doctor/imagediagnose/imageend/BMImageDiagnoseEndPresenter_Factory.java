/*
 * Builds BMImageDiagnoseEndPresenter instances for injection, taking a BMCommonApi from the given
 * provider on each get().
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMImageDiagnoseEndPresenter_Factory implements Factory<BMImageDiagnoseEndPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMImageDiagnoseEndPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMImageDiagnoseEndPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMImageDiagnoseEndPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMImageDiagnoseEndPresenter_Factory(commonApiProvider);
  }

  /**
   * Constructs a presenter directly from an api instance; get() routes through this method.
   */
  public static BMImageDiagnoseEndPresenter newInstance(BMCommonApi commonApi) {
    return new BMImageDiagnoseEndPresenter(commonApi);
  }
}
