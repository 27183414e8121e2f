/*
 * Fills the injectable fields of a BMMessageCenterActivity from three providers that are held
 * since construction. injectMembers first sets the two fields shared with the base activity
 * through that base class's static injectors, then sets the presenter. Each provider's get() is
 * called once per injection, so the objects' scope decides whether activities share them.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMessageCenterActivity_MembersInjector implements MembersInjector<BMMessageCenterActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMessageCenterPresenter> mPresenterProvider;

  public BMMessageCenterActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMessageCenterPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMessageCenterActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMessageCenterPresenter> mPresenterProvider) {
    return new BMMessageCenterActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMessageCenterActivity instance) {
    // Base-class fields are set first, so the SP utility and user storage are already in place
    // when the activity's own presenter is assigned.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so the presenter assignment can be reused without an injector instance. It
   * writes the field directly from another class, so mPresenter cannot be private.
   */
  public static void injectMPresenter(
      BMMessageCenterActivity instance, BMMessageCenterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
