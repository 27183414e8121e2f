/*
 * Builds BMPhysicalPackagePresenter instances for dependency injection; each get() takes the
 * current BMCommonApi from its provider and passes it to the constructor.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPhysicalPackagePresenter_Factory implements Factory<BMPhysicalPackagePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMPhysicalPackagePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPhysicalPackagePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPhysicalPackagePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMPhysicalPackagePresenter_Factory(commonApiProvider);
  }

  /**
   * Static route to the constructor for callers that already hold a BMCommonApi and no provider.
   */
  public static BMPhysicalPackagePresenter newInstance(BMCommonApi commonApi) {
    return new BMPhysicalPackagePresenter(commonApi);
  }
}
