/*
 * Dagger members injector for BMHistoryRecordDetailActivity. injectMembers takes one value from
 * each of three providers. It assigns the two BaseActivity fields first, through
 * BaseActivity_MembersInjector, and then the activity's mPresenter. The providers are read again
 * on every injectMembers call, so whether instances are shared depends on the providers given to
 * create or to the constructor.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMHistoryRecordDetailActivity_MembersInjector implements MembersInjector<BMHistoryRecordDetailActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMHistoryRecordDetailPresenter> mPresenterProvider;

  public BMHistoryRecordDetailActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryRecordDetailPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMHistoryRecordDetailActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryRecordDetailPresenter> mPresenterProvider) {
    return new BMHistoryRecordDetailActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMHistoryRecordDetailActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMHistoryRecordDetailActivity instance,
      BMHistoryRecordDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
