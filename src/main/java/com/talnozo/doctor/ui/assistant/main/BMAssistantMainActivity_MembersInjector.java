/*
 * Sets the injected fields of the main activity from three providers. The two fields declared by
 * the base activity are set through the base activity's injector, then the presenter is set.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAssistantMainActivity_MembersInjector implements MembersInjector<BMAssistantMainActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAssistantMainPresenter> mPresenterProvider;

  public BMAssistantMainActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAssistantMainPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAssistantMainActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAssistantMainPresenter> mPresenterProvider) {
    return new BMAssistantMainActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAssistantMainActivity instance) {
    // Base-class fields are set first, then the subclass field; each provider is asked once per
    // injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the presenter without creating an injector. It writes the field
   * directly, which works only because the field is not private.
   */
  public static void injectMPresenter(BMAssistantMainActivity instance,
      BMAssistantMainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
