/*
 * Sets the injected fields of BMTCMPrescribeActivity from four providers. injectMembers first
 * fills the base-class preference utility and user storage through BaseActivity_MembersInjector.
 * It then sets the activity's presenter and its own user storage field. A value is pulled from
 * each provider at that moment.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMPrescribeActivity_MembersInjector implements MembersInjector<BMTCMPrescribeActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMPrescribePresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field. This is separate from mUserStorageProvider, which
   * feeds the field declared in the base class.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMPrescribeActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMPrescribePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMTCMPrescribeActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMPrescribePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMPrescribeActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  /**
   * The get() calls run on every injection, so whatever each provider returns at that time, shared
   * or fresh, lands on this instance.
   */
  @Override
  public void injectMembers(BMTCMPrescribeActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static so a component can assign the field directly without creating this injector. The field
   * must be visible from this package for the assignment to compile.
   */
  public static void injectMPresenter(BMTCMPrescribeActivity instance,
      BMTCMPrescribePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMPrescribeActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
