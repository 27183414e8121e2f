package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BMTrainClassListPageActivity's injected fields from three providers. The two fields
 * declared on BaseActivity go through BaseActivity_MembersInjector, and the presenter is assigned
 * by injectMPresenter. Each injectMembers call asks every provider again, so whether instances are
 * shared depends on the providers supplied.
 */
public final class BMTrainClassListPageActivity_MembersInjector implements MembersInjector<BMTrainClassListPageActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTrainClassListPagePresenter> mPresenterProvider;

  public BMTrainClassListPageActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTrainClassListPagePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor: it only stores the providers and calls none of them, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<BMTrainClassListPageActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTrainClassListPagePresenter> mPresenterProvider) {
    return new BMTrainClassListPageActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMTrainClassListPageActivity instance) {
    // Fields declared on BaseActivity are assigned through BaseActivity_MembersInjector rather
    // than here; this class assigns only the presenter.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the activity's package-visible mPresenter field directly, which requires this class to
   * live in the activity's package. The value is stored as given, including null.
   */
  public static void injectMPresenter(BMTrainClassListPageActivity instance,
      BMTrainClassListPagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
