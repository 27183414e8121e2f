/*
 * Injects a BMMyAccountActivity's fields from three providers. It sets the base activity's
 * BMSPUtil and BMUserStorage fields through BaseActivity_MembersInjector, then sets the presenter.
 * Each injectMembers call takes one value from every provider.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyAccountActivity_MembersInjector implements MembersInjector<BMMyAccountActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyAccountPresenter> mPresenterProvider;

  public BMMyAccountActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyAccountPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the three providers; none of them is read until injectMembers runs.
   */
  public static MembersInjector<BMMyAccountActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyAccountPresenter> mPresenterProvider) {
    return new BMMyAccountActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMyAccountActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so injection code can set the field without an injector instance, as
   * DaggerBMMyAccountComponent does; it assigns whatever it is given, including null.
   */
  public static void injectMPresenter(BMMyAccountActivity instance,
      BMMyAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
