/*
 * Fills a fragment's injected fields from three providers each time injectMembers runs: the user
 * storage field inherited from the base fragment is set first through
 * BaseFragment_MembersInjector, then this fragment's own presenter and user storage. Two
 * BMUserStorage providers are kept apart because they feed two distinct fields, one inherited and
 * one declared on this fragment.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMChineseWesternFragment_MembersInjector implements MembersInjector<BMChineseWesternFragment> {
  private final Provider<BMUserStorage> mBaseUserStorageProvider;

  private final Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public BMChineseWesternFragment_MembersInjector(
      Provider<BMUserStorage> mBaseUserStorageProvider,
      Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.mBaseUserStorageProvider = mBaseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BMChineseWesternFragment> create(
      Provider<BMUserStorage> mBaseUserStorageProvider,
      Provider<BMCommonlyPrescriptionWesternPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new BMChineseWesternFragment_MembersInjector(mBaseUserStorageProvider, mPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(BMChineseWesternFragment instance) {
    // Each provider's get() is called on every injection, so whether fragments share one instance
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mBaseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  public static void injectMPresenter(BMChineseWesternFragment instance,
      BMCommonlyPrescriptionWesternPresenter mPresenter) {
    // Direct field assignment requires mPresenter and mUserStorage to be non-private in this
    // package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMChineseWesternFragment instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
