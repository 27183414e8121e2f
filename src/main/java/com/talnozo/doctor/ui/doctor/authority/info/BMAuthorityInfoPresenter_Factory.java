/*
 * Dagger factory for BMAuthorityInfoPresenter. get asks the BMCommonApi provider for an instance
 * and builds a new, unscoped presenter on every call. newInstance does the same from an API object
 * the caller already holds.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAuthorityInfoPresenter_Factory implements Factory<BMAuthorityInfoPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAuthorityInfoPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAuthorityInfoPresenter get() {
    // Nothing is cached, so two get calls return two separate presenters.
    return newInstance(commonApiProvider.get());
  }

  public static BMAuthorityInfoPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAuthorityInfoPresenter_Factory(commonApiProvider);
  }

  public static BMAuthorityInfoPresenter newInstance(BMCommonApi commonApi) {
    return new BMAuthorityInfoPresenter(commonApi);
  }
}
