/*
 * Fills a BMAuthorityTwoActivity's injected fields from four providers. The base fields, the SP
 * util and the user storage, go through BaseActivity_MembersInjector. Then the presenter is set,
 * and last a second user-storage value is written to the field reached as
 * BMAuthorityTwoActivity.mUserStorage. Every injectMembers call asks each provider for a new
 * get().
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAuthorityTwoActivity_MembersInjector implements MembersInjector<BMAuthorityTwoActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAuthorityTwoPresenter> mPresenterProvider;

  /**
   * A separate provider for the activity's own mUserStorage field. Whether it yields the same
   * object as mUserStorageProvider depends on how both are bound.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMAuthorityTwoActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityTwoPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMAuthorityTwoActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityTwoPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMAuthorityTwoActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMAuthorityTwoActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // Runs last. If this field and the base-class one are the same field, this value is the one
    // left in place.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMAuthorityTwoActivity instance,
      BMAuthorityTwoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the mUserStorage field as resolved through BMAuthorityTwoActivity's type, so that field
   * must be visible to this package.
   */
  public static void injectMUserStorage(BMAuthorityTwoActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
