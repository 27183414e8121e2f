/*
 * Builds BMAppointmentRecordPresenter for injection. Each get call pulls a BMCommonApi from the
 * provider and calls the constructor, so every call returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <pre>
 *     desc   : 记录 -预约
 * </pre>
 */
public final class BMAppointmentRecordPresenter_Factory implements Factory<BMAppointmentRecordPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMAppointmentRecordPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMAppointmentRecordPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMAppointmentRecordPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMAppointmentRecordPresenter_Factory(commonApiProvider);
  }

  /**
   * Used when the caller already holds the api and does not need the provider.
   */
  public static BMAppointmentRecordPresenter newInstance(BMCommonApi commonApi) {
    return new BMAppointmentRecordPresenter(commonApi);
  }
}
