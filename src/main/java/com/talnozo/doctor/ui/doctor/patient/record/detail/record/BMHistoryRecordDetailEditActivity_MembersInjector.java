/*
 * Dagger members injector for the record edit activity. It holds providers for the
 * shared-preferences helper, user storage and presenter. injectMembers takes one instance from
 * each provider and assigns it to the matching field.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMHistoryRecordDetailEditActivity_MembersInjector implements MembersInjector<BMHistoryRecordDetailEditActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMHistoryRecordDetailEditPresenter> mPresenterProvider;

  public BMHistoryRecordDetailEditActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryRecordDetailEditPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMHistoryRecordDetailEditActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryRecordDetailEditPresenter> mPresenterProvider) {
    return new BMHistoryRecordDetailEditActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMHistoryRecordDetailEditActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(BMHistoryRecordDetailEditActivity instance,
      BMHistoryRecordDetailEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
