/*
 * Fills a BMAddPatientActivity's injected fields from four providers: first the two BaseActivity
 * fields through BaseActivity_MembersInjector, then mPresenter and the activity's own
 * mUserStorage. create and the constructor only store the providers. Each injectMembers call asks
 * every provider for a value once.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAddPatientActivity_MembersInjector implements MembersInjector<BMAddPatientActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAddPatientPresenter> mPresenterProvider;

  /**
   * A second user storage provider, for the field declared in BMAddPatientActivity itself rather
   * than the one in the base class.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMAddPatientActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddPatientPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMAddPatientActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddPatientPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMAddPatientActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMAddPatientActivity instance) {
    // Base class fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Writes the package-visible field directly, so it must not become private.
   * DaggerBMAddPatientComponent also calls these static setters.
   */
  public static void injectMPresenter(BMAddPatientActivity instance,
      BMAddPatientPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMAddPatientActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
