/*
 * Dagger members injector that fills the injected fields of the history fragment. It holds one
 * provider per injected field, including the field inherited from BaseFragment, and injectMembers
 * asks each provider for a value and assigns it. Assignments write package-visible fields
 * directly, so those fields must not become private.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BMHistoryTemplateFragment}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMHistoryTemplateFragment_MembersInjector implements MembersInjector<BMHistoryTemplateFragment> {
  // Feeds the user-storage field declared in BaseFragment; bmUserStorageProvider below feeds the
  // fragment's own field of the same type.
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMHistoryTemplateFragmentPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> bmUserStorageProvider;

  public BMHistoryTemplateFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryTemplateFragmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.bmUserStorageProvider = bmUserStorageProvider;
  }

  public static MembersInjector<BMHistoryTemplateFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHistoryTemplateFragmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    return new BMHistoryTemplateFragment_MembersInjector(mUserStorageProvider, mPresenterProvider, bmUserStorageProvider);
  }

  @Override
  public void injectMembers(BMHistoryTemplateFragment instance) {
    // The superclass field is set before the subclass fields, and each provider is queried once
    // per injection.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectBmUserStorage(instance, bmUserStorageProvider.get());
  }

  public static void injectMPresenter(BMHistoryTemplateFragment instance,
      BMHistoryTemplateFragmentPresenter mPresenter) {
    // Direct field write, which needs mPresenter to stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectBmUserStorage(BMHistoryTemplateFragment instance,
      BMUserStorage bmUserStorage) {
    // Sets the fragment's own storage field, separate from the one filled through
    // BaseFragment_MembersInjector.
    instance.bmUserStorage = bmUserStorage;
  }
}
