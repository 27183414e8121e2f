/*
 * Dagger members injector for the chat history records activity. It holds one provider per
 * injected field. On every call, injectMembers pulls a fresh value from each provider and writes
 * it into the activity: the base-activity fields first through BaseActivity_MembersInjector, then
 * the presenter.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: the two base-activity fields, then the presenter.
 */
public final class BMChatHistoryRecordsActivity_MembersInjector implements MembersInjector<BMChatHistoryRecordsActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMChatHistoryRecordsPresenter> mPresenterProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public BMChatHistoryRecordsActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChatHistoryRecordsPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory for the generated component; it does the same as calling the constructor.
   */
  public static MembersInjector<BMChatHistoryRecordsActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChatHistoryRecordsPresenter> mPresenterProvider) {
    return new BMChatHistoryRecordsActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMChatHistoryRecordsActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private for this same-package
   * assignment to compile.
   */
  public static void injectMPresenter(
      BMChatHistoryRecordsActivity instance, BMChatHistoryRecordsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
