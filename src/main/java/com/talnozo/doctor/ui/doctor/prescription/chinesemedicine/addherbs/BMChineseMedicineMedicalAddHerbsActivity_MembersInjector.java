/*
 * Holds one provider per injected field of the add-herbs activity. On each injectMembers call it
 * takes a value from every provider and writes it into the given instance. Whether a provider
 * hands out a new object or a shared one is up to the provider, not this class. The static create
 * and injectMPresenter let callers build the injector or set the presenter field on its own.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The base-class fields (SP util and user storage) go
 * through BaseActivity_MembersInjector, and only the presenter field is set here.
 */
public final class BMChineseMedicineMedicalAddHerbsActivity_MembersInjector implements MembersInjector<BMChineseMedicineMedicalAddHerbsActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMChineseMedicineMedicalAddHerbsPresenter> mPresenterProvider;

  public BMChineseMedicineMedicalAddHerbsActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineMedicalAddHerbsPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMChineseMedicineMedicalAddHerbsActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMChineseMedicineMedicalAddHerbsPresenter> mPresenterProvider) {
    return new BMChineseMedicineMedicalAddHerbsActivity_MembersInjector(
        mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMChineseMedicineMedicalAddHerbsActivity instance) {
    // Fields are filled superclass first, then this class's presenter, and all three in a single
    // call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMChineseMedicineMedicalAddHerbsActivity instance,
      BMChineseMedicineMedicalAddHerbsPresenter mPresenter) {
    // Assigns the field directly, so the activity's presenter field must stay visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}
