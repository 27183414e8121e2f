/*
 * Fills a BMPhysicalPackageFragment's injected fields from two providers: first the user storage
 * field declared in BaseFragment, then the presenter. Each injectMembers call takes get() from
 * both providers, so whether instances are shared depends on how those providers are scoped.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPhysicalPackageFragment_MembersInjector implements MembersInjector<BMPhysicalPackageFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPhysicalPackagePresenter> mPresenterProvider;

  public BMPhysicalPackageFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalPackagePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMPhysicalPackageFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalPackagePresenter> mPresenterProvider) {
    return new BMPhysicalPackageFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMPhysicalPackageFragment instance) {
    // The base class field is set through the base class's own injector, before the subclass
    // field.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly from the same package, which is why mPresenter in the fragment
   * cannot be private.
   */
  public static void injectMPresenter(BMPhysicalPackageFragment instance,
      BMPhysicalPackagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
