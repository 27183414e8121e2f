/*
 * Fills a BMAddNewNoticeActivity's injected fields from four providers. injectMembers sets
 * BaseActivity's SP util and user storage through BaseActivity_MembersInjector first, then the
 * activity's own mPresenter and mUserStorage. Both the base class and the activity declare a
 * BMUserStorage field, so each is fed from its own provider.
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
public final class BMAddNewNoticeActivity_MembersInjector implements MembersInjector<BMAddNewNoticeActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAddNewNoticePresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMAddNewNoticeActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddNewNoticePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMAddNewNoticeActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAddNewNoticePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMAddNewNoticeActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMAddNewNoticeActivity instance) {
    // Each provider's get() is called at injection time, so the values are whatever the component
    // supplies at that moment.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  // These static setters write the package-visible fields directly, which is why the activity's
  // @Inject fields cannot be private.
  public static void injectMPresenter(BMAddNewNoticeActivity instance,
      BMAddNewNoticePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMAddNewNoticeActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
