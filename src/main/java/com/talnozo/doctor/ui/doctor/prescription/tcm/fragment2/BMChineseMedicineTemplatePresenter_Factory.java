/*
 * Dagger Factory that builds BMChineseMedicineTemplatePresenter. get takes a BMCommonApi from the
 * provider on every call and passes it to the presenter's constructor, so each call yields a new
 * presenter. create wraps a provider, and newInstance builds a presenter from a given API.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMChineseMedicineTemplatePresenter_Factory implements Factory<BMChineseMedicineTemplatePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMChineseMedicineTemplatePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMChineseMedicineTemplatePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMChineseMedicineTemplatePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMChineseMedicineTemplatePresenter_Factory(commonApiProvider);
  }

  public static BMChineseMedicineTemplatePresenter newInstance(BMCommonApi commonApi) {
    return new BMChineseMedicineTemplatePresenter(commonApi);
  }
}
