/*
 * Builds the presenter on demand, where get pulls a fresh BMCommonApi and BMUserStorage from its
 * providers and passes them to the constructor, so each get returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMSearchDialecticalPresenter_Factory implements Factory<BMSearchDialecticalPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMSearchDialecticalPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMSearchDialecticalPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static BMSearchDialecticalPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMSearchDialecticalPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Takes the dependencies directly instead of through providers and calls the constructor.
   */
  public static BMSearchDialecticalPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMSearchDialecticalPresenter(commonApi, userStorage);
  }
}
