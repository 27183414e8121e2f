/*
 * Fills a prescription-order fragment's injected fields: user storage through the base fragment's
 * injector, then the fragment's own presenter field. Each injectMembers call asks both providers
 * for a value, so whether the fragment receives shared or fresh objects depends on how those
 * providers are scoped.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPrescriptionOrderFragment_MembersInjector implements MembersInjector<BMPrescriptionOrderFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionOrderPresenter> mPresenterProvider;

  public BMPrescriptionOrderFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionOrderPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMPrescriptionOrderFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionOrderPresenter> mPresenterProvider) {
    return new BMPrescriptionOrderFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMPrescriptionOrderFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMPrescriptionOrderFragment instance,
      BMPrescriptionOrderPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}
