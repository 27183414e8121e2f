/*
 * Fills an anonymous-patient activity's injected fields from three providers. The preference and
 * user-storage fields are set through the base activity's injector, and then mPresenter is set
 * directly. Each injectMembers call asks every provider once.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMPatientAnonymousActivity_MembersInjector implements MembersInjector<BMPatientAnonymousActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPatientAnonymousPresenter> mPresenterProvider;

  // Providers are only stored here; nothing is fetched until injectMembers runs.
  public BMPatientAnonymousActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPatientAnonymousPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMPatientAnonymousActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPatientAnonymousPresenter> mPresenterProvider) {
    return new BMPatientAnonymousActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMPatientAnonymousActivity instance) {
    // Base activity fields are set before the presenter; each get() may supply a new or a shared
    // instance, depending on the provider.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Static so that a generated component can set the presenter without building this injector.
  public static void injectMPresenter(BMPatientAnonymousActivity instance,
      BMPatientAnonymousPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
