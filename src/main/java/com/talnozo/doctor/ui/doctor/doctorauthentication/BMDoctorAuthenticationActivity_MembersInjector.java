/*
 * Fills the activity's injectable fields from three providers. It sets the two fields inherited
 * from the base activity first, through the base class's injector, and then sets the presenter.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorAuthenticationActivity_MembersInjector implements MembersInjector<BMDoctorAuthenticationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorAuthenticationPresenter> mPresenterProvider;

  public BMDoctorAuthenticationActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAuthenticationPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BMDoctorAuthenticationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorAuthenticationPresenter> mPresenterProvider) {
    return new BMDoctorAuthenticationActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMDoctorAuthenticationActivity instance) {
    // Each provider's get() is called once per injectMembers call, and the base class fields are
    // written before the activity's own field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMDoctorAuthenticationActivity instance,
      BMDoctorAuthenticationPresenter mPresenter) {
    // This is a direct field write from another class in the same package, so mPresenter in the
    // activity must not be private.
    instance.mPresenter = mPresenter;
  }
}
