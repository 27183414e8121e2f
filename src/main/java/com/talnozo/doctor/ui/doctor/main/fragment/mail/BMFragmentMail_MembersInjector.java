/*
 * Fills the injected fields of a BMFragmentMail in a fixed order. injectMembers first lets
 * BaseFragment_MembersInjector set the base-class mUserStorage from one provider. It then sets the
 * fragment's own mUserStorage from a second provider, and finally mPresenter. The static inject
 * methods write straight into package-visible fields, so other injectors can call them one at a
 * time.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMFragmentMail_MembersInjector implements MembersInjector<BMFragmentMail> {
  /**
   * The base-class setter and this class's setter each get their own BMUserStorage provider, so
   * the two assignments need not receive the same object.
   */
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  private final Provider<BMFragmentMailPresenter> mPresenterProvider;

  public BMFragmentMail_MembersInjector(Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMFragmentMailPresenter> mPresenterProvider) {
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMFragmentMail> create(
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMFragmentMailPresenter> mPresenterProvider) {
    return new BMFragmentMail_MembersInjector(baseUserStorageProvider, userStorageProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BMFragmentMail instance) {
    // Base-class fields are filled before subclass fields. Each provider's get() runs exactly once
    // per injectMembers call.
    BaseFragment_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMUserStorage(instance, userStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMUserStorage(BMFragmentMail instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(BMFragmentMail instance,
      BMFragmentMailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
