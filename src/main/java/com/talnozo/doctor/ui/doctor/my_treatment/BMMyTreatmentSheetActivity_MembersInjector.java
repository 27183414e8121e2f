/*
 * Injects BMMyTreatmentSheetActivity's fields from four providers: two for fields declared on the
 * base activity and two for the activity's own presenter and user storage. injectMembers sets the
 * base fields first and then the activity's own, calling each provider once per injection. The
 * static inject methods each assign a single field and can be called on their own.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyTreatmentSheetActivity_MembersInjector
    implements MembersInjector<BMMyTreatmentSheetActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * The base class and the activity each declare their own storage field, so each has its own
   * provider. The two providers may supply the same instance or different ones.
   */
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMMyTreatmentSheetPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMMyTreatmentSheetActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMMyTreatmentSheetPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<BMMyTreatmentSheetActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMMyTreatmentSheetPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMMyTreatmentSheetActivity_MembersInjector(
        mSPUtilProvider, baseUserStorageProvider, mPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(BMMyTreatmentSheetActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, userStorageProvider.get());
  }

  /**
   * This is a direct field write, so mPresenter in the activity must not be private.
   */
  public static void injectMPresenter(
      BMMyTreatmentSheetActivity instance, BMMyTreatmentSheetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMMyTreatmentSheetActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
