/*
 * Creates BMAddNewNoticePresenter instances for Dagger from providers of BMCommonApi and
 * BMUserStorage. It stores no instance, so every get() builds a new presenter.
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
public final class BMAddNewNoticePresenter_Factory implements Factory<BMAddNewNoticePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BMAddNewNoticePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public BMAddNewNoticePresenter get() {
    // Provider values are fetched anew on each call.
    return newInstance(commonApiProvider.get(), mUserStorageProvider.get());
  }

  public static BMAddNewNoticePresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BMAddNewNoticePresenter_Factory(commonApiProvider, mUserStorageProvider);
  }

  // Builds a presenter directly from ready instances, without going through providers.
  public static BMAddNewNoticePresenter newInstance(BMCommonApi commonApi,
      BMUserStorage mUserStorage) {
    return new BMAddNewNoticePresenter(commonApi, mUserStorage);
  }
}
