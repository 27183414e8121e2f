/*
 * Fills the injectable fields of BMFragmentSession in a fixed order: the user storage field
 * inherited from the base fragment through BaseFragment_MembersInjector, then the fragment's own
 * mUserStorage, then its presenter.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 会话记录
 *
 */
public final class BMFragmentSession_MembersInjector implements MembersInjector<BMFragmentSession> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * Feeds the subclass's mUserStorage field, separately from mUserStorageProvider, which feeds the
   * inherited one; whether both yield the same object depends on the bindings behind them.
   */
  private final Provider<BMUserStorage> mStorageProvider;

  private final Provider<BMFragmentSessionPresenter> mPresenterProvider;

  public BMFragmentSession_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mStorageProvider,
      Provider<BMFragmentSessionPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mStorageProvider = mStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMFragmentSession> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mStorageProvider,
      Provider<BMFragmentSessionPresenter> mPresenterProvider) {
    return new BMFragmentSession_MembersInjector(
        mUserStorageProvider, mStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMFragmentSession instance) {
    // Resolved first, so the inherited dependency is present before the subclass fields are set.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserStorage(instance, mStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMUserStorage(
      BMFragmentSession instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  /**
   * Writes the field directly, which requires mPresenter and mUserStorage on BMFragmentSession to
   * be non-private and reachable from this package.
   */
  public static void injectMPresenter(
      BMFragmentSession instance, BMFragmentSessionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
