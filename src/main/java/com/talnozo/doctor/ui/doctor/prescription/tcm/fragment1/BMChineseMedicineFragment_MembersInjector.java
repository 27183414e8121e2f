/*
 * Sets this fragment's injected fields through Dagger's MembersInjector interface. It holds one
 * provider for the base fragment's user storage and one for the presenter. injectMembers takes a
 * value from each provider and writes it into the given fragment.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMChineseMedicineFragment_MembersInjector implements MembersInjector<BMChineseMedicineFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMChineseMedicinePresenter> mPresenterProvider;

  public BMChineseMedicineFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicinePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMChineseMedicineFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicinePresenter> mPresenterProvider) {
    return new BMChineseMedicineFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMChineseMedicineFragment instance) {
    // Sets the inherited storage field first, then this class's own presenter.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMChineseMedicineFragment instance,
      BMChineseMedicinePresenter mPresenter) {
    // Assigns the field directly, which works only because mPresenter is package-private and this
    // class is in the same package.
    instance.mPresenter = mPresenter;
  }
}
