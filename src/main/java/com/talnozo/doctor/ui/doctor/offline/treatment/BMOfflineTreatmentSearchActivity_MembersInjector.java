/*
 * Dagger members injector for the search screen. It fills the two fields inherited from
 * BaseActivity and then the presenter, fetching each value from its provider on every injection.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMOfflineTreatmentSearchActivity_MembersInjector implements MembersInjector<BMOfflineTreatmentSearchActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMOfflineTreatmentSearchPresenter> mPresenterProvider;

  // The providers are stored unresolved; nothing is fetched until injectMembers.
  public BMOfflineTreatmentSearchActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentSearchPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  // Callers see only the MembersInjector interface.
  public static MembersInjector<BMOfflineTreatmentSearchActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMOfflineTreatmentSearchPresenter> mPresenterProvider) {
    return new BMOfflineTreatmentSearchActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMOfflineTreatmentSearchActivity instance) {
    // Base-class fields go first, through BaseActivity's injector, so this injector only adds the
    // subclass's own field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Writes the field directly, which is why mPresenter in the activity cannot be private.
  public static void injectMPresenter(BMOfflineTreatmentSearchActivity instance,
      BMOfflineTreatmentSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
