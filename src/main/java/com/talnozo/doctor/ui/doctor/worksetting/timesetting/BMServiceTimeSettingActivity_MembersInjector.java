/*
 * Injects a BMServiceTimeSettingActivity's fields from three providers: the SP utility and user
 * storage held by its base class, and its presenter. Each injectMembers call asks every provider
 * for a value again. Whether instances are shared across activities therefore depends on the
 * providers passed to create or to the constructor.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMServiceTimeSettingActivity_MembersInjector implements MembersInjector<
    BMServiceTimeSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMServiceTimeSettingPresenter> mPresenterProvider;

  public BMServiceTimeSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMServiceTimeSettingPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMServiceTimeSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMServiceTimeSettingPresenter> mPresenterProvider) {
    return new BMServiceTimeSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMServiceTimeSettingActivity instance) {
    // The base-class fields are filled first, through the base activity's own injector, and the
    // subclass's presenter field after them.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the presenter without building this injector. It assigns the
   * field directly, with no null check.
   */
  public static void injectMPresenter(BMServiceTimeSettingActivity instance,
      BMServiceTimeSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
