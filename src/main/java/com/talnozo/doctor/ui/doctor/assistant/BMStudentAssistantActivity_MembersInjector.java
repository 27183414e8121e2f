/*
 * Fills the injected fields of the assistant list screen from four providers, first the two fields
 * handled by BaseActivity_MembersInjector and then the screen's own presenter and user storage.
 * Two separate BMUserStorage providers are kept, one for each of the two user storage fields, and
 * each provider is asked once per injection. The static inject methods each assign one field and
 * are also called directly by DaggerBMStudentAssistantComponent.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMStudentAssistantActivity_MembersInjector implements MembersInjector<BMStudentAssistantActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMStudentAssistantPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMStudentAssistantActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMStudentAssistantPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMStudentAssistantActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMStudentAssistantPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMStudentAssistantActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMStudentAssistantActivity instance) {
    // The superclass's fields are filled before the subclass's own fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // This is the activity's own mUserStorage, a different field from the one set through
    // BaseActivity_MembersInjector above, so both receive a value.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMStudentAssistantActivity instance,
      BMStudentAssistantPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMStudentAssistantActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
