/*
 * Fills an activity's injected fields from four providers. The two base-class fields, SP util and
 * user storage, are set through BaseActivity_MembersInjector before the activity's own presenter
 * and user storage. The static inject methods write a single field directly, so they can be called
 * on their own, as DaggerBMTCMAddRemindComponent does.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMAddRemindActivity_MembersInjector implements MembersInjector<BMTCMAddRemindActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMAddRemindPresenter> mPresenterProvider;

  /**
   * A separate provider for the activity's own mUserStorage field, distinct from the one feeding
   * the base-class field. Whether both yield one instance depends on what is passed in.
   */
  private final Provider<BMUserStorage> mActivityUserStorageProvider;

  public BMTCMAddRemindActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddRemindPresenter> mPresenterProvider,
      Provider<BMUserStorage> mActivityUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mActivityUserStorageProvider = mActivityUserStorageProvider;
  }

  public static MembersInjector<BMTCMAddRemindActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddRemindPresenter> mPresenterProvider,
      Provider<BMUserStorage> mActivityUserStorageProvider) {
    return new BMTCMAddRemindActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mActivityUserStorageProvider);
  }

  @Override
  public void injectMembers(BMTCMAddRemindActivity instance) {
    // Base-class fields are written first, then the activity's own fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mActivityUserStorageProvider.get());
  }

  public static void injectMPresenter(BMTCMAddRemindActivity instance,
      BMTCMAddRemindPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMAddRemindActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
