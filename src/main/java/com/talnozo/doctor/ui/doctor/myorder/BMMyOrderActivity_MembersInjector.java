/*
 * Fills the injected fields of a BMMyOrderActivity from three providers. The preference helper and
 * user storage are set through the base activity's injector, and the order presenter is set
 * directly. Each provider is asked for a value on every injectMembers call, so whether instances
 * are shared depends on how each provider is scoped.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyOrderActivity_MembersInjector implements MembersInjector<BMMyOrderActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyOrderPresenter> mPresenterProvider;

  public BMMyOrderActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyOrderPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyOrderActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyOrderPresenter> mPresenterProvider) {
    return new BMMyOrderActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  /**
   * Base-class fields are filled before the presenter, so the activity's own dependency is set
   * last.
   */
  @Override
  public void injectMembers(BMMyOrderActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so DaggerBMMyOrderComponent can set the presenter without creating an injector
   * object. It writes the field directly, so mPresenter must stay visible from this package.
   */
  public static void injectMPresenter(BMMyOrderActivity instance, BMMyOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
