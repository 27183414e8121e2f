/*
 * Fills a BMDoctorAddFActivity's dependency fields from three providers. injectMembers takes one
 * value from each provider per call. The BMSPUtil and BMUserStorage values go through the base
 * activity's injector, and the presenter is set here directly.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorAddFActivity_MembersInjector implements MembersInjector<BMDoctorAddFActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorAddFPresenter> mPresenterProvider;

  public BMDoctorAddFActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAddFPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMDoctorAddFActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAddFPresenter> mPresenterProvider) {
    return new BMDoctorAddFActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMDoctorAddFActivity instance) {
    // The base-class fields are set before the presenter. Each get() may return a fresh or a
    // shared object, depending on how that provider is scoped.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so other injectors can set the presenter without holding an instance of this class.
   */
  public static void injectMPresenter(BMDoctorAddFActivity instance,
      BMDoctorAddFPresenter mPresenter) {
    // Plain field assignment, so mPresenter must be non-private and reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
