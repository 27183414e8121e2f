/*
 * Fills the injected fields of BMQuickReplyActivity from three providers. The two fields declared
 * in BaseActivity are set through BaseActivity_MembersInjector first, and the presenter is set
 * after them. Each injectMembers call asks every provider again, so whether instances are shared
 * is decided by the providers the component hands in.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMQuickReplyActivity_MembersInjector implements MembersInjector<BMQuickReplyActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMQuickReplyPresenter> mPresenterProvider;

  public BMQuickReplyActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuickReplyPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<BMQuickReplyActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuickReplyPresenter> mPresenterProvider) {
    return new BMQuickReplyActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMQuickReplyActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mPresenter is not private; making it
   * private would break this.
   */
  public static void injectMPresenter(BMQuickReplyActivity instance,
      BMQuickReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
