/*
 * Assigns the injected fields of the offline treatment activity from four providers: first the
 * base activity's preference helper and user storage, then the activity's own presenter and user
 * storage. Each injectMembers call takes one value from every provider and assigns the base class
 * fields first, so subclass code that runs after injection finds those fields already set.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMOfflineTreatmentActivity_MembersInjector implements MembersInjector<BMOfflineTreatmentActivity> {

  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMOfflineTreatmentPresenter> mPresenterProvider;

  /**
   * Second provider of the same storage type, kept apart from mUserStorageProvider because it
   * feeds the activity's own mUserStorage field and not the base class one.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMOfflineTreatmentActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMOfflineTreatmentActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMOfflineTreatmentActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMOfflineTreatmentActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // Writes the subclass field named mUserStorage. The base class field of the same name, set two
    // lines above, goes through a different helper.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMOfflineTreatmentActivity instance,
      BMOfflineTreatmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMOfflineTreatmentActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
