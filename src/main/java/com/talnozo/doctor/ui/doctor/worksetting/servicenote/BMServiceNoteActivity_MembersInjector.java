/*
 * Injects a BMServiceNoteActivity's fields from three providers: the shared-preference helper and
 * user storage on the base activity, then the presenter. injectMembers reads each provider once
 * per call, so whether instances are shared depends on the providers passed in.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMServiceNoteActivity_MembersInjector implements MembersInjector<BMServiceNoteActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMServiceNotePresenter> mPresenterProvider;

  public BMServiceNoteActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMServiceNotePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMServiceNoteActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMServiceNotePresenter> mPresenterProvider) {
    return new BMServiceNoteActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMServiceNoteActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that a component can set the presenter directly without building this injector; it
   * writes the value exactly as given.
   */
  public static void injectMPresenter(BMServiceNoteActivity instance,
      BMServiceNotePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
