/*
 * Fills the mSPUtil and mUserStorage fields of a BaseActivity from two providers kept since
 * construction. injectMembers asks each provider for a value at call time and passes it to a
 * static setter, SP util first, then user storage. The static setters can also be called directly
 * with values the caller already holds.
 */
package com.talnozo.doctor.ui;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BaseActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BaseActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() runs on every injection, so whether activities share one instance depends on how each
    // provider is bound.
    injectMSPUtil(instance, mSPUtilProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  public static void injectMSPUtil(BaseActivity instance, BMSPUtil mSPUtil) {
    instance.mSPUtil = mSPUtil;
  }

  public static void injectMUserStorage(BaseActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
