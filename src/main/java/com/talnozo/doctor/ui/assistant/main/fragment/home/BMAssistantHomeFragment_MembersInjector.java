/*
 * Fills a BMAssistantHomeFragment's injected fields through Dagger's MembersInjector: it holds one
 * provider per field and, in injectMembers, pulls a value from each and writes it straight into
 * the fragment.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAssistantHomeFragment_MembersInjector
    implements MembersInjector<BMAssistantHomeFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * A second provider is kept for the mUserStorage written by this class's own injectMUserStorage,
   * while the first goes to the base-fragment injector.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  private final Provider<BMAssistantHomePresenter> mPresenterProvider;

  public BMAssistantHomeFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mUserStorageProvider2,
      Provider<BMAssistantHomePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAssistantHomeFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mUserStorageProvider2,
      Provider<BMAssistantHomePresenter> mPresenterProvider) {
    return new BMAssistantHomeFragment_MembersInjector(
        mUserStorageProvider, mUserStorageProvider2, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAssistantHomeFragment instance) {
    // Base-class fields are filled first, then this class's storage and then the presenter, so the
    // value from this class's own injector is the last one written to mUserStorage.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be reachable from this package and
   * cannot be private.
   */
  public static void injectMUserStorage(
      BMAssistantHomeFragment instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(
      BMAssistantHomeFragment instance, BMAssistantHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
