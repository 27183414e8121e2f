/*
 * Injects a BMEditOfflinePatientActivity from four providers given through create or the
 * constructor. injectMembers reads each provider once per call. It assigns the base-activity
 * fields first, then the activity's presenter and user storage. The static inject methods each
 * write a single field and can be called on their own.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMEditOfflinePatientActivity_MembersInjector implements MembersInjector<BMEditOfflinePatientActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMEditOfflinePatientPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own user storage field. It is kept apart from mUserStorageProvider, which
   * feeds the base-class field, even though both have the same type.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMEditOfflinePatientActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMEditOfflinePatientPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMEditOfflinePatientActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMEditOfflinePatientPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMEditOfflinePatientActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMEditOfflinePatientActivity instance) {
    // get is called at injection time, so whatever each provider returns then, new or shared, is
    // what the activity keeps.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMEditOfflinePatientActivity instance,
      BMEditOfflinePatientPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMEditOfflinePatientActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
