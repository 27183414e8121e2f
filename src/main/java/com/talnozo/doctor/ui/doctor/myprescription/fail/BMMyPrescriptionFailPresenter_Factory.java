/*
 * Supplies BMMyPrescriptionFailPresenter instances to Dagger. get reads a BMCommonApi from the
 * stored provider on each call and passes it to newInstance, so each call builds a new presenter.
 * The static create and newInstance let callers build the factory or a presenter without an
 * existing factory object.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionFailPresenter_Factory implements Factory<BMMyPrescriptionFailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMMyPrescriptionFailPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMMyPrescriptionFailPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMMyPrescriptionFailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMMyPrescriptionFailPresenter_Factory(commonApiProvider);
  }

  public static BMMyPrescriptionFailPresenter newInstance(BMCommonApi commonApi) {
    return new BMMyPrescriptionFailPresenter(commonApi);
  }
}
