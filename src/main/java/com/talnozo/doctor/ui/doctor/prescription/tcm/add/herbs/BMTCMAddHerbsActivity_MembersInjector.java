/*
 * Fills the injected fields of BMTCMAddHerbsActivity: first two fields declared by the base
 * activity, then the activity's own presenter and user storage. Each of the four providers is
 * asked once per injectMembers call, so the two user storage fields may get separate instances
 * unless the provider is scoped. Each static inject method writes a single field and can be used
 * on its own.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of BMTCMAddHerbsActivity from providers; each provider is read once per
 * injection.
 */
public final class BMTCMAddHerbsActivity_MembersInjector implements MembersInjector<BMTCMAddHerbsActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMAddHerbsPresenter> mPresenterProvider;

  /**
   * Supplies the activity's own mUserStorage, separate from the provider used for the base class
   * field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTCMAddHerbsActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddHerbsPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<BMTCMAddHerbsActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMAddHerbsPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTCMAddHerbsActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTCMAddHerbsActivity instance) {
    // Base class fields go first, then the activity's own presenter and user storage.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMTCMAddHerbsActivity instance,
      BMTCMAddHerbsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTCMAddHerbsActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
