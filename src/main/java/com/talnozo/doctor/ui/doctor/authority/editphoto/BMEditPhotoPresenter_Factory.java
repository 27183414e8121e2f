/*
 * Supplies BMEditPhotoPresenter instances. get asks the provider for a BMCommonApi and builds a
 * new presenter on every call, with nothing cached.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMEditPhotoPresenter_Factory implements Factory<BMEditPhotoPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMEditPhotoPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMEditPhotoPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMEditPhotoPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMEditPhotoPresenter_Factory(commonApiProvider);
  }

  /**
   * Lets callers that already hold a BMCommonApi build a presenter without going through a
   * provider.
   */
  public static BMEditPhotoPresenter newInstance(BMCommonApi commonApi) {
    return new BMEditPhotoPresenter(commonApi);
  }
}
