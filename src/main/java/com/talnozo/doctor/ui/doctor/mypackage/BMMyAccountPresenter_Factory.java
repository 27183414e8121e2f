/*
 * Creates BMMyAccountPresenter instances for dependency injection; get takes a BMCommonApi from
 * the provider on every call, so each call returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyAccountPresenter_Factory implements Factory<BMMyAccountPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyAccountPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyAccountPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyAccountPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMMyAccountPresenter_Factory(commonApiProvider);
  }

  /**
   * Static route to the constructor, used by get.
   */
  public static BMMyAccountPresenter newInstance(BMCommonApi api) {
    return new BMMyAccountPresenter(api);
  }
}
