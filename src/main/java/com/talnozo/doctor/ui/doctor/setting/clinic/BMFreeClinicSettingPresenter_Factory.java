/*
 * Supplies BMFreeClinicSettingPresenter instances. get asks the common-API provider each time and
 * builds a new presenter, while newInstance builds one from a given API without going through a
 * provider.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFreeClinicSettingPresenter_Factory implements Factory<BMFreeClinicSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMFreeClinicSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMFreeClinicSettingPresenter get() {
    // Nothing is cached, so every get returns a fresh presenter.
    return newInstance(commonApiProvider.get());
  }

  public static BMFreeClinicSettingPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMFreeClinicSettingPresenter_Factory(commonApiProvider);
  }

  public static BMFreeClinicSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMFreeClinicSettingPresenter(commonApi);
  }
}
