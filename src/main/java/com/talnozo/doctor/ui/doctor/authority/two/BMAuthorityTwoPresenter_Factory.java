/*
 * Supplies BMAuthorityTwoPresenter instances: get() takes a BMCommonApi from the provider on every
 * call and builds a fresh presenter with no caching, while create and newInstance offer the same
 * two steps as static entry points.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAuthorityTwoPresenter_Factory implements Factory<BMAuthorityTwoPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAuthorityTwoPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAuthorityTwoPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAuthorityTwoPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAuthorityTwoPresenter_Factory(commonApiProvider);
  }

  public static BMAuthorityTwoPresenter newInstance(BMCommonApi mCommonApi) {
    return new BMAuthorityTwoPresenter(mCommonApi);
  }
}
