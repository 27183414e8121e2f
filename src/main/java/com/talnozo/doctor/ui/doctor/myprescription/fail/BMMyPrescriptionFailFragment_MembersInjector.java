/*
 * Fills the injected fields of BMMyPrescriptionFailFragment from two providers, one for user
 * storage and one for the presenter. Each injectMembers call takes one value from each provider.
 * The user storage goes into the base fragment's field and the presenter into the fragment's own
 * field. The static create method just wraps the constructor.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionFailFragment_MembersInjector implements MembersInjector<BMMyPrescriptionFailFragment> {
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyPrescriptionFailPresenter> mPresenterProvider;

  public BMMyPrescriptionFailFragment_MembersInjector(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionFailPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyPrescriptionFailFragment> create(
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionFailPresenter> mPresenterProvider) {
    return new BMMyPrescriptionFailFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  /**
   * Base-class members are set first, then the presenter, matching the order used for activities.
   */
  @Override
  public void injectMembers(BMMyPrescriptionFailFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so an instance can also be filled without a provider.
   */
  public static void injectMPresenter(BMMyPrescriptionFailFragment instance,
      BMMyPrescriptionFailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
