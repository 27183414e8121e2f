/*
 * Builds BMTeamIntroducePresenter instances for Dagger from three providers: the common API, the
 * Otto bus and the user storage. get() pulls a fresh value from each provider on every call and
 * passes them to newInstance, so each call yields a new presenter. create only wraps the
 * providers, and newInstance lets a caller that already holds the three objects build a presenter
 * directly.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTeamIntroducePresenter_Factory implements Factory<BMTeamIntroducePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTeamIntroducePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMTeamIntroducePresenter get() {
    // Provider order has to match the presenter constructor's parameters: API, then bus, then
    // storage.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMTeamIntroducePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTeamIntroducePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMTeamIntroducePresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMTeamIntroducePresenter(commonApi, bus, userStorage);
  }
}
