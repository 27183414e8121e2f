/*
 * Dagger factory for BMServiceAddTimePresenter: get pulls a BMCommonApi from the provider and
 * builds a new presenter on each call, so this factory hands out no shared instance.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMServiceAddTimePresenter_Factory implements Factory<BMServiceAddTimePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMServiceAddTimePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMServiceAddTimePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static BMServiceAddTimePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMServiceAddTimePresenter_Factory(commonApiProvider);
  }

  public static BMServiceAddTimePresenter newInstance(BMCommonApi commonApi) {
    return new BMServiceAddTimePresenter(commonApi);
  }
}
