/*
 * Dagger MembersInjector for the template fragment. It holds one provider for the user storage and
 * one for the presenter. On injectMembers, it asks each provider for an instance and writes the
 * user storage into the base fragment, then the presenter into mPresenter. The static create and
 * injectMPresenter helpers let a component build the injector or set the presenter field directly.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMChineseMedicineTemplateFragment_MembersInjector implements MembersInjector<BMChineseMedicineTemplateFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMChineseMedicineTemplatePresenter> mPresenterProvider;

  public BMChineseMedicineTemplateFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineTemplatePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMChineseMedicineTemplateFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineTemplatePresenter> mPresenterProvider) {
    return new BMChineseMedicineTemplateFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMChineseMedicineTemplateFragment instance) {
    // The base fragment's field is set first, then this fragment's own presenter.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMChineseMedicineTemplateFragment instance,
      BMChineseMedicineTemplatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
