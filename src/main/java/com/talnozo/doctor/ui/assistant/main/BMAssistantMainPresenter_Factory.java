/*
 * Creates main-screen presenters from providers of the common API and user storage. Each get()
 * call builds a new presenter and pulls fresh values from both providers.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAssistantMainPresenter_Factory implements Factory<BMAssistantMainPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMAssistantMainPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMAssistantMainPresenter get() {
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMAssistantMainPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMAssistantMainPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /**
   * Static path that skips the providers when the caller already holds both dependencies.
   */
  public static BMAssistantMainPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMAssistantMainPresenter(commonApi, userStorage);
  }
}
