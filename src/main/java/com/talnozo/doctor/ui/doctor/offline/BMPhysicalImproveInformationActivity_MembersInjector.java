/*
 * Fills the activity's injected fields from four providers. The fields declared by BaseActivity
 * are set through BaseActivity_MembersInjector first, then the activity's own presenter and user
 * storage. Two BMUserStorage providers exist because injectMUserStorage runs once for the
 * base-class field and once for the field this activity declares itself.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPhysicalImproveInformationActivity_MembersInjector
    implements MembersInjector<BMPhysicalImproveInformationActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPhysicalImproveInformationPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPhysicalImproveInformationActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalImproveInformationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPhysicalImproveInformationActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPhysicalImproveInformationPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPhysicalImproveInformationActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPhysicalImproveInformationActivity instance) {
    // Base-class fields come first, and each provider's get() is called once per injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The second user storage provider fills the field declared in this activity, separate from
    // the base-class one set above.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  /**
   * Static setters write the activity's package-visible fields directly, so those fields cannot be
   * made private without breaking injection.
   */
  public static void injectMPresenter(BMPhysicalImproveInformationActivity instance,
      BMPhysicalImproveInformationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPhysicalImproveInformationActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
