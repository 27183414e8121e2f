/*
 * Fills the dependency fields of a BMTCMAddPrescriptionActivity from four providers in a fixed
 * order: the two fields BaseActivity owns come first, through BaseActivity_MembersInjector, and
 * then the activity's presenter and its own user storage. The static inject methods let other
 * code, such as the component, set one field directly without building this injector.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMAddPrescriptionActivity_MembersInjector implements MembersInjector<BMTCMAddPrescriptionActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMAddPrescriptionPresenter> mPresenterProvider;

  /**
   * A second BMUserStorage provider, separate from mUserStorageProvider, that feeds the activity's
   * own storage field rather than the base-class one.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMAddPrescriptionActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMTCMAddPrescriptionActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMAddPrescriptionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  /**
   * Each call asks every provider for a value, so a provider that creates objects yields fresh
   * instances on each injection.
   */
  @Override
  public void injectMembers(BMTCMAddPrescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMTCMAddPrescriptionActivity instance,
      BMTCMAddPrescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes mUserStorage as resolved through the activity type, and injectMembers runs it after the
   * base-class injection.
   */
  public static void injectMUserStorage(BMTCMAddPrescriptionActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
