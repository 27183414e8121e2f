/*
 * Fills the injectable fields of BMFragmentMine: injectMembers first sets the storage field
 * declared on the base fragment class, then this fragment's own mUserStorage, then its presenter.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 我的
 *
 */
public final class BMFragmentMine_MembersInjector implements MembersInjector<BMFragmentMine> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * Separate from mUserStorageProvider: this one feeds the fragment's own mUserStorage, while the
   * other feeds the base-class field.
   */
  private final Provider<BMUserStorage> mStorageProvider;

  private final Provider<BMFragmentMinePresenter> mPresenterProvider;

  public BMFragmentMine_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mStorageProvider,
      Provider<BMFragmentMinePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mStorageProvider = mStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMFragmentMine> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mStorageProvider,
      Provider<BMFragmentMinePresenter> mPresenterProvider) {
    return new BMFragmentMine_MembersInjector(
        mUserStorageProvider, mStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMFragmentMine instance) {
    // The base-class field is set first, so the subclass assignments that follow run on an
    // instance whose inherited dependency is already in place.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserStorage(instance, mStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mUserStorage and mPresenter on BMFragmentMine must stay
   * non-private and visible within this package.
   */
  public static void injectMUserStorage(BMFragmentMine instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(BMFragmentMine instance, BMFragmentMinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
