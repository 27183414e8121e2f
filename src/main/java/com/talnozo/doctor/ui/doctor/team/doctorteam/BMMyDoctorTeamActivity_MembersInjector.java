/*
 * Fills the team screen activity's injected fields from four providers. The first two feed fields
 * declared by the base activity, and the other two feed the presenter and a user storage field on
 * the activity itself. The static create and inject helpers let callers build the injector, or set
 * one field without going through injectMembers.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyDoctorTeamActivity_MembersInjector implements MembersInjector<BMMyDoctorTeamActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMMyDoctorTeamPresenter> mPresenterProvider;

  /**
   * This is kept apart from mUserStorageProvider because it feeds the activity's own mUserStorage
   * field rather than the base class one; whether the two yield the same object is up to the
   * providers.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMMyDoctorTeamActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyDoctorTeamPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMMyDoctorTeamActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMMyDoctorTeamPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMMyDoctorTeamActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMMyDoctorTeamActivity instance) {
    // Base class fields are set before the subclass fields, and each provider's get() is called
    // exactly once per injectMembers call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMMyDoctorTeamActivity instance,
      BMMyDoctorTeamPresenter mPresenter) {
    // This is a direct field write, so the activity's mPresenter must be at least package-visible.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMMyDoctorTeamActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
