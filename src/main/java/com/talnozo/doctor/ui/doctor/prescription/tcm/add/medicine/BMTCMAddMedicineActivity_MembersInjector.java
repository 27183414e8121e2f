/*
 * Fills the injected fields of a BMTCMAddMedicineActivity from four providers, each read once per
 * injectMembers call. The base-class SP util and user storage are written first through
 * BaseActivity_MembersInjector. The activity's presenter and its own user storage follow. The two
 * user-storage providers are separate objects, so the base field and the activity field receive
 * whatever each provider returns.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMAddMedicineActivity_MembersInjector implements MembersInjector<BMTCMAddMedicineActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMAddMedicinePresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  /**
   * Arguments are stored in the order given, and create passes them in the same order; swapping
   * the two BMUserStorage providers would swap which field each one feeds.
   */
  public BMTCMAddMedicineActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddMedicinePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMTCMAddMedicineActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddMedicinePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMAddMedicineActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTCMAddMedicineActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay visible within the package for this to
   * compile.
   */
  public static void injectMPresenter(BMTCMAddMedicineActivity instance,
      BMTCMAddMedicinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the activity's own mUserStorage field, separate from the base-class write done through
   * BaseActivity_MembersInjector.
   */
  public static void injectMUserStorage(BMTCMAddMedicineActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
