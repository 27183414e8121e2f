/*
 * Dagger members injector for BMPrescriptionWaitSendActivity. It holds one provider per injected
 * field. injectMembers assigns the two BaseActivity fields through BaseActivity_MembersInjector,
 * then the activity's own presenter and user-storage fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPrescriptionWaitSendActivity_MembersInjector implements MembersInjector<BMPrescriptionWaitSendActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPrescriptionWaitSendPresenter> mPresenterProvider;

  /**
   * A provider separate from mUserStorageProvider, because the activity declares its own
   * BMUserStorage field alongside the one in BaseActivity.
   */
  private final Provider<BMUserStorage> bmUserStorageProvider;

  public BMPrescriptionWaitSendActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionWaitSendPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.bmUserStorageProvider = bmUserStorageProvider;
  }

  public static MembersInjector<BMPrescriptionWaitSendActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPrescriptionWaitSendPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    return new BMPrescriptionWaitSendActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, bmUserStorageProvider);
  }

  @Override
  public void injectMembers(BMPrescriptionWaitSendActivity instance) {
    // Each get() is called at injection time, so the scope of each provider decides whether
    // instances are shared. Base fields are set first.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectBmUserStorage(instance, bmUserStorageProvider.get());
  }

  /**
   * Static, so a generated component can assign the field directly without creating an injector
   * instance.
   */
  public static void injectMPresenter(BMPrescriptionWaitSendActivity instance,
      BMPrescriptionWaitSendPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the package-visible field directly; it performs no null check.
   */
  public static void injectBmUserStorage(BMPrescriptionWaitSendActivity instance,
      BMUserStorage bmUserStorage) {
    instance.bmUserStorage = bmUserStorage;
  }
}
