/*
 * Builds reservation setting presenters for Dagger: get pulls the API from its provider and
 * constructs a new presenter on each call, while newInstance builds one from an API already at
 * hand.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMReservationSettingPresenter_Factory implements Factory<BMReservationSettingPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMReservationSettingPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMReservationSettingPresenter get() {
    // The factory holds no presenter, so every get returns a separate instance with its own page
    // counter.
    return newInstance(commonApiProvider.get());
  }

  public static BMReservationSettingPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMReservationSettingPresenter_Factory(commonApiProvider);
  }

  public static BMReservationSettingPresenter newInstance(BMCommonApi commonApi) {
    return new BMReservationSettingPresenter(commonApi);
  }
}
