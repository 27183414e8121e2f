/*
 * Dagger members injector that fills an activity's injected fields from three providers. The two
 * base-class fields are set through BaseActivity_MembersInjector, then the presenter is set. Each
 * injectMembers call invokes get() on every provider, so whether instances are shared depends on
 * how each provider is scoped.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAssistantBindDoctorActivity_MembersInjector implements MembersInjector<BMAssistantBindDoctorActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMAssistantBindDoctorPresenter> mPresenterProvider;

  public BMAssistantBindDoctorActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAssistantBindDoctorPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMAssistantBindDoctorActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMAssistantBindDoctorPresenter> mPresenterProvider) {
    return new BMAssistantBindDoctorActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMAssistantBindDoctorActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // The presenter is set last, after the base-class fields.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a component can call it directly, as DaggerBMAssistantBindDoctorComponent does. It
   * writes the activity's field directly, which needs that field to be visible within the package.
   */
  public static void injectMPresenter(BMAssistantBindDoctorActivity instance,
      BMAssistantBindDoctorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
