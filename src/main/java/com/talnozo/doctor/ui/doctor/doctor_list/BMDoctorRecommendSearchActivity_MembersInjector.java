/*
 * Fills the injectable fields of the search activity. Each injectMembers call asks every one of
 * the three providers for a value, sets the preferences and user storage helpers through the base
 * activity's injector, and then stores the presenter straight into the activity's field.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorRecommendSearchActivity_MembersInjector implements MembersInjector<BMDoctorRecommendSearchActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorRecommendSearchPresenter> mPresenterProvider;

  public BMDoctorRecommendSearchActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorRecommendSearchPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMDoctorRecommendSearchActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorRecommendSearchPresenter> mPresenterProvider) {
    return new BMDoctorRecommendSearchActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  /**
   * Base-class fields are set before the presenter.
   */
  @Override
  public void injectMembers(BMDoctorRecommendSearchActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so callers can set the field without an injector instance; it must live in the
   * activity's package because mPresenter has no access modifier.
   */
  public static void injectMPresenter(BMDoctorRecommendSearchActivity instance,
      BMDoctorRecommendSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
