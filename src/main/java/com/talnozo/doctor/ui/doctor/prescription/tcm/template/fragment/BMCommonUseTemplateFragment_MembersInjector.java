/*
 * Sets the injected fields of BMCommonUseTemplateFragment from Dagger providers: the storage field
 * declared in BaseFragment first, then mPresenter and bmUserStorage. create only wraps the three
 * providers, and each injectMembers call asks every provider once.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMCommonUseTemplateFragment_MembersInjector implements MembersInjector<BMCommonUseTemplateFragment> {
  /**
   * Feeds the BaseFragment field, while bmUserStorageProvider feeds the fragment's own field of
   * the same type. Whether the two yield the same object depends on how the binding is scoped.
   */
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMCommonUseTemplateFragmentPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> bmUserStorageProvider;

  public BMCommonUseTemplateFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonUseTemplateFragmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.bmUserStorageProvider = bmUserStorageProvider;
  }

  public static MembersInjector<BMCommonUseTemplateFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMCommonUseTemplateFragmentPresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    return new BMCommonUseTemplateFragment_MembersInjector(mUserStorageProvider, mPresenterProvider, bmUserStorageProvider);
  }

  @Override
  public void injectMembers(BMCommonUseTemplateFragment instance) {
    // The base-class field is filled first, then the fragment's own fields; the static inject
    // methods write those package-visible fields directly.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectBmUserStorage(instance, bmUserStorageProvider.get());
  }

  public static void injectMPresenter(BMCommonUseTemplateFragment instance,
      BMCommonUseTemplateFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectBmUserStorage(BMCommonUseTemplateFragment instance,
      BMUserStorage bmUserStorage) {
    instance.bmUserStorage = bmUserStorage;
  }
}
