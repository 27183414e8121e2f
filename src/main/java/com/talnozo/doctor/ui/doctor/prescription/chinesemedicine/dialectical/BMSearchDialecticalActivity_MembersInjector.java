/*
 * Injects the search activity's fields, first the two base-activity fields through
 * BaseActivity_MembersInjector and then the presenter. Each injectMembers call pulls a fresh value
 * from every provider.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMSearchDialecticalActivity_MembersInjector implements MembersInjector<BMSearchDialecticalActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMSearchDialecticalPresenter> mPresenterProvider;

  public BMSearchDialecticalActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMSearchDialecticalPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMSearchDialecticalActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMSearchDialecticalPresenter> mPresenterProvider) {
    return new BMSearchDialecticalActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BMSearchDialecticalActivity instance) {
    // The base-class fields are set first, then this screen's own presenter.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly from the same package, which is why mPresenter in the activity
   * cannot be private.
   */
  public static void injectMPresenter(BMSearchDialecticalActivity instance,
      BMSearchDialecticalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
