/*
 * Sets the fragment's injected fields from two providers: first the user storage field through
 * BaseFragment's injector, then mPresenter. Each injectMembers call takes one get() from each
 * provider, so whether instances are shared depends on those providers.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMImageDiagnoseDaiFragment_MembersInjector implements MembersInjector<BMImageDiagnoseDaiFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMImageDiagnoseDaiPresenter> mPresenterProvider;

  public BMImageDiagnoseDaiFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseDaiPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMImageDiagnoseDaiFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnoseDaiPresenter> mPresenterProvider) {
    return new BMImageDiagnoseDaiFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMImageDiagnoseDaiFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMImageDiagnoseDaiFragment instance,
      BMImageDiagnoseDaiPresenter mPresenter) {
    // Writes the field directly from another class in the same package, so mPresenter cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}
