/*
 * Fills the injectable fields of the feed-back activity from four providers. injectMembers first
 * sets the two fields that BaseActivity's injector handles, the SP util and user storage. It then
 * sets this activity's presenter and its own user storage field. The static inject methods assign
 * the activity's package-visible fields directly, so those fields must stay non-private.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMFeedBackActivity_MembersInjector implements MembersInjector<BMTCMFeedBackActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMFeedBackPresenter> mPresenterProvider;

  /**
   * Second user-storage provider, for the activity's own mUserStorage field; mUserStorageProvider
   * feeds the field set through BaseActivity's injector.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMFeedBackActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMFeedBackPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMTCMFeedBackActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMFeedBackPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMFeedBackActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTCMFeedBackActivity instance) {
    // Base-class fields are set before the activity's own, and each provider's get is called once
    // per injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMTCMFeedBackActivity instance,
      BMTCMFeedBackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMFeedBackActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
