/*
 * Builds the herb-adding presenter for Dagger. The constructor and create only store the two
 * providers, and nothing is resolved until get. Each get call resolves both providers at that
 * moment and passes the results to newInstance, so every call returns a separate presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the presenter from its two providers, resolving them on each get
 * call.
 */
public final class BMTCMAddHerbsPresenter_Factory implements Factory<BMTCMAddHerbsPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMAddHerbsPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMAddHerbsPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMAddHerbsPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMAddHerbsPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Calls the presenter constructor directly with instances that are already resolved, for callers
   * that hold objects rather than providers.
   */
  public static BMTCMAddHerbsPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMAddHerbsPresenter(commonApi, userStorage);
  }
}
