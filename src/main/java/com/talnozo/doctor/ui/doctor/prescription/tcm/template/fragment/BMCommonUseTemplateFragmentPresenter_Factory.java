/*
 * Supplies BMCommonUseTemplateFragmentPresenter instances to Dagger. Each get call takes a
 * BMCommonApi from the provider and builds a new presenter through the public constructor.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCommonUseTemplateFragmentPresenter_Factory implements Factory<BMCommonUseTemplateFragmentPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMCommonUseTemplateFragmentPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMCommonUseTemplateFragmentPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMCommonUseTemplateFragmentPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMCommonUseTemplateFragmentPresenter_Factory(commonApiProvider);
  }

  /**
   * Static entry point that builds a presenter directly from an API instance, without going
   * through the provider.
   */
  public static BMCommonUseTemplateFragmentPresenter newInstance(BMCommonApi commonApi) {
    return new BMCommonUseTemplateFragmentPresenter(commonApi);
  }
}
