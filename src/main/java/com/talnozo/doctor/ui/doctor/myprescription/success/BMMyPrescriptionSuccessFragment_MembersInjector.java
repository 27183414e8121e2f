/*
 * Fills the injected fields of a BMMyPrescriptionSuccessFragment through Dagger's MembersInjector.
 * create wraps two providers, and injectMembers reads each provider at injection time. It hands
 * the user storage to the base fragment's injector, then sets the presenter field directly.
 * Providers are read on every injectMembers call, so whether the fragment gets a shared or a fresh
 * presenter depends on how those providers are bound.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionSuccessFragment_MembersInjector implements MembersInjector<BMMyPrescriptionSuccessFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyPrescriptionSuccessPresenter> mPresenterProvider;

  public BMMyPrescriptionSuccessFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionSuccessPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyPrescriptionSuccessFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionSuccessPresenter> mPresenterProvider) {
    return new BMMyPrescriptionSuccessFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMyPrescriptionSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMMyPrescriptionSuccessFragment instance,
      BMMyPrescriptionSuccessPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay visible to this package in the fragment.
    instance.mPresenter = mPresenter;
  }
}
