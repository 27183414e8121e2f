/*
 * Dagger factory that builds a presenter from a provided BMCommonApi, with one fresh instance on
 * each get call.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMServiceTimeSettingPresenter_Factory implements Factory<BMServiceTimeSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMServiceTimeSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMServiceTimeSettingPresenter get() {
    // Each get call asks the provider for the api and passes it to the constructor, so no
    // presenter is cached here.
    return newInstance(commonApiProvider.get());
  }

  public static BMServiceTimeSettingPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMServiceTimeSettingPresenter_Factory(commonApiProvider);
  }

  /**
   * Builds the presenter directly from an api instance, without a provider.
   */
  public static BMServiceTimeSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMServiceTimeSettingPresenter(commonApi);
  }
}
