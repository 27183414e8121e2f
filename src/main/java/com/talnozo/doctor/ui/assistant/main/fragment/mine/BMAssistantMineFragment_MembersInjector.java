/*
 * Fills the fragment's @Inject fields from three providers. It runs BaseFragment's injection
 * first, then sets this class's own fields. get() is called on each provider once per
 * injectMembers call.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAssistantMineFragment_MembersInjector implements MembersInjector<BMAssistantMineFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  /**
   * A second BMUserStorage provider, used only for this class's own mUserStorage field.
   */
  private final Provider<BMUserStorage> assistantUserStorageProvider;

  private final Provider<BMAssistantMinePresenter> mPresenterProvider;

  public BMAssistantMineFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> assistantUserStorageProvider,
      Provider<BMAssistantMinePresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.assistantUserStorageProvider = assistantUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAssistantMineFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMUserStorage> assistantUserStorageProvider,
      Provider<BMAssistantMinePresenter> mPresenterProvider) {
    return new BMAssistantMineFragment_MembersInjector(mUserStorageProvider, assistantUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAssistantMineFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserStorage(instance, assistantUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that it can be called without an injector instance.
   */
  public static void injectMUserStorage(BMAssistantMineFragment instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(BMAssistantMineFragment instance,
      BMAssistantMinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
