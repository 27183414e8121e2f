/*
 * Fills the injected fields of the western template fragment: injectMembers takes one value from
 * each of three providers and writes them in order, first a user storage through the base
 * fragment's injector, then the presenter, then a second user storage into the fragment's own
 * mUserStorage field.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionWesternFragment_MembersInjector implements MembersInjector<BMCommonlyPrescriptionWesternFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider;

  /**
   * A separate user-storage provider, so the base-class field and the fragment's own field each
   * get their own get call, and the provider decides whether they share an instance.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMCommonlyPrescriptionWesternFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMCommonlyPrescriptionWesternFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMCommonlyPrescriptionWesternFragment_MembersInjector(
        mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMCommonlyPrescriptionWesternFragment instance) {
    // Base-class fields are set before the fragment's own fields, so superclass state is in place
    // first.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static setters write one field each and need no injector instance, so a caller that
   * already holds the value can set it directly.
   */
  public static void injectMPresenter(BMCommonlyPrescriptionWesternFragment instance,
      BMCommonlyPrescriptionWesternPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMCommonlyPrescriptionWesternFragment instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
