/*
 * Creates BMAddNewReservationPresenter instances. get() pulls a BMCommonApi from the provider each
 * time and builds a new presenter from it, and newInstance builds one from an api the caller
 * already has.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAddNewReservationPresenter_Factory implements Factory<BMAddNewReservationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAddNewReservationPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAddNewReservationPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAddNewReservationPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAddNewReservationPresenter_Factory(commonApiProvider);
  }

  public static BMAddNewReservationPresenter newInstance(BMCommonApi commonApi) {
    return new BMAddNewReservationPresenter(commonApi);
  }
}
