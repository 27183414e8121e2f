/*
 * Fills a BMDoctorAuthenticationAuthFragment's injected fields from three Dagger providers.
 * injectMembers first sets the user storage declared on the base fragment through
 * BaseFragment_MembersInjector, then the presenter, then this fragment's own mUserStorage field
 * from a second storage provider. The static inject methods are plain field assignments that can
 * also be called on their own.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorAuthenticationAuthFragment_MembersInjector
        implements MembersInjector<BMDoctorAuthenticationAuthFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorAuthenticationAuthPresenter> mPresenterProvider;

  /**
   * Second storage provider, used only for this class's injectMUserStorage; the first one feeds
   * the base fragment's injector.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMDoctorAuthenticationAuthFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAuthenticationAuthPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMDoctorAuthenticationAuthFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAuthenticationAuthPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMDoctorAuthenticationAuthFragment_MembersInjector(mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMDoctorAuthenticationAuthFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMDoctorAuthenticationAuthFragment instance,
      BMDoctorAuthenticationAuthPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMDoctorAuthenticationAuthFragment instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
