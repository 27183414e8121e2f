/*
 * Dagger factory that builds BMOfflinePhysiotherapyPresenter from a BMCommonApi provider;
 * newInstance lets callers skip the provider.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMOfflinePhysiotherapyPresenter_Factory implements Factory<BMOfflinePhysiotherapyPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMOfflinePhysiotherapyPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMOfflinePhysiotherapyPresenter get() {
    // Each get() fetches the API from the provider and constructs a fresh presenter; no instance
    // is cached here.
    return newInstance(commonApiProvider.get());
  }

  public static BMOfflinePhysiotherapyPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMOfflinePhysiotherapyPresenter_Factory(commonApiProvider);
  }

  public static BMOfflinePhysiotherapyPresenter newInstance(BMCommonApi commonApi) {
    return new BMOfflinePhysiotherapyPresenter(commonApi);
  }
}
