/*
 * Dagger members injector that fills a consultation order fragment's fields after the fragment is
 * constructed. Each injectMembers call draws one user storage and one presenter from its
 * providers. It passes the storage to the base fragment's injector and assigns the presenter
 * directly.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMConsultationOrderFragment_MembersInjector implements MembersInjector<BMConsultationOrderFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMConsultationOrderPresenter> mPresenterProvider;

  public BMConsultationOrderFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMConsultationOrderPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMConsultationOrderFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMConsultationOrderPresenter> mPresenterProvider) {
    return new BMConsultationOrderFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMConsultationOrderFragment instance) {
    // The inherited base class field is set before the subclass presenter. Whether each get
    // returns a new or a shared instance depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so a caller can assign the presenter without an injector instance. It writes
   * the field directly, so mPresenter must not be private to this package.
   */
  public static void injectMPresenter(BMConsultationOrderFragment instance, BMConsultationOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
