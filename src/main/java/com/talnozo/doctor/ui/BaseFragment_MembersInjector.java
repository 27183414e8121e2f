/*
 * Sets the mUserStorage field of a BaseFragment from a provider kept since construction;
 * injectMembers fetches the value and hands it to the static setter, which callers may also use
 * directly.
 */
package com.talnozo.doctor.ui;

import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  public BaseFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BaseFragment_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Whatever the provider returns, null included, is stored unchecked.
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  public static void injectMUserStorage(BaseFragment instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
