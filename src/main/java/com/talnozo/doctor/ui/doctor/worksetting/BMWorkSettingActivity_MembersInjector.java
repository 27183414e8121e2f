/*
 * Fills the injectable fields of a BMWorkSettingActivity from four providers, which are held from
 * construction or from the create factory method until injectMembers runs. The base-class fields
 * are set first through BaseActivity_MembersInjector. The activity's own presenter and user
 * storage fields are set after them, through the static helpers, which other injection code can
 * also call directly without an instance of this class.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMWorkSettingActivity_MembersInjector
    implements MembersInjector<BMWorkSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMWorkSettingPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field and is kept apart from mUserStorageProvider, which
   * feeds the field set through BaseActivity_MembersInjector, so each field gets its own provider.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMWorkSettingActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWorkSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMWorkSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWorkSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMWorkSettingActivity_MembersInjector(
        mSPUtilProvider,
        mUserStorageProvider,
        mPresenterProvider,
        mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMWorkSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(
      BMWorkSettingActivity instance, BMWorkSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMWorkSettingActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
