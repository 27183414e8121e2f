/*
 * Fills a BMEditPhotoActivity's injected fields from three providers. The preference helper and
 * user storage go through BaseActivity_MembersInjector, and the presenter is set directly. The
 * providers are captured once at construction and queried again on each injectMembers call.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMEditPhotoActivity_MembersInjector implements MembersInjector<BMEditPhotoActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMEditPhotoPresenter> mPresenterProvider;

  public BMEditPhotoActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMEditPhotoPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMEditPhotoActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMEditPhotoPresenter> mPresenterProvider) {
    return new BMEditPhotoActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMEditPhotoActivity instance) {
    // Base-class fields are filled first, then the presenter. Each get() call may return a fresh
    // or a shared object, depending on how that provider is bound.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMEditPhotoActivity instance,
      BMEditPhotoPresenter mPresenter) {
    // This is a direct field write, so mPresenter must not be private and must be visible within
    // this package.
    instance.mPresenter = mPresenter;
  }
}
