/*
 * Fills BMHealthCareActivity's injected fields from four providers, calling each provider once per
 * injectMembers. The BaseActivity fields are set before the activity's own, and the two
 * BMUserStorage providers feed two separate fields: the inherited one and the activity's own field
 * of the same name. The static inject methods write package-private fields directly, and they can
 * be used without an injector instance.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMHealthCareActivity_MembersInjector implements MembersInjector<BMHealthCareActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMHealthCarePresenter> mPresenterProvider;

  /**
   * Second user storage provider, kept apart from the first because it feeds the activity's own
   * field rather than BaseActivity's.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMHealthCareActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHealthCarePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMHealthCareActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMHealthCarePresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMHealthCareActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMHealthCareActivity instance) {
    // Base class first, so BaseActivity's fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMHealthCareActivity instance,
      BMHealthCarePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMHealthCareActivity instance, BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
