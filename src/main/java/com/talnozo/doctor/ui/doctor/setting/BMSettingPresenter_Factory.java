/*
 * Creates a new BMSettingPresenter on each get(), resolving BMCommonApi from its provider every
 * time.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMSettingPresenter_Factory implements Factory<BMSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMSettingPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMSettingPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMSettingPresenter_Factory(commonApiProvider);
  }

  /**
   * Static entry point that builds a presenter from a ready BMCommonApi without going through a
   * provider.
   */
  public static BMSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMSettingPresenter(commonApi);
  }
}
