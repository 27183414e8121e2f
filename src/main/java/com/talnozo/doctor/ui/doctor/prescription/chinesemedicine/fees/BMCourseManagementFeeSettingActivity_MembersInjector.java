/*
 * Writes the activity's injected fields from four providers, first the two base activity fields
 * and then the activity's own presenter and user storage. There are two BMUserStorage providers,
 * one for the base class field and one for the activity's mUserStorage. Each is read separately,
 * so whether both fields hold the same object depends on what the providers return.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of BMCourseManagementFeeSettingActivity from providers; each provider is read
 * once per injection.
 */
public final class BMCourseManagementFeeSettingActivity_MembersInjector implements MembersInjector<BMCourseManagementFeeSettingActivity> {
  /**
   * These providers keep the same order as the constructor, create and injectMembers, and they are
   * never reassigned after construction.
   */
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCourseManagementFeeSettingPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMCourseManagementFeeSettingActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCourseManagementFeeSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Static factory with the same argument order as the constructor. The two BMUserStorage
   * parameters have the same type, so swapping them is not caught at compile time.
   */
  public static MembersInjector<BMCourseManagementFeeSettingActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCourseManagementFeeSettingPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMCourseManagementFeeSettingActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMCourseManagementFeeSettingActivity instance) {
    // Base class fields go first, then the activity's own presenter and user storage.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Writes the field directly, which is why the activity's injected fields cannot be private.
   */
  public static void injectMPresenter(BMCourseManagementFeeSettingActivity instance,
      BMCourseManagementFeeSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets only the activity's own mUserStorage; the base class field of the same name is set
   * through BaseActivity_MembersInjector.
   */
  public static void injectMUserStorage(BMCourseManagementFeeSettingActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
