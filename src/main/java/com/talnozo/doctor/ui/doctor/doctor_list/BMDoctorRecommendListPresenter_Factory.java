/*
 * Gives Dagger a presenter on each get() call, built from whatever BMCommonApi its provider
 * supplies. The static newInstance builds one directly from an API instance the caller already
 * has.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorRecommendListPresenter_Factory implements Factory<BMDoctorRecommendListPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMDoctorRecommendListPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMDoctorRecommendListPresenter get() {
    // This factory has no scope, so each get() builds a new presenter.
    return newInstance(commonApiProvider.get());
  }

  public static BMDoctorRecommendListPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMDoctorRecommendListPresenter_Factory(commonApiProvider);
  }

  public static BMDoctorRecommendListPresenter newInstance(BMCommonApi commonApi) {
    return new BMDoctorRecommendListPresenter(commonApi);
  }
}
