/*
 * Builds BMStudentAssistantPresenter instances for Dagger, making a new presenter on each get from
 * the API the provider currently returns. create wraps a provider, and newInstance builds directly
 * from a given API.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMStudentAssistantPresenter_Factory implements Factory<BMStudentAssistantPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMStudentAssistantPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMStudentAssistantPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMStudentAssistantPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMStudentAssistantPresenter_Factory(commonApiProvider);
  }

  public static BMStudentAssistantPresenter newInstance(BMCommonApi commonApi) {
    return new BMStudentAssistantPresenter(commonApi);
  }
}
