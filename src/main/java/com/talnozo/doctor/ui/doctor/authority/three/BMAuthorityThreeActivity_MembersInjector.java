/*
 * Fills a BMAuthorityThreeActivity's injected fields from three providers. The SP util and user
 * storage go through BaseActivity_MembersInjector first, and then the presenter is written
 * directly. Each injectMembers call asks every provider for a new get(), so whether instances are
 * shared is decided by those providers, not here.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAuthorityThreeActivity_MembersInjector implements MembersInjector<BMAuthorityThreeActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAuthorityThreePresenter> mPresenterProvider;

  public BMAuthorityThreeActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityThreePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAuthorityThreeActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityThreePresenter> mPresenterProvider) {
    return new BMAuthorityThreeActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAuthorityThreeActivity instance) {
    // Base-class fields are set before the presenter. DaggerBMAuthorityThreeComponent uses the
    // same order.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the component can set the presenter without building a provider-backed injector. It
   * writes the field directly, so mPresenter must be visible to this package.
   */
  public static void injectMPresenter(BMAuthorityThreeActivity instance,
      BMAuthorityThreePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
