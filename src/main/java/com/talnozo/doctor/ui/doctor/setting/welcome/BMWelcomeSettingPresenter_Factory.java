/*
 * Creates presenters from a provider of BMCommonApi. get asks the provider for an API object on
 * every call, so each call builds a new presenter. newInstance builds one directly from an API
 * object that is already in hand.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMWelcomeSettingPresenter_Factory implements Factory<BMWelcomeSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMWelcomeSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMWelcomeSettingPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMWelcomeSettingPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMWelcomeSettingPresenter_Factory(commonApiProvider);
  }

  public static BMWelcomeSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMWelcomeSettingPresenter(commonApi);
  }
}
