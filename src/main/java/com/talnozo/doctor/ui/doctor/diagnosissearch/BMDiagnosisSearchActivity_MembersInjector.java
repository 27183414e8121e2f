/*
 * Fills a BMDiagnosisSearchActivity's injectable fields from three providers. injectMembers first
 * sets the BMSPUtil and user storage fields declared by the base activity, through
 * BaseActivity_MembersInjector, and then sets the activity's own presenter. The static
 * injectMPresenter lets a component assign the presenter directly without holding a provider.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMDiagnosisSearchActivity_MembersInjector implements MembersInjector<BMDiagnosisSearchActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMDiagnosisSearchPresenter> mPresenterProvider;

  public BMDiagnosisSearchActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDiagnosisSearchPresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMDiagnosisSearchActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMDiagnosisSearchPresenter> mPresenterProvider) {
    return new BMDiagnosisSearchActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMDiagnosisSearchActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // All three providers are queried on every injectMembers call, and whether the same instances
    // come back depends on each provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BMDiagnosisSearchActivity instance,
      BMDiagnosisSearchPresenter mPresenter) {
    // The field is written directly, so mPresenter must not be private in the activity.
    instance.mPresenter = mPresenter;
  }
}
