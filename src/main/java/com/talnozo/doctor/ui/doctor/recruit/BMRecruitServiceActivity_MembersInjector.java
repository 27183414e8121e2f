/*
 * Fills the activity's injected fields from three providers: the two base-activity fields through
 * BaseActivity_MembersInjector, then the presenter. create wraps the constructor, and
 * injectMembers must run before the activity uses mPresenter. Each provider's get() is called on
 * every injection, so the providers decide whether the objects returned are shared or new.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMRecruitServiceActivity_MembersInjector implements MembersInjector<BMRecruitServiceActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMRecruitServicePresenter> mPresenterProvider;

  public BMRecruitServiceActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMRecruitServicePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMRecruitServiceActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMRecruitServicePresenter> mPresenterProvider) {
    return new BMRecruitServiceActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMRecruitServiceActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs mPresenter in the activity to be visible within the
   * package rather than private.
   */
  public static void injectMPresenter(BMRecruitServiceActivity instance,
      BMRecruitServicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
