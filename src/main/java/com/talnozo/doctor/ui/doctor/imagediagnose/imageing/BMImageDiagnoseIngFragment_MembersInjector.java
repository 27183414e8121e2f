/*
 * Dagger members injector for the in-consultation fragment. injectMembers takes one value from
 * each provider per call, writing the storage field through the base fragment's injector and the
 * presenter field directly.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields, the base storage first and then the presenter.
 */
public final class BMImageDiagnoseIngFragment_MembersInjector implements MembersInjector<BMImageDiagnoseIngFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMImageDiagnoseIngPresenter> mPresenterProvider;

  /**
   * Keeps the providers so that every injectMembers call gets new values from them rather than
   * reusing earlier ones.
   */
  public BMImageDiagnoseIngFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseIngPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMImageDiagnoseIngFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseIngPresenter> mPresenterProvider) {
    return new BMImageDiagnoseIngFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMImageDiagnoseIngFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that a component can set the presenter without an injector instance; the field has
   * to stay non-private for this direct write.
   */
  public static void injectMPresenter(BMImageDiagnoseIngFragment instance,
      BMImageDiagnoseIngPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
