/*
 * Sets every injected field of the prescription activity from its providers in one pass.
 * injectMembers first fills the two fields the base activity declares, through BaseActivity's
 * injector, then the activity's own presenter and user storage. The static inject methods write
 * the fields directly, so those fields must stay non-private and in this package.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMPrescriptionActivity_MembersInjector implements MembersInjector<BMTCMPrescriptionActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMPrescriptionPresenter> mPresenterProvider;

  /**
   * A second user storage provider feeds the activity's own mUserStorage field. It is separate
   * from mUserStorageProvider, which fills the base class field of the same name.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMPrescriptionActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Takes the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<BMTCMPrescriptionActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMPrescriptionPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMPrescriptionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTCMPrescriptionActivity instance) {
    // Base class fields are set before the subclass's own. Each get() asks its provider anew, so
    // whether the two user storage fields hold one instance depends on how that binding is scoped.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMTCMPrescriptionActivity instance,
      BMTCMPrescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMPrescriptionActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
