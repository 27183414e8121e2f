/*
 * Fills the injected fields of a BMMyPrescriptionDetailActivity from four providers. injectMembers
 * first sets the two base-class fields through BaseActivity_MembersInjector. It then sets the
 * activity's own presenter and user storage through the static helpers below, so the activity's
 * user storage is written after the base-class one. Each call asks every provider again for its
 * value.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionDetailActivity_MembersInjector implements MembersInjector<BMMyPrescriptionDetailActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyPrescriptionDetailPresenter> mPresenterProvider;

  /**
   * Second BMUserStorage provider, which feeds the activity's own mUserStorage setter, not the
   * base-class setter fed by mUserStorageProvider.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMMyPrescriptionDetailActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMMyPrescriptionDetailActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMMyPrescriptionDetailActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMMyPrescriptionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static helpers write straight into the activity's fields, so those fields must be
   * visible from this package.
   */
  public static void injectMPresenter(BMMyPrescriptionDetailActivity instance,
      BMMyPrescriptionDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMMyPrescriptionDetailActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
