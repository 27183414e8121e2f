/*
 * Sets the injected fields of a BMTCMSummaryActivity from four providers. injectMembers fills the
 * BaseActivity fields first, then the activity's own mPresenter and mUserStorage. There are two
 * BMUserStorage providers because BaseActivity and the activity each declare a user-storage field,
 * and each field is fed from its own provider.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMSummaryActivity_MembersInjector implements MembersInjector<BMTCMSummaryActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMSummaryPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field, separate from mUserStorageProvider, which feeds
   * the BaseActivity field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMSummaryActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMSummaryPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMTCMSummaryActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMSummaryPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMSummaryActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTCMSummaryActivity instance) {
    // Each provider is asked exactly once per injectMembers call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static setters let a component assign values directly without building this injector.
   * They write package-private fields, so they only work from the activity's package.
   */
  public static void injectMPresenter(BMTCMSummaryActivity instance,
      BMTCMSummaryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMSummaryActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
