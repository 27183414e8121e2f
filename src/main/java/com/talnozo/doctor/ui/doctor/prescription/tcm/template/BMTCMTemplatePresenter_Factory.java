/*
 * Creates BMTCMTemplatePresenter instances from providers of the common API and the user storage.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMTemplatePresenter_Factory implements Factory<BMTCMTemplatePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMTemplatePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMTemplatePresenter get() {
    // Every get call builds a new presenter with fresh values pulled from both providers, and
    // nothing is cached.
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMTemplatePresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMTemplatePresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * newInstance skips the providers and calls the constructor directly with the given values.
   */
  public static BMTCMTemplatePresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMTemplatePresenter(commonApi, userStorage);
  }
}
