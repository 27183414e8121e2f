/*
 * Builds presenters from a BMCommonApi provider. get asks the provider again on each call and
 * returns a new presenter every time.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPrescriptionSettingPresenter_Factory implements Factory<BMPrescriptionSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMPrescriptionSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPrescriptionSettingPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPrescriptionSettingPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMPrescriptionSettingPresenter_Factory(commonApiProvider);
  }

  /**
   * Lets callers build a presenter directly when they already hold a BMCommonApi.
   */
  public static BMPrescriptionSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMPrescriptionSettingPresenter(commonApi);
  }
}
