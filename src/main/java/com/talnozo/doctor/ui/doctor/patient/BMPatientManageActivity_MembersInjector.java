/*
 * Sets the injected fields of BMPatientManageActivity from Dagger providers. injectMembers first
 * fills the fields declared in BaseActivity through its injector, then this activity's presenter
 * and user storage, getting each value from its provider at that moment.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPatientManageActivity_MembersInjector implements MembersInjector<BMPatientManageActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * Two separate BMUserStorage providers: this one fills the BaseActivity field, the last one
   * fills the field declared in the activity.
   */
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMPatientManagePresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BMPatientManageActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMPatientManagePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BMPatientManageActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMPatientManagePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BMPatientManageActivity_MembersInjector(
        mSPUtilProvider,
        baseUserStorageProvider,
        mPresenterProvider,
        mUserStorageProvider);
  }

  @Override
  public void injectMembers(BMPatientManageActivity instance) {
    // Base class fields are set before the subclass fields, each with a fresh get from its
    // provider.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  /**
   * Static setters let a value be injected into one field directly, without building the whole
   * injector.
   */
  public static void injectMPresenter(BMPatientManageActivity instance,
      BMPatientManagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPatientManageActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
