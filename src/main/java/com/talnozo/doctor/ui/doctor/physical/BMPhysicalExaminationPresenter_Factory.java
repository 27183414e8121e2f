/*
 * Creates a new presenter on each get() call by pulling a BMCommonApi from its provider and
 * passing it to the constructor. create wraps a provider in a factory, and newInstance builds a
 * presenter from a ready api object without going through a provider.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPhysicalExaminationPresenter_Factory implements Factory<BMPhysicalExaminationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMPhysicalExaminationPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPhysicalExaminationPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPhysicalExaminationPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMPhysicalExaminationPresenter_Factory(commonApiProvider);
  }

  public static BMPhysicalExaminationPresenter newInstance(BMCommonApi commonApi) {
    return new BMPhysicalExaminationPresenter(commonApi);
  }
}
