/*
 * Builds presenters from a BMCommonApi provider. get() makes a new presenter on each call, pulling
 * the API from the provider each time.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAssistantMinePresenter_Factory implements Factory<BMAssistantMinePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAssistantMinePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAssistantMinePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAssistantMinePresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAssistantMinePresenter_Factory(commonApiProvider);
  }

  /**
   * Static so that callers holding an API can build a presenter without a factory.
   */
  public static BMAssistantMinePresenter newInstance(BMCommonApi commonApi) {
    return new BMAssistantMinePresenter(commonApi);
  }
}
