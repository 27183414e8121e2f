/*
 * Provider that builds a new presenter on each get call, using the current values of the API and
 * user-storage providers. create wraps the two providers. newInstance builds a presenter directly
 * from ready instances.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTCMFeedBackPresenter_Factory implements Factory<BMTCMFeedBackPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTCMFeedBackPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTCMFeedBackPresenter get() {
    // No caching: two get calls yield two separate presenters, each constructed from whatever the
    // providers return at that moment.
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  public static BMTCMFeedBackPresenter_Factory create(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTCMFeedBackPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  public static BMTCMFeedBackPresenter newInstance(BMCommonApi commonApi,
      BMUserStorage userStorage) {
    return new BMTCMFeedBackPresenter(commonApi, userStorage);
  }
}
