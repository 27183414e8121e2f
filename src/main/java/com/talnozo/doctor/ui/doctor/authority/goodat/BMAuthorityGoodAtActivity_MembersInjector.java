/*
 * Fills the dependency fields of a BMAuthorityGoodAtActivity from three providers. The two
 * inherited base-activity fields are set through BaseActivity_MembersInjector, and the presenter
 * field is set directly. Each injectMembers call asks every provider for a value again, so whether
 * activities share instances depends on the providers passed in.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAuthorityGoodAtActivity_MembersInjector
    implements MembersInjector<BMAuthorityGoodAtActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAuthorityGoodAtPresenter> mPresenterProvider;

  public BMAuthorityGoodAtActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityGoodAtPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAuthorityGoodAtActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityGoodAtPresenter> mPresenterProvider) {
    return new BMAuthorityGoodAtActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  /**
   * Base-class fields are set before the presenter. If a provider throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(BMAuthorityGoodAtActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This method is static so a component can set the presenter without building this injector. It
   * writes the field directly, so mPresenter must be visible within this package.
   */
  public static void injectMPresenter(
      BMAuthorityGoodAtActivity instance, BMAuthorityGoodAtPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
