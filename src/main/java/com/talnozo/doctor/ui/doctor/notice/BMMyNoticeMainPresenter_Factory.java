/*
 * Supplies BMMyNoticeMainPresenter instances for injection. get pulls a BMCommonApi and a
 * BMUserStorage from its providers and hands them to the presenter's constructor through
 * newInstance. Nothing is cached, so each get call builds a new presenter.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMMyNoticeMainPresenter_Factory implements Factory<BMMyNoticeMainPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BMMyNoticeMainPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public BMMyNoticeMainPresenter get() {
    return newInstance(commonApiProvider.get(), mUserStorageProvider.get());
  }

  public static BMMyNoticeMainPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BMMyNoticeMainPresenter_Factory(commonApiProvider, mUserStorageProvider);
  }

  // The only place here that calls the presenter's constructor, so its parameter list must match
  // the constructor's.
  public static BMMyNoticeMainPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage mUserStorage) {
    return new BMMyNoticeMainPresenter(commonApi, mUserStorage);
  }
}
