/*
 * Creates BMTCMSummaryPresenter instances from a BMCommonApi provider and a BMUserStorage
 * provider. On every get(), it asks each provider for a value and passes both to the presenter
 * constructor through newInstance.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMSummaryPresenter_Factory implements Factory<BMTCMSummaryPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMSummaryPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMSummaryPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMSummaryPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMSummaryPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Builds a presenter from dependencies that already exist; get() delegates here after pulling
   * from the providers.
   */
  public static BMTCMSummaryPresenter newInstance(
      BMCommonApi commonApi, BMUserStorage userStorage) {
    return new BMTCMSummaryPresenter(commonApi, userStorage);
  }
}
