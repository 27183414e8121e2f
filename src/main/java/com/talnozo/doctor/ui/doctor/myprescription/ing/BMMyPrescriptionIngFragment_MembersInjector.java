/*
 * Fills the injected fields of BMMyPrescriptionIngFragment. injectMembers takes one value from
 * each provider and first sets the user storage through the base fragment's injector, then the
 * presenter. The providers are read on every injection, so whether a fragment gets a shared or a
 * new presenter depends on the provider behind mPresenterProvider. The static create and
 * injectMPresenter let callers build the injector or set the field directly.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionIngFragment_MembersInjector implements MembersInjector<BMMyPrescriptionIngFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyPrescriptionIngPresenter> mPresenterProvider;

  public BMMyPrescriptionIngFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionIngPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyPrescriptionIngFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionIngPresenter> mPresenterProvider) {
    return new BMMyPrescriptionIngFragment_MembersInjector(
        mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMyPrescriptionIngFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BMMyPrescriptionIngFragment instance, BMMyPrescriptionIngPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
