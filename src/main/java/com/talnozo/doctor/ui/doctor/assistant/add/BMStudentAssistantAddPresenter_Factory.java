/*
 * A factory that makes a new presenter on every get() call from the current value of the API
 * provider, with no caching.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMStudentAssistantAddPresenter_Factory implements Factory<BMStudentAssistantAddPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMStudentAssistantAddPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMStudentAssistantAddPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMStudentAssistantAddPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMStudentAssistantAddPresenter_Factory(commonApiProvider);
  }

  /**
   * Also lets callers without a provider build the presenter from a given API.
   */
  public static BMStudentAssistantAddPresenter newInstance(BMCommonApi commonApi) {
    return new BMStudentAssistantAddPresenter(commonApi);
  }
}
