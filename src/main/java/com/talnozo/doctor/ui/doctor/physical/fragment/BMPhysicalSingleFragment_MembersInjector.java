/*
 * Fills a BMPhysicalSingleFragment's injected fields from providers supplied through the
 * constructor or create. injectMembers first sets the user storage declared in the base fragment,
 * through BaseFragment_MembersInjector, and then the fragment's own presenter. Each call asks both
 * providers for a value again.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's base class user storage and then its presenter, each taken from its own
 * provider.
 */
public final class BMPhysicalSingleFragment_MembersInjector implements MembersInjector<BMPhysicalSingleFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPhysicalSinglePresenter> mPresenterProvider;

  public BMPhysicalSingleFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalSinglePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMPhysicalSingleFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalSinglePresenter> mPresenterProvider) {
    // Static factory that does the same as calling the constructor with these providers.
    return new BMPhysicalSingleFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMPhysicalSingleFragment instance) {
    // The base class field goes first so subclass injection can rely on it being set.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // Whether this is a new presenter on each call depends on the binding behind
    // mPresenterProvider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly; this is why the presenter field cannot be private.
   */
  public static void injectMPresenter(BMPhysicalSingleFragment instance,
      BMPhysicalSinglePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
