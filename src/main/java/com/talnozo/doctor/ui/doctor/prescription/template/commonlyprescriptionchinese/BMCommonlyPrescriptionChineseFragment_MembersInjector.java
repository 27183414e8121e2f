/*
 * Sets a BMCommonlyPrescriptionChineseFragment's user storage and presenter from two providers.
 * injectMembers handles the BaseFragment field first and the fragment's own presenter after it.
 * The static injectMPresenter lets other injection code assign the presenter without building this
 * injector.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCommonlyPrescriptionChineseFragment_MembersInjector implements MembersInjector<BMCommonlyPrescriptionChineseFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCommonlyPrescriptionChinesePresenter> mPresenterProvider;

  public BMCommonlyPrescriptionChineseFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionChinesePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMCommonlyPrescriptionChineseFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonlyPrescriptionChinesePresenter> mPresenterProvider) {
    return new BMCommonlyPrescriptionChineseFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  /**
   * Each call reads both providers again, so injecting the same fragment twice replaces its
   * storage and presenter with whatever the providers return then.
   */
  @Override
  public void injectMembers(BMCommonlyPrescriptionChineseFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs mPresenter to be visible from this package.
   */
  public static void injectMPresenter(BMCommonlyPrescriptionChineseFragment instance,
      BMCommonlyPrescriptionChinesePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
