/*
 * Supplies BMSearchReservationPresenter objects to Dagger. Each get() builds a new presenter from
 * the current BMCommonApi provider. The static newInstance builds one directly from an API object.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMSearchReservationPresenter_Factory implements Factory<BMSearchReservationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMSearchReservationPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMSearchReservationPresenter get() {
    // No instance is cached, so two get() calls give two presenters.
    return newInstance(commonApiProvider.get());
  }

  public static BMSearchReservationPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMSearchReservationPresenter_Factory(commonApiProvider);
  }

  public static BMSearchReservationPresenter newInstance(BMCommonApi commonApi) {
    return new BMSearchReservationPresenter(commonApi);
  }
}
