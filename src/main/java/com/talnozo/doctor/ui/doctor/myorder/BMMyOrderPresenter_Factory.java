/*
 * Creates BMMyOrderPresenter instances from a BMCommonApi provider. get() fetches the api and
 * builds a new presenter on every call. newInstance does the same from an api value that is
 * already in hand.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyOrderPresenter_Factory implements Factory<BMMyOrderPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyOrderPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyOrderPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyOrderPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMMyOrderPresenter_Factory(commonApiProvider);
  }

  public static BMMyOrderPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyOrderPresenter(commonApi);
  }
}
