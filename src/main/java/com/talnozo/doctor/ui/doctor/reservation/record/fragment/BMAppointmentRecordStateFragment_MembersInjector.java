/*
 * Dagger member injector that fills the fragment's injected fields. It sets the base fragment's
 * user storage through the base injector, then sets mPresenter from its provider. Each
 * injectMembers call takes a get() from both providers, so whether fragments share a presenter
 * depends on the provider behind it.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAppointmentRecordStateFragment_MembersInjector implements MembersInjector<BMAppointmentRecordStateFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAppointmentRecordStatePresenter> mPresenterProvider;

  public BMAppointmentRecordStateFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAppointmentRecordStatePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAppointmentRecordStateFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAppointmentRecordStatePresenter> mPresenterProvider) {
    return new BMAppointmentRecordStateFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAppointmentRecordStateFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMAppointmentRecordStateFragment instance,
      BMAppointmentRecordStatePresenter mPresenter) {
    // Assigns the field directly, which requires mPresenter to stay non-private.
    instance.mPresenter = mPresenter;
  }
}
