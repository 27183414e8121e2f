/*
 * Fills the injected fields of a BMCommonlyWesternMedicineFragment for Dagger. injectMembers pulls
 * one value from each of three providers and assigns them in order: first the base class's user
 * storage through BaseFragment_MembersInjector, then the presenter, then the fragment's own user
 * storage field. The static inject methods let a caller set a single field directly, without a
 * provider.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCommonlyWesternMedicineFragment_MembersInjector implements MembersInjector<BMCommonlyWesternMedicineFragment> {
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMCommonlyWesternMedicinePresenter> mPresenterProvider;

  /**
   * Kept separate from baseUserStorageProvider because the base-class field and this class's field
   * are injected on their own; the two providers may or may not yield the same object.
   */
  private final Provider<BMUserStorage> userStorageProvider;

  public BMCommonlyWesternMedicineFragment_MembersInjector(
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMCommonlyWesternMedicinePresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<BMCommonlyWesternMedicineFragment> create(
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMCommonlyWesternMedicinePresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMCommonlyWesternMedicineFragment_MembersInjector(baseUserStorageProvider, mPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(BMCommonlyWesternMedicineFragment instance) {
    // Base-class fields are filled before the subclass's own fields.
    BaseFragment_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, userStorageProvider.get());
  }

  public static void injectMPresenter(BMCommonlyWesternMedicineFragment instance,
      BMCommonlyWesternMedicinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMCommonlyWesternMedicineFragment instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
