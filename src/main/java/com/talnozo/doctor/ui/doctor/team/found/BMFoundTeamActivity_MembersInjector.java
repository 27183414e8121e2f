/*
 * Injects the fields of a BMFoundTeamActivity for Dagger from four providers. Two of them feed
 * fields declared on the base activity, through BaseActivity_MembersInjector. The other two feed
 * the activity's own presenter and user storage. The static inject methods let other wiring set a
 * single field directly.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMFoundTeamActivity_MembersInjector implements MembersInjector<BMFoundTeamActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * A separate user-storage provider is kept for the base class because the base class and the
   * activity each have their own mUserStorage field, and both get written.
   */
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMFoundTeamPresenter> mPresenterProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFoundTeamActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMFoundTeamPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<BMFoundTeamActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMFoundTeamPresenter> mPresenterProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFoundTeamActivity_MembersInjector(mSPUtilProvider, baseUserStorageProvider, mPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(BMFoundTeamActivity instance) {
    // Base fields are written before subclass fields. Each provider's get() runs once per
    // injection, so a provider without scoping hands out distinct objects.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, userStorageProvider.get());
  }

  public static void injectMPresenter(BMFoundTeamActivity instance,
      BMFoundTeamPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private for this injector to compile;
    // the same holds for mUserStorage below.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMFoundTeamActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
