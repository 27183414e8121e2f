/*
 * Builds BMAssistantHomePresenter instances for Dagger from two providers; get draws an api and a
 * storage from them and calls the constructor, so each call yields a new presenter.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAssistantHomePresenter_Factory
    implements Factory<BMAssistantHomePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMAssistantHomePresenter_Factory(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMAssistantHomePresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMAssistantHomePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMAssistantHomePresenter_Factory(commonApiProvider, userStorageProvider);
  }

  public static BMAssistantHomePresenter newInstance(
      BMCommonApi commonApi, BMUserStorage userStorage) {
    return new BMAssistantHomePresenter(commonApi, userStorage);
  }
}
