/*
 * Fills the dependency fields of a BMCommonlyPrescriptionActivity from four providers.
 * injectMembers first sets the two fields declared on the base activity through
 * BaseActivity_MembersInjector. It then sets the presenter and user-storage fields that the
 * activity itself declares, taking each value from its provider at that moment. The two static
 * inject methods let other code set a single field directly.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionActivity_MembersInjector
    implements MembersInjector<BMCommonlyPrescriptionActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCommonlyPrescriptionPresenter> mPresenterProvider;

  /**
   * This second user-storage provider feeds the activity's own mUserStorage field. The first feeds
   * the base-class field of the same name, so each field gets whatever its own provider returns.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMCommonlyPrescriptionActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMCommonlyPrescriptionActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMCommonlyPrescriptionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider,
        mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMCommonlyPrescriptionActivity instance) {
    // Base-class fields are set first, so the inherited ones already hold values when the
    // activity's own fields are assigned.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMCommonlyPrescriptionActivity instance,
      BMCommonlyPrescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMCommonlyPrescriptionActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
