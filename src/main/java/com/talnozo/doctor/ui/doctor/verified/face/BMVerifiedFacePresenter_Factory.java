/*
 * Builds BMVerifiedFacePresenter instances from three providers. get() asks each provider once and
 * passes the results to the @Inject constructor in order: API, bus, user storage. newInstance lets
 * callers that already hold the three values build a presenter directly, and create is the static
 * way to make the factory.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMVerifiedFacePresenter_Factory implements Factory<BMVerifiedFacePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMVerifiedFacePresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMVerifiedFacePresenter get() {
    // Nothing is cached: each get() builds a new presenter and calls get() on every provider
    // again.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMVerifiedFacePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMVerifiedFacePresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMVerifiedFacePresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMVerifiedFacePresenter(commonApi, bus, userStorage);
  }
}
