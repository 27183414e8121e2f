/*
 * Dagger members injector for the wait-video activity. injectMembers sets the two BaseActivity
 * fields first, then the activity's own presenter and user storage, each from its own provider.
 * The activity declares its own mUserStorage beside the base one, so user storage is injected
 * twice through separate providers. The static inject methods let a component set a single field
 * directly.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMWaitVideoListActivity_MembersInjector implements MembersInjector<BMWaitVideoListActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMWaitVideoListPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMWaitVideoListActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWaitVideoListPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMWaitVideoListActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMWaitVideoListPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMWaitVideoListActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMWaitVideoListActivity instance) {
    // Each get() may return a new or a shared object, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // mUserStorageProvider2 fills the subclass field; the base-class field was filled from
    // mUserStorageProvider above.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMWaitVideoListActivity instance,
      BMWaitVideoListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMWaitVideoListActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
