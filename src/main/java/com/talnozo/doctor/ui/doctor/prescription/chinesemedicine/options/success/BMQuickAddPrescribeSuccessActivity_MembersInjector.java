/*
 * Fills the activity's injected fields from four providers. The two BaseActivity fields are set
 * through BaseActivity_MembersInjector first, then the activity's own presenter and user storage.
 * The base field and the subclass field each draw BMUserStorage from their own provider, through a
 * separate get() call.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMQuickAddPrescribeSuccessActivity_MembersInjector implements MembersInjector<BMQuickAddPrescribeSuccessActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMQuickAddPrescribeSuccessPresenter> mPresenterProvider;

  /**
   * Feeds only the subclass's mUserStorage field. mUserStorageProvider feeds the base class field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMQuickAddPrescribeSuccessActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuickAddPrescribeSuccessPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BMQuickAddPrescribeSuccessActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuickAddPrescribeSuccessPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMQuickAddPrescribeSuccessActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMQuickAddPrescribeSuccessActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(
        instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Writes the package-private field directly, so it works only from this package. The component
   * class calls it without creating an injector.
   */
  public static void injectMPresenter(BMQuickAddPrescribeSuccessActivity instance,
      BMQuickAddPrescribeSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the subclass's own storage field, not the one BaseActivity holds.
   */
  public static void injectMUserStorage(BMQuickAddPrescribeSuccessActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
