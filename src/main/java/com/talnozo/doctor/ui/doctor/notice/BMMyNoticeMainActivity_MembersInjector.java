/*
 * Fills a BMMyNoticeMainActivity's injected fields from three providers. It sets the two
 * base-activity fields through BaseActivity_MembersInjector, then mPresenter directly. Each
 * injectMembers call asks every provider for a value, so whether the presenter is shared or new
 * depends on that provider.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMMyNoticeMainActivity_MembersInjector implements MembersInjector<BMMyNoticeMainActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyNoticeMainPresenter> mPresenterProvider;

  public BMMyNoticeMainActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider, Provider<BMMyNoticeMainPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyNoticeMainActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyNoticeMainPresenter> mPresenterProvider) {
    return new BMMyNoticeMainActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMyNoticeMainActivity instance) {
    // The base-class fields are set before the activity's own field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMMyNoticeMainActivity instance,
      BMMyNoticeMainPresenter mPresenter) {
    // The field is written directly, so mPresenter in the activity must stay non-private and in
    // this package.
    instance.mPresenter = mPresenter;
  }
}
