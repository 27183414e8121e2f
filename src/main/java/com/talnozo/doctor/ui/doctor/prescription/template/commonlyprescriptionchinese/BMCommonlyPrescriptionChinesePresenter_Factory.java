/*
 * Supplies Dagger with the Chinese commonly-prescribed presenter: the factory holds a provider of
 * the common API, and each get pulls an API from it and passes it to the presenter's constructor.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionChinesePresenter_Factory implements Factory<BMCommonlyPrescriptionChinesePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMCommonlyPrescriptionChinesePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMCommonlyPrescriptionChinesePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  /**
   * create only wraps the provider, and no presenter is built until get is called.
   */
  public static BMCommonlyPrescriptionChinesePresenter_Factory create(Provider<BMCommonApi> commonApiProvider
  ) {
    return new BMCommonlyPrescriptionChinesePresenter_Factory(commonApiProvider);
  }

  public static BMCommonlyPrescriptionChinesePresenter newInstance(BMCommonApi commonApi) {
    return new BMCommonlyPrescriptionChinesePresenter(commonApi);
  }
}
