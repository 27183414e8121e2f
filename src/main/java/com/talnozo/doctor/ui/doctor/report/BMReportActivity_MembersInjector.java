/*
 * Fills the injected fields of a BMReportActivity from three providers. It sets the two fields
 * declared by the base class through BaseActivity_MembersInjector, then sets the presenter.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks every provider again, so the provider decides whether instances are
 * shared.
 */
public final class BMReportActivity_MembersInjector implements MembersInjector<BMReportActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMReportPresenter> mPresenterProvider;

  public BMReportActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReportPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMReportActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMReportPresenter> mPresenterProvider) {
    return new BMReportActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMReportActivity instance) {
    // Base-class fields are filled first, then this class's own field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This static setter is also called directly by DaggerBMReportComponent, which bypasses the
   * providers.
   */
  public static void injectMPresenter(BMReportActivity instance, BMReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
