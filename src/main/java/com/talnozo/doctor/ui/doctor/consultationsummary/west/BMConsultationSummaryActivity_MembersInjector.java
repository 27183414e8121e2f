/*
 * Fills a BMConsultationSummaryActivity's injected fields from four providers, calling get() on
 * each one once per injectMembers. The base activity's mSPUtil and user storage are set first,
 * then the activity's presenter and its own user storage. The static setters assign fields
 * directly, so code that already holds the objects can use them without going through providers.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMConsultationSummaryActivity_MembersInjector
    implements MembersInjector<BMConsultationSummaryActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMConsultationSummaryPresenter> mPresenterProvider;

  /**
   * Supplies the activity's own mUserStorage, separate from the provider behind the base
   * activity's field. Callers may pass the same provider for both.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMConsultationSummaryActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMConsultationSummaryPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMConsultationSummaryActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMConsultationSummaryPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMConsultationSummaryActivity_MembersInjector(
        mSPUtilProvider,
        mUserStorageProvider,
        mPresenterProvider,
        mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMConsultationSummaryActivity instance) {
    // Base class fields go before subclass fields. A provider that creates a new object on each
    // get() gives this activity instances separate from those of other injected activities.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(
      BMConsultationSummaryActivity instance, BMConsultationSummaryPresenter mPresenter) {
    // Writes the field directly, so mPresenter must be visible from this package and must not be
    // private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMConsultationSummaryActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
