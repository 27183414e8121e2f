/*
 * Builds BMAuthorityGoodAtPresenter instances from a BMCommonApi provider. Each get() call asks
 * the provider for the API and returns a new presenter, so no presenter is reused.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAuthorityGoodAtPresenter_Factory
    implements Factory<BMAuthorityGoodAtPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAuthorityGoodAtPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAuthorityGoodAtPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAuthorityGoodAtPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMAuthorityGoodAtPresenter_Factory(commonApiProvider);
  }

  /**
   * Lets a caller that already holds a BMCommonApi build a presenter without a provider.
   */
  public static BMAuthorityGoodAtPresenter newInstance(BMCommonApi commonApi) {
    return new BMAuthorityGoodAtPresenter(commonApi);
  }
}
