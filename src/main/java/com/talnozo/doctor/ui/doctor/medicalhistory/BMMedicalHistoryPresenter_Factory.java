/*
 * Supplies BMMedicalHistoryPresenter instances for Dagger. get builds a new presenter on each call
 * from whatever API the provider returns, and newInstance builds one from an API the caller
 * already holds.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMedicalHistoryPresenter_Factory implements Factory<BMMedicalHistoryPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMedicalHistoryPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMedicalHistoryPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMedicalHistoryPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMMedicalHistoryPresenter_Factory(commonApiProvider);
  }

  public static BMMedicalHistoryPresenter newInstance(BMCommonApi commonApi) {
    return new BMMedicalHistoryPresenter(commonApi);
  }
}
