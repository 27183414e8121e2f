/*
 * Fills the injected fields of BMSettingActivity from four providers: first the two BaseActivity
 * fields through BaseActivity_MembersInjector, then this class's mPresenter and mUserStorage. Each
 * injectMembers call asks every provider once.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMSettingActivity_MembersInjector implements MembersInjector<BMSettingActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * Kept separate from mUserStorageProvider because BMSettingActivity declares its own
   * mUserStorage, which hides the BaseActivity field of the same name, so two distinct fields are
   * set.
   */
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMSettingPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * Providers are kept unresolved, and nothing is created until injectMembers runs.
   */
  public BMSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BMSettingActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BMSettingActivity_MembersInjector(mSPUtilProvider, baseUserStorageProvider, mPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(BMSettingActivity instance) {
    // Base-class fields are filled before the subclass fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  public static void injectMPresenter(BMSettingActivity instance,
      BMSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMSettingActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
