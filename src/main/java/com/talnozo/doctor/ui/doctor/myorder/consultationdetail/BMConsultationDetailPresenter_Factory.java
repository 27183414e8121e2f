/*
 * Supplies consultation-detail presenters to the injector: get asks the provider for an API object
 * and builds a new presenter on every call, so no instance is cached here.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMConsultationDetailPresenter_Factory implements Factory<BMConsultationDetailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMConsultationDetailPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMConsultationDetailPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMConsultationDetailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMConsultationDetailPresenter_Factory(commonApiProvider);
  }

  /**
   * Builds a presenter directly when the API object is already at hand, bypassing the provider.
   */
  public static BMConsultationDetailPresenter newInstance(BMCommonApi commonApi) {
    return new BMConsultationDetailPresenter(commonApi);
  }
}
