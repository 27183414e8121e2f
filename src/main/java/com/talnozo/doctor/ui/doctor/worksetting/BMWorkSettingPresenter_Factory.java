/*
 * Supplies BMWorkSettingPresenter instances: each get() takes a BMCommonApi from the provider and
 * passes it to newInstance, which calls the presenter's constructor.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMWorkSettingPresenter_Factory implements Factory<BMWorkSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMWorkSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMWorkSettingPresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    return newInstance(commonApiProvider.get());
  }

  public static BMWorkSettingPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMWorkSettingPresenter_Factory(commonApiProvider);
  }

  public static BMWorkSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMWorkSettingPresenter(commonApi);
  }
}
