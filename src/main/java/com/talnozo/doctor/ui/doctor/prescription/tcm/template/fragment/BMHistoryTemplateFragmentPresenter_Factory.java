/*
 * Dagger factory that builds the history presenter from a provided BMCommonApi. get pulls a fresh
 * API instance from the provider on each call and passes it to the presenter's injected
 * constructor, and the static helpers let generated components create the factory or the presenter
 * directly.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BMHistoryTemplateFragmentPresenter}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMHistoryTemplateFragmentPresenter_Factory implements Factory<BMHistoryTemplateFragmentPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMHistoryTemplateFragmentPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMHistoryTemplateFragmentPresenter get() {
    // The provider is asked again on every get, so any scoping of the API is decided by the
    // provider, not here.
    return newInstance(commonApiProvider.get());
  }

  public static BMHistoryTemplateFragmentPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMHistoryTemplateFragmentPresenter_Factory(commonApiProvider);
  }

  public static BMHistoryTemplateFragmentPresenter newInstance(BMCommonApi commonApi) {
    return new BMHistoryTemplateFragmentPresenter(commonApi);
  }
}
