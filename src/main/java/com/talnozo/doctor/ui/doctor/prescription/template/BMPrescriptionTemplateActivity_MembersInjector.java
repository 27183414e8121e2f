/*
 * Fills the injectable fields of a BMPrescriptionTemplateActivity from four providers. The
 * shared-preferences helper and user storage go to the base-class fields through
 * BaseActivity_MembersInjector, then the presenter and the activity's own user-storage field are
 * set. Each provider is asked for a value once per injectMembers call.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPrescriptionTemplateActivity_MembersInjector implements MembersInjector<BMPrescriptionTemplateActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionTemplatePresenter> mPresenterProvider;

  /**
   * A second user-storage provider, separate from mUserStorageProvider, that feeds the activity's
   * own mUserStorage field rather than the base-class one. Whether both hand out the same object
   * depends on how each is bound.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPrescriptionTemplateActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionTemplatePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPrescriptionTemplateActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionTemplatePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPrescriptionTemplateActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPrescriptionTemplateActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static so a component can assign the field directly without building this injector. The field
   * must be at least package-visible for this assignment to compile.
   */
  public static void injectMPresenter(BMPrescriptionTemplateActivity instance,
      BMPrescriptionTemplatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPrescriptionTemplateActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
