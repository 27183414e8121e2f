/*
 * Fills the activity's injected fields from four providers. Two fields belong to the base activity
 * and are set through its own injector; the presenter and userStorage are written directly into
 * the activity's package-visible fields. Each injectMembers call takes one value from every
 * provider.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMHistoryPrescriptionDetailActivity_MembersInjector implements MembersInjector<BMHistoryPrescriptionDetailActivity> {
  /**
   * Supplies the base activity's mSPUtil field.
   */
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * Supplies the base activity's mUserStorage, separate from userStorageProvider, which fills the
   * subclass's own userStorage field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMHistoryPrescriptionDetailPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMHistoryPrescriptionDetailActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryPrescriptionDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<BMHistoryPrescriptionDetailActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryPrescriptionDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMHistoryPrescriptionDetailActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(BMHistoryPrescriptionDetailActivity instance) {
    // Base-class fields are set first, then the subclass's fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must not be private.
   */
  public static void injectMPresenter(BMHistoryPrescriptionDetailActivity instance,
      BMHistoryPrescriptionDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectUserStorage(BMHistoryPrescriptionDetailActivity instance,
      BMUserStorage userStorage) {
    instance.userStorage = userStorage;
  }
}
