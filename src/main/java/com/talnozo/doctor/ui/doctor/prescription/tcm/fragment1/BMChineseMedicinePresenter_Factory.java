/*
 * Builds BMChineseMedicinePresenter instances for Dagger's Factory interface, taking the
 * BMCommonApi from a provider.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMChineseMedicinePresenter_Factory implements Factory<BMChineseMedicinePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMChineseMedicinePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMChineseMedicinePresenter get() {
    // Asks the provider for an API object on each call and builds a new presenter. This class
    // keeps no instance between calls.
    return newInstance(commonApiProvider.get());
  }

  public static BMChineseMedicinePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMChineseMedicinePresenter_Factory(commonApiProvider);
  }

  public static BMChineseMedicinePresenter newInstance(BMCommonApi commonApi) {
    return new BMChineseMedicinePresenter(commonApi);
  }
}
