/*
 * Injects a physiotherapy-list activity's fields from four providers. injectMembers first sets the
 * two BaseActivity fields through BaseActivity_MembersInjector, then the activity's own presenter
 * and its own mUserStorage field. The static inject helpers let a component assign those two
 * fields directly without building this class.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMOfflinePhysiotherapyActivity_MembersInjector implements MembersInjector<BMOfflinePhysiotherapyActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMOfflinePhysiotherapyPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field, which is separate from the base-class field fed
   * by mUserStorageProvider. Each provider's get() is called independently, so the two fields hold
   * the same object only if the bindings behind them return one.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMOfflinePhysiotherapyActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflinePhysiotherapyPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMOfflinePhysiotherapyActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflinePhysiotherapyPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMOfflinePhysiotherapyActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMOfflinePhysiotherapyActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the caller passes, including null, is
   * stored.
   */
  public static void injectMPresenter(BMOfflinePhysiotherapyActivity instance,
      BMOfflinePhysiotherapyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMOfflinePhysiotherapyActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
