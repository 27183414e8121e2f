/*
 * Supplies BMClassicTemplateFragmentPresenter instances to the Dagger graph: get() pulls a
 * BMCommonApi from the stored provider and passes it to newInstance, which calls the presenter's
 * injected constructor, so each get() returns a new presenter. create wraps a provider in a new
 * factory.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMClassicTemplateFragmentPresenter_Factory implements Factory<BMClassicTemplateFragmentPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMClassicTemplateFragmentPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMClassicTemplateFragmentPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMClassicTemplateFragmentPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMClassicTemplateFragmentPresenter_Factory(commonApiProvider);
  }

  public static BMClassicTemplateFragmentPresenter newInstance(BMCommonApi commonApi) {
    return new BMClassicTemplateFragmentPresenter(commonApi);
  }
}
