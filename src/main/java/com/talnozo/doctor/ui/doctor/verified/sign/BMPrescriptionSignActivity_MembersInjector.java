/*
 * Dagger members injector for BMPrescriptionSignActivity: it holds four providers and, on each
 * injectMembers call, takes one value from each and writes it into the activity. The two
 * base-activity fields go through BaseActivity_MembersInjector's static setters, and then the
 * activity's own presenter and user storage go through the static setters below. Those setters are
 * public and static, so a single field can be set directly with a value that has already been
 * built.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-activity fields first, then the activity's own presenter and user storage.
 */
public final class BMPrescriptionSignActivity_MembersInjector implements MembersInjector<BMPrescriptionSignActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionSignPresenter> mPresenterProvider;

  /**
   * A second user-storage provider, for the mUserStorage field the activity declares itself.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPrescriptionSignActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSignPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * The argument order must match the constructor: SP util, base storage, presenter, own storage.
   * Swapping the two BMUserStorage providers still compiles because they have the same type.
   */
  public static MembersInjector<BMPrescriptionSignActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionSignPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPrescriptionSignActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPrescriptionSignActivity instance) {
    // Each provider's get() is called once per injection, so whether the two user-storage fields
    // hold the same object depends only on the providers that were passed in.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMPrescriptionSignActivity instance,
      BMPrescriptionSignPresenter mPresenter) {
    // Writes the package-visible field directly, with no null check, so a null value is stored as
    // it is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPrescriptionSignActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
