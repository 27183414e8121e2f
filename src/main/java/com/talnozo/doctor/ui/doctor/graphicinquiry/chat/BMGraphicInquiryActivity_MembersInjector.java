/*
 * Fills the injectable fields of a graphic inquiry activity from Dagger providers: the base-class
 * SP util and user storage first, then the activity's own user storage and presenter. Each
 * injectMembers call asks every provider for a fresh get(), so the provider's scoping decides
 * whether instances are shared between activities.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMGraphicInquiryActivity_MembersInjector implements MembersInjector<BMGraphicInquiryActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * A second BMUserStorage provider, because the base-class setter and this class's setter each
   * receive their own value, which may or may not be the same instance.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  private final Provider<BMGraphicInquiryPresenter> mPresenterProvider;

  public BMGraphicInquiryActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mUserStorageProvider2,
      Provider<BMGraphicInquiryPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMGraphicInquiryActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> mUserStorageProvider2,
      Provider<BMGraphicInquiryPresenter> mPresenterProvider) {
    return new BMGraphicInquiryActivity_MembersInjector(
        mSPUtilProvider,
        mUserStorageProvider,
        mUserStorageProvider2,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BMGraphicInquiryActivity instance) {
    // Base-class fields are set first, so the activity's own mUserStorage assignment below is the
    // last write.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setters let the single field be set without building a whole injector.
   */
  public static void injectMUserStorage(BMGraphicInquiryActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(BMGraphicInquiryActivity instance,
      BMGraphicInquiryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
