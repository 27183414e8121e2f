/*
 * Fills the activity's injected fields from three providers. The two fields inherited from
 * BaseActivity go through the base class's injector first, then this class's presenter field is
 * set. Each injectMembers call takes a fresh get() from every provider. Whether that yields a new
 * or a shared object depends on how each provider is scoped.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMDoctorRecommendListActivity_MembersInjector implements MembersInjector<BMDoctorRecommendListActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDoctorRecommendListPresenter> mPresenterProvider;

  public BMDoctorRecommendListActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorRecommendListPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMDoctorRecommendListActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDoctorRecommendListPresenter> mPresenterProvider) {
    return new BMDoctorRecommendListActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMDoctorRecommendListActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMDoctorRecommendListActivity instance,
      BMDoctorRecommendListPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }
}
