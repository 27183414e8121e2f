/*
 * Fills the injectable fields of a BMChineseMedicineMedicalAdviceActivity from three providers.
 * injectMembers takes a new value from each provider on every call, in a fixed order: the SP util,
 * then the user storage, then the presenter. The first two are written into fields the activity
 * inherits, through BaseActivity_MembersInjector. The presenter goes through the static
 * injectMPresenter helper, which the component class calls directly without building this
 * injector.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMChineseMedicineMedicalAdviceActivity_MembersInjector implements MembersInjector<BMChineseMedicineMedicalAdviceActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMChineseMedicineMedicalAdvicePresenter> mPresenterProvider;

  public BMChineseMedicineMedicalAdviceActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineMedicalAdvicePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the providers; none is read until injectMembers runs.
   */
  public static MembersInjector<BMChineseMedicineMedicalAdviceActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineMedicalAdvicePresenter> mPresenterProvider) {
    return new BMChineseMedicineMedicalAdviceActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMChineseMedicineMedicalAdviceActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // Runs after the two base fields are set, so the presenter is the last field assigned.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field as given, with no null check.
   */
  public static void injectMPresenter(BMChineseMedicineMedicalAdviceActivity instance,
      BMChineseMedicineMedicalAdvicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
