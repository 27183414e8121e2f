/*
 * Fills the fragment's injected fields: injectMembers first sets the user storage through the
 * BaseFragment injector, then the presenter. Each call takes a value from the providers, so the
 * presenter instance depends on whatever scope its provider carries.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMClassicsTemplateFragment_MembersInjector implements MembersInjector<BMClassicsTemplateFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMClassicTemplateFragmentPresenter> mPresenterProvider;

  public BMClassicsTemplateFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMClassicTemplateFragmentPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMClassicsTemplateFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMClassicTemplateFragmentPresenter> mPresenterProvider) {
    return new BMClassicsTemplateFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMClassicsTemplateFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMClassicsTemplateFragment instance,
      BMClassicTemplateFragmentPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must stay non-private for this class to compile.
    instance.mPresenter = mPresenter;
  }
}
