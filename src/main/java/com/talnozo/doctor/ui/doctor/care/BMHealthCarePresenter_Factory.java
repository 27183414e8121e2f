/*
 * Dagger factory for BMHealthCarePresenter: get takes a BMCommonApi from the provider on every
 * call and passes it to newInstance, so each get returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMHealthCarePresenter_Factory implements Factory<BMHealthCarePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMHealthCarePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMHealthCarePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMHealthCarePresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMHealthCarePresenter_Factory(commonApiProvider);
  }

  /**
   * Static entry that builds the presenter directly from an api instance.
   */
  public static BMHealthCarePresenter newInstance(BMCommonApi commonApi) {
    return new BMHealthCarePresenter(commonApi);
  }
}
