/*
 * Fills the injected fields of the referral edit screen from four providers. The first two
 * providers fill the fields declared on BaseActivity, and the other two fill the screen's own
 * presenter and user storage. The static inject methods can also be called on their own, as the
 * component does, without creating this class.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMReferralEditActivity_MembersInjector implements MembersInjector<BMReferralEditActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMReferralEditPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMReferralEditActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReferralEditPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMReferralEditActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReferralEditPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMReferralEditActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMReferralEditActivity instance) {
    // Base class fields are set before the subclass's own fields, and each provider is asked for a
    // fresh get() call per injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // A second user storage provider fills the subclass's mUserStorage, which is separate from the
    // BaseActivity field set two lines above.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Writes straight into the package-visible field, which is why the field cannot be private.
   */
  public static void injectMPresenter(
      BMReferralEditActivity instance, BMReferralEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMReferralEditActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
