/*
 * Supplies an activity's injected fields from four providers. Fields the activity inherits from
 * BaseActivity are set first, then its own presenter and user storage. Two BMUserStorage providers
 * exist because the base class and this activity each receive a storage value.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMQuestionnaireDetailActivity_MembersInjector implements MembersInjector<BMQuestionnaireDetailActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMQuestionnaireDetailPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  /**
   * Providers are stored but not called here. Values are drawn only when injectMembers runs.
   */
  public BMQuestionnaireDetailActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuestionnaireDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Static factory that just forwards the four providers to the constructor.
   */
  public static MembersInjector<BMQuestionnaireDetailActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMQuestionnaireDetailPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMQuestionnaireDetailActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMQuestionnaireDetailActivity instance) {
    // Base-class fields go first, before the subclass fields, through the base class's own
    // injector.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The second user storage provider fills this activity's own field, separate from the value
    // the base class received on the line above.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static setters like this one let a component assign a field directly without building a
   * MembersInjector.
   */
  public static void injectMPresenter(BMQuestionnaireDetailActivity instance,
      BMQuestionnaireDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMQuestionnaireDetailActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
