/*
 * Fills the injected fields of a BMMyPrescriptionActivity from three providers: first the
 * shared-preferences helper and user storage declared by the base activity, then the activity's
 * own presenter. Each injectMembers call asks every provider for a fresh value, so whether
 * instances are shared depends only on the providers handed to create.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionActivity_MembersInjector implements MembersInjector<BMMyPrescriptionActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyPrescriptionPresenter> mPresenterProvider;

  public BMMyPrescriptionActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMMyPrescriptionActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyPrescriptionPresenter> mPresenterProvider) {
    return new BMMyPrescriptionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMMyPrescriptionActivity instance) {
    // Base-class fields go through the base activity's injector, so any activity type can fill
    // them the same way.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // The presenter is set last and through a static method, which the generated component also
    // calls with a presenter it builds itself.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMMyPrescriptionActivity instance,
      BMMyPrescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
