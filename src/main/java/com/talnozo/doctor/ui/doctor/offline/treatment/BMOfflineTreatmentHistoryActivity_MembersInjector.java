/*
 * Fills the history activity's injected fields from three providers: first the base activity's
 * preference helper and user storage, then the activity's presenter. Each injectMembers call takes
 * one value from each provider.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection obtains its values according to each
 * binding's own scope.
 */
public final class BMOfflineTreatmentHistoryActivity_MembersInjector implements MembersInjector<BMOfflineTreatmentHistoryActivity> {

  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMOfflineTreatmentHistoryPresenter> mPresenterProvider;

  public BMOfflineTreatmentHistoryActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentHistoryPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMOfflineTreatmentHistoryActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentHistoryPresenter> mPresenterProvider) {
    return new BMOfflineTreatmentHistoryActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMOfflineTreatmentHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a generated component can set the presenter without building an injector instance.
   * It writes the package-visible field directly.
   */
  public static void injectMPresenter(BMOfflineTreatmentHistoryActivity instance,
      BMOfflineTreatmentHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
