/*
 * Fills the dependency fields of a BMPhoneAspirationActivity from four providers. injectMembers
 * first hands the SP utility and a user storage to the base-activity injector, then assigns the
 * presenter and a second user storage directly to the activity's own fields. Each provider's get
 * is called once per injection, so whether the two storage values are the same object depends on
 * the providers passed in.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPhoneAspirationActivity_MembersInjector implements MembersInjector<BMPhoneAspirationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPhoneAspirationPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  /**
   * Only stores the providers; none of them is queried until injectMembers runs.
   */
  public BMPhoneAspirationActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhoneAspirationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPhoneAspirationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhoneAspirationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPhoneAspirationActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider,
        mPresenterProvider, mUserStorageProvider2);
  }

  /**
   * Base-class fields are set before the subclass fields, and each value comes from a separate get
   * call.
   */
  @Override
  public void injectMembers(BMPhoneAspirationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static, so a component can assign the presenter directly without building an injector
   * instance.
   */
  public static void injectMPresenter(BMPhoneAspirationActivity instance,
      BMPhoneAspirationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPhoneAspirationActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
