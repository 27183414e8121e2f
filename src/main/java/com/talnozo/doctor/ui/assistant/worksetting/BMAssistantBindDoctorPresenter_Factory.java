/*
 * Dagger factory that builds a new presenter on each get() from the current BMCommonApi provider
 * value; newInstance lets a caller build one from an api it already holds.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAssistantBindDoctorPresenter_Factory implements Factory<BMAssistantBindDoctorPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAssistantBindDoctorPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAssistantBindDoctorPresenter get() {
    // Nothing is cached, so two get() calls yield two presenters.
    return newInstance(commonApiProvider.get());
  }

  public static BMAssistantBindDoctorPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAssistantBindDoctorPresenter_Factory(commonApiProvider);
  }

  public static BMAssistantBindDoctorPresenter newInstance(BMCommonApi commonApi) {
    return new BMAssistantBindDoctorPresenter(commonApi);
  }
}
