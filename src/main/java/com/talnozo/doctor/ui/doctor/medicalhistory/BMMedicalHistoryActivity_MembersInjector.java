/*
 * Fills the injectable fields of a BMMedicalHistoryActivity from three providers: first the
 * shared-preferences utility and user storage that the base activity declares, then the presenter
 * that the activity itself declares. An instance made by create is used through injectMembers,
 * while DaggerBMMedicalHistoryComponent calls the static injectMPresenter directly with a
 * presenter it has just built.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMedicalHistoryActivity_MembersInjector implements MembersInjector<BMMedicalHistoryActivity> {
  private final Provider<BMMedicalHistoryPresenter> mPresenterProvider;

  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BMMedicalHistoryActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMedicalHistoryPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMedicalHistoryActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMedicalHistoryPresenter> mPresenterProvider) {
    return new BMMedicalHistoryActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMedicalHistoryActivity instance) {
    // Base-class fields are set before the presenter. Each provider is asked for a value on every
    // call, so whether instances are shared depends on the providers passed in.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BMMedicalHistoryActivity instance, BMMedicalHistoryPresenter mPresenter) {
    // Plain field write with no null check. It compiles only because the activity's mPresenter is
    // not private and sits in this package.
    instance.mPresenter = mPresenter;
  }
}
