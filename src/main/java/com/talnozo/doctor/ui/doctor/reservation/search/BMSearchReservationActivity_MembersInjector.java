/*
 * Fills the three injected fields of the search activity from providers, calling get() on each
 * provider once per injectMembers call. The two base-class fields go through
 * BaseActivity_MembersInjector, and the presenter field is set here.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMSearchReservationActivity_MembersInjector implements MembersInjector<BMSearchReservationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMSearchReservationPresenter> mPresenterProvider;

  public BMSearchReservationActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMSearchReservationPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the providers. No field is set until injectMembers is called.
   */
  public static MembersInjector<BMSearchReservationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMSearchReservationPresenter> mPresenterProvider) {
    return new BMSearchReservationActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BMSearchReservationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // The presenter is set after the two base-class fields, and each call gets whatever instance
    // its provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so that a component can set the field directly without building the injector,
   * as DaggerBMSearchReservationComponent does.
   */
  public static void injectMPresenter(BMSearchReservationActivity instance,
      BMSearchReservationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
