/*
 * Supplies BMMyPrescriptionIngPresenter instances to Dagger. get reads a BMCommonApi from the
 * provider each time and passes it to newInstance, so every call returns a new presenter. The
 * static create and newInstance build the factory or a presenter without an existing factory
 * object.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionIngPresenter_Factory implements Factory<BMMyPrescriptionIngPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyPrescriptionIngPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyPrescriptionIngPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyPrescriptionIngPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMMyPrescriptionIngPresenter_Factory(commonApiProvider);
  }

  public static BMMyPrescriptionIngPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyPrescriptionIngPresenter(commonApi);
  }
}
