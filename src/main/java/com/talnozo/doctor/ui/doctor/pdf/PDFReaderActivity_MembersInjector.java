/*
 * Injects a PDF reader activity from three providers. Each injectMembers call asks every provider
 * for a value and writes the two base-activity fields before the presenter. The static
 * injectMPresenter writes the package-visible presenter field directly and is also called by the
 * component implementation.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFReaderActivity_MembersInjector implements MembersInjector<PDFReaderActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * Consulted on every injection, so a provider that creates instances gives each activity its own
   * presenter.
   */
  private final Provider<BMPDFReaderPresenter> mPresenterProvider;

  public PDFReaderActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPDFReaderPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PDFReaderActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPDFReaderPresenter> mPresenterProvider) {
    return new PDFReaderActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PDFReaderActivity instance) {
    // Base fields go first, matching the order the component uses.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PDFReaderActivity instance,
      BMPDFReaderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
