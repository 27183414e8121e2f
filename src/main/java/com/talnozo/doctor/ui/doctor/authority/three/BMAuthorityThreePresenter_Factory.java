/*
 * Supplies BMAuthorityThreePresenter instances, building each one from whatever the BMCommonApi
 * provider returns at that moment.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAuthorityThreePresenter_Factory implements Factory<BMAuthorityThreePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAuthorityThreePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAuthorityThreePresenter get() {
    // Each get builds a new presenter. No caching happens here, so scoping is up to whatever wraps
    // this factory.
    return newInstance(commonApiProvider.get());
  }

  public static BMAuthorityThreePresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAuthorityThreePresenter_Factory(commonApiProvider);
  }

  /**
   * Lets callers that already hold a BMCommonApi build a presenter without going through the
   * provider.
   */
  public static BMAuthorityThreePresenter newInstance(BMCommonApi commonApi) {
    return new BMAuthorityThreePresenter(commonApi);
  }
}
