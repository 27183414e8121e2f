/*
 * Fills a BMAuthorityInfoActivity's injected fields from three providers. The shared-preferences
 * helper and the user storage go into the base activity's fields through
 * BaseActivity_MembersInjector, and the presenter goes into the activity's own mPresenter. create
 * wraps the providers in an injector, and injectMembers resolves each of them. The static
 * injectMPresenter lets other code set the presenter without holding an injector instance.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAuthorityInfoActivity_MembersInjector implements MembersInjector<BMAuthorityInfoActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAuthorityInfoPresenter> mPresenterProvider;

  public BMAuthorityInfoActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityInfoPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAuthorityInfoActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAuthorityInfoPresenter> mPresenterProvider) {
    return new BMAuthorityInfoActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAuthorityInfoActivity instance) {
    // Each provider is asked once per call, so injecting the same activity twice replaces all
    // three fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMAuthorityInfoActivity instance,
      BMAuthorityInfoPresenter mPresenter) {
    // A plain assignment, so mPresenter must be a non-private field visible within this package.
    instance.mPresenter = mPresenter;
  }
}
