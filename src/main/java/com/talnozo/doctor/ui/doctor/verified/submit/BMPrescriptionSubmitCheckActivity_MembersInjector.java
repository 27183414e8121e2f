/*
 * Fills the injected fields of the submit-check activity from four providers. The base-class
 * fields (SP util and user storage) go through BaseActivity_MembersInjector first, then this
 * class's presenter and its own user storage field. There are two separate BMUserStorage
 * providers, one per field, and each get() call is separate. Whether the two fields hold the same
 * instance therefore depends on the provider's scope. create only wraps the providers; nothing is
 * obtained from them until injectMembers runs.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPrescriptionSubmitCheckActivity_MembersInjector
    implements MembersInjector<BMPrescriptionSubmitCheckActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionSubmitCheckPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPrescriptionSubmitCheckActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSubmitCheckPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPrescriptionSubmitCheckActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSubmitCheckPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPrescriptionSubmitCheckActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPrescriptionSubmitCheckActivity instance) {
    // Base-class fields are set before the subclass's, matching the class hierarchy.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // This fills the activity's own mUserStorage field, which is distinct from the base-class
    // field set above.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * These static helpers assign the fields directly, which needs them to be non-private and
   * visible in this package.
   */
  public static void injectMPresenter(
      BMPrescriptionSubmitCheckActivity instance,
      BMPrescriptionSubmitCheckPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMPrescriptionSubmitCheckActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
