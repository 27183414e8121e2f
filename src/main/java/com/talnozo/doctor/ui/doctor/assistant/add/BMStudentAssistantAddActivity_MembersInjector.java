/*
 * Assigns every injected field of the add activity from four providers. It fills the two
 * base-class fields (SP util and user storage) first, then the presenter and the subclass's own
 * user-storage field. The static inject methods write the fields directly, and the component
 * implementation calls them in the same order.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMStudentAssistantAddActivity_MembersInjector
    implements MembersInjector<BMStudentAssistantAddActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMStudentAssistantAddPresenter> mPresenterProvider;

  /**
   * A separate provider for the subclass field with the same name as the base-class user-storage
   * field.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMStudentAssistantAddActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMStudentAssistantAddPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMStudentAssistantAddActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMStudentAssistantAddPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMStudentAssistantAddActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMStudentAssistantAddActivity instance) {
    // Base-class fields are set before subclass fields, and get() is called once per injection for
    // each provider.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(
      BMStudentAssistantAddActivity instance, BMStudentAssistantAddPresenter mPresenter) {
    // A direct field write, so the activity field must not be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(
      BMStudentAssistantAddActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
