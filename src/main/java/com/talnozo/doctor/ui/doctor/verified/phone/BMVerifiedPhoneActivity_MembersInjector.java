/*
 * Fills a BMVerifiedPhoneActivity's injectable fields from four providers when Dagger calls
 * injectMembers. The base-class fields are set through BaseActivity_MembersInjector first, and
 * then the activity's own presenter and user storage are set. The static inject methods can also
 * be called alone, for example by a component that already holds the values.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMVerifiedPhoneActivity_MembersInjector implements MembersInjector<BMVerifiedPhoneActivity> {
  /**
   * Supplies the base-class preferences helper and is used only in injectMembers.
   */
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * Each get() on this provider may return a new presenter, depending on how the provider was
   * built.
   */
  private final Provider<BMVerifiedPhonePresenter> mPresenterProvider;

  /**
   * Fills the activity's own mUserStorage assignment, which is a separate provider from the
   * base-class one even though the type is the same.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMVerifiedPhoneActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMVerifiedPhonePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMVerifiedPhoneActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMVerifiedPhonePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMVerifiedPhoneActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMVerifiedPhoneActivity instance) {
    // Base-class fields are injected before the subclass fields, so anything the subclass sees
    // already finds them set.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The activity's mUserStorage field is written here after the base injector has run, so this
    // value is the last one written to that name.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * This writes the field directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(BMVerifiedPhoneActivity instance,
      BMVerifiedPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMVerifiedPhoneActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
