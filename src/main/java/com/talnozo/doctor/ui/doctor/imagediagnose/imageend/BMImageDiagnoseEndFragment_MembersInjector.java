/*
 * Fills a BMImageDiagnoseEndFragment's injected fields from two providers. The user storage goes
 * in through the BaseFragment injector, then the presenter, with a fresh get() on each provider
 * per injection.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMImageDiagnoseEndFragment_MembersInjector implements MembersInjector<BMImageDiagnoseEndFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMImageDiagnoseEndPresenter> mPresenterProvider;

  public BMImageDiagnoseEndFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseEndPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that just wraps the two providers in a new injector.
   */
  public static MembersInjector<BMImageDiagnoseEndFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseEndPresenter> mPresenterProvider) {
    return new BMImageDiagnoseEndFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMImageDiagnoseEndFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter in the fragment must not be private.
   */
  public static void injectMPresenter(BMImageDiagnoseEndFragment instance,
      BMImageDiagnoseEndPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
