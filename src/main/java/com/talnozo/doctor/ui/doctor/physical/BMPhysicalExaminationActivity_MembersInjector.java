/*
 * Fills the activity's injected fields from four providers. It first sets the two fields declared
 * on BaseActivity through BaseActivity_MembersInjector, then the activity's own presenter and user
 * storage. There are two separate BMUserStorage providers because the base class and the activity
 * each declare an injected BMUserStorage field, and each field is set from its own provider.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPhysicalExaminationActivity_MembersInjector implements MembersInjector<BMPhysicalExaminationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPhysicalExaminationPresenter> mPresenterProvider;

  /**
   * Feeds the activity's own mUserStorage field, while mUserStorageProvider feeds the BaseActivity
   * field of the same name.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPhysicalExaminationActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalExaminationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPhysicalExaminationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalExaminationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPhysicalExaminationActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPhysicalExaminationActivity instance) {
    // Base-class fields are set before subclass fields. Each provider's get() is called once per
    // injectMembers call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static setters assign the package-visible fields directly, with no null check, so other
   * code in this package can inject a single field.
   */
  public static void injectMPresenter(BMPhysicalExaminationActivity instance,
      BMPhysicalExaminationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPhysicalExaminationActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
