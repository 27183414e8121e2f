/*
 * Fills the activity's injectable fields from three providers. The two fields it shares with the
 * base activity are set through the base injector's static setters, and then the presenter field
 * is assigned directly. Each injectMembers call asks every provider for a value again. Whether the
 * activity receives a shared object or a new one therefore depends on how each provider is bound.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorAddSActivity_MembersInjector implements MembersInjector<BMDoctorAddSActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorAddSPresenter> mPresenterProvider;

  public BMDoctorAddSActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAddSPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMDoctorAddSActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAddSPresenter> mPresenterProvider) {
    return new BMDoctorAddSActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMDoctorAddSActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that callers holding a presenter already, such as DaggerBMDoctorAddSComponent, can
   * set the field without building an injector.
   */
  public static void injectMPresenter(BMDoctorAddSActivity instance,
      BMDoctorAddSPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
