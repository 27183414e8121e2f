/*
 * Fills the injectable fields of a BMH5FirstActivity from the providers passed to the constructor.
 * injectMembers first sets the two fields handled by BaseActivity_MembersInjector, then the
 * activity's own presenter and user storage through the static helpers below. A value is taken
 * from each provider on every call. The static helpers only assign fields, so they can be called
 * on their own with values already at hand.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMH5FirstActivity_MembersInjector implements MembersInjector<BMH5FirstActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMH5FirstPresenter> mPresenterProvider;

  /**
   * A second BMUserStorage source, used for the activity's own mUserStorage rather than the one
   * set through BaseActivity_MembersInjector.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMH5FirstActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMH5FirstPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMH5FirstActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMH5FirstPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMH5FirstActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMH5FirstActivity instance) {
    // The base-class fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMH5FirstActivity instance,
      BMH5FirstPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMH5FirstActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
