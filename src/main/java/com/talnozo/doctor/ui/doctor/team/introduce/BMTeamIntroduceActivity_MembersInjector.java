/*
 * Fills the injected fields of BMTeamIntroduceActivity from three providers. injectMembers first
 * delegates the SP util and user storage to BaseActivity_MembersInjector, then sets the presenter.
 * Each injection asks every provider for a value again, so repeated injections may receive new
 * objects, depending on the providers' bindings.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTeamIntroduceActivity_MembersInjector
    implements MembersInjector<BMTeamIntroduceActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTeamIntroducePresenter> mPresenterProvider;

  public BMTeamIntroduceActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTeamIntroducePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMTeamIntroduceActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTeamIntroducePresenter> mPresenterProvider) {
    return new BMTeamIntroduceActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMTeamIntroduceActivity instance) {
    // Base-class fields come first, matching the order of the class hierarchy.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private in BMTeamIntroduceActivity;
   * being static, it can also be called by a component that builds the presenter itself.
   */
  public static void injectMPresenter(
      BMTeamIntroduceActivity instance, BMTeamIntroducePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
