/*
 * Creates the search presenter for dependency injection: get asks the API provider for a value on
 * each call and builds a new presenter with it, while create and newInstance let callers build the
 * factory or the presenter directly.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorRecommendSearchPresenter_Factory implements Factory<BMDoctorRecommendSearchPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMDoctorRecommendSearchPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMDoctorRecommendSearchPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMDoctorRecommendSearchPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMDoctorRecommendSearchPresenter_Factory(commonApiProvider);
  }

  public static BMDoctorRecommendSearchPresenter newInstance(BMCommonApi commonApi) {
    return new BMDoctorRecommendSearchPresenter(commonApi);
  }
}
