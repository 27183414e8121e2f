/*
 * Dagger factory that builds a new presenter on each get(), taking the API from its provider.
 * Nothing is cached here.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAppointmentRecordStatePresenter_Factory implements Factory<BMAppointmentRecordStatePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAppointmentRecordStatePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAppointmentRecordStatePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAppointmentRecordStatePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMAppointmentRecordStatePresenter_Factory(commonApiProvider);
  }

  /**
   * Builds the presenter with the given API without going through a provider.
   */
  public static BMAppointmentRecordStatePresenter newInstance(BMCommonApi commonApi) {
    return new BMAppointmentRecordStatePresenter(commonApi);
  }
}
