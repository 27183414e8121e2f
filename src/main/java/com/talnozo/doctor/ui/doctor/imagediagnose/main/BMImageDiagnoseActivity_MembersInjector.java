/*
 * Fills a BMImageDiagnoseActivity's injected fields from three providers. The SP util and the user
 * storage are set through BaseActivity_MembersInjector's static setters, while only the presenter
 * field is written by this class. Each injectMembers call asks every provider for a value, so
 * whether the same objects come back on later calls depends on the providers, not on this class.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMImageDiagnoseActivity_MembersInjector implements MembersInjector<BMImageDiagnoseActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMImageDiagnosePresenter> mPresenterProvider;

  public BMImageDiagnoseActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnosePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMImageDiagnoseActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMImageDiagnosePresenter> mPresenterProvider) {
    return new BMImageDiagnoseActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMImageDiagnoseActivity instance) {
    // The two base fields are set before the presenter. Each get() runs at injection time, not
    // when the field is first used.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BMImageDiagnoseActivity instance, BMImageDiagnosePresenter mPresenter) {
    // The field is written directly, so mPresenter must be reachable from this package; a null
    // presenter is stored as it is.
    instance.mPresenter = mPresenter;
  }
}
