/*
 * Fills the injectable fields of BMAddNewReservationActivity when injectMembers runs. Two of the
 * fields belong to BaseActivity and two are declared in the activity itself. Each field is read
 * from its own Provider, and each read calls get() once.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAddNewReservationActivity_MembersInjector
    implements MembersInjector<BMAddNewReservationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * Feeds the BaseActivity field named mUserStorage, which the activity's own mUserStorage field
   * hides.
   */
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAddNewReservationPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage; whether it gets the same instance as the base-class
   * field depends on the providers passed in.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMAddNewReservationActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddNewReservationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMAddNewReservationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddNewReservationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMAddNewReservationActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMAddNewReservationActivity instance) {
    // The base-class fields are set first, then the fields declared in the activity.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static setters write the fields directly, so injected fields in the activity must not be
   * private.
   */
  public static void injectMPresenter(
      BMAddNewReservationActivity instance, BMAddNewReservationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMAddNewReservationActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
