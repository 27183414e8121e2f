/*
 * Injects the login activity's fields from three providers: first the SP util and user storage
 * that BaseActivity declares, then the presenter. Each injectMembers call asks every provider for
 * a value, so whether instances are shared depends on the providers passed in.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCodeOneLoginActivity_MembersInjector
    implements MembersInjector<BMCodeOneLoginActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCodeOneLoginPresenter> mPresenterProvider;

  public BMCodeOneLoginActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCodeOneLoginPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BMCodeOneLoginActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCodeOneLoginPresenter> mPresenterProvider) {
    return new BMCodeOneLoginActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);  }

  @Override
  public void injectMembers(BMCodeOneLoginActivity instance) {
    // Base-class fields are set before the subclass presenter.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMCodeOneLoginActivity instance,
      BMCodeOneLoginPresenter mPresenter) {
    // Writes the package-visible field directly, which is why this class sits in the activity's
    // package.
    instance.mPresenter = mPresenter;
  }
}
