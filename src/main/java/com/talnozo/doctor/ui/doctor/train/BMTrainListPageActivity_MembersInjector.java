package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BMTrainListPageActivity's injected fields from three providers. The two fields declared
 * on BaseActivity go through BaseActivity_MembersInjector, and the presenter is assigned by
 * injectMPresenter. Providers are asked again on every injectMembers call, so whether instances
 * are shared depends on the providers passed in.
 */
public final class BMTrainListPageActivity_MembersInjector implements MembersInjector<BMTrainListPageActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTrainListPagePresenter> mPresenterProvider;

  public BMTrainListPageActivity_MembersInjector(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTrainListPagePresenter> mPresenterProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; the providers are stored uncalled until injectMembers runs.
   */
  public static MembersInjector<BMTrainListPageActivity> create(
      Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTrainListPagePresenter> mPresenterProvider) {
    return new BMTrainListPageActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMTrainListPageActivity instance) {
    // Fields declared on BaseActivity are assigned through its own injector helpers; only the
    // presenter is handled in this class.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-visible mPresenter field directly, so this class must share the activity's
   * package. Null is stored as given.
   */
  public static void injectMPresenter(BMTrainListPageActivity instance,
      BMTrainListPagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
