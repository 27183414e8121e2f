/*
 * Fills the injectable fields of a BMPatientMedicalRecordActivity from four providers.
 * injectMembers first sets the two fields the activity inherits, through
 * BaseActivity_MembersInjector, and then sets the activity's own presenter and user storage
 * fields. The static inject methods each assign one field, so other code, such as the component in
 * this package, can set the fields without building an injector.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMPatientMedicalRecordActivity_MembersInjector implements MembersInjector<BMPatientMedicalRecordActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMPatientMedicalRecordPresenter> mPresenterProvider;

  // Feeds the field set by this class's injectMUserStorage, while mUserStorageProvider goes to
  // BaseActivity_MembersInjector; the two providers are kept apart even though they have the same
  // type.
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMPatientMedicalRecordActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPatientMedicalRecordPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  public static MembersInjector<BMPatientMedicalRecordActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMPatientMedicalRecordPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMPatientMedicalRecordActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMPatientMedicalRecordActivity instance) {
    // Inherited fields are set first, then the activity's own. Each get() is called once per field
    // on every injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMPatientMedicalRecordActivity instance,
      BMPatientMedicalRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMPatientMedicalRecordActivity instance,
      BMUserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
