/*
 * Supplies presenters on request: get() reads a common API from its provider and passes it to
 * newInstance, so each call returns a new presenter. The static create and newInstance methods
 * build the factory or a presenter directly.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPhysicalCombinationPresenter_Factory implements Factory<BMPhysicalCombinationPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  /**
   * Holds the provider so the common API is fetched on each get() rather than once here.
   */
  public BMPhysicalCombinationPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPhysicalCombinationPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPhysicalCombinationPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMPhysicalCombinationPresenter_Factory(commonApiProvider);
  }

  public static BMPhysicalCombinationPresenter newInstance(BMCommonApi commonApi) {
    return new BMPhysicalCombinationPresenter(commonApi);
  }
}
