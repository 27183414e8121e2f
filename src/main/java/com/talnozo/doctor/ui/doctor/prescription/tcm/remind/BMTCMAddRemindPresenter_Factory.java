/*
 * Creates presenters on demand. get() pulls the common API and user storage from its two providers
 * on every call and constructs a new presenter with them. create wraps the providers in a factory,
 * and newInstance builds a presenter from values already in hand.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMAddRemindPresenter_Factory implements Factory<BMTCMAddRemindPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMAddRemindPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMAddRemindPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMAddRemindPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMAddRemindPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  public static BMTCMAddRemindPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMAddRemindPresenter(commonApi, userStorage);
  }
}
