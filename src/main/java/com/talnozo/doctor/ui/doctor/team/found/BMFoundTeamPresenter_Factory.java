/*
 * Supplies BMFoundTeamPresenter instances to Dagger. It keeps providers for the API, bus and user
 * storage, and each get() pulls a value from all three and builds a new presenter through
 * newInstance. create and the constructor do the same thing. newInstance is the single place here
 * that calls the presenter constructor, so a change to that constructor's parameters has to be
 * matched in it.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFoundTeamPresenter_Factory implements Factory<BMFoundTeamPresenter> {
  /**
   * Queried anew on every get(), so whether presenters share an API instance depends on how this
   * provider is bound.
   */
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFoundTeamPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMFoundTeamPresenter get() {
    return newInstance(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMFoundTeamPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFoundTeamPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /** Proxies {@link BMFoundTeamPresenter#BMFoundTeamPresenter(BMCommonApi, Bus, BMUserStorage)}. */
  public static BMFoundTeamPresenter newInstance(
      BMCommonApi bmCommonApi, Bus bus, BMUserStorage userStorage) {
    return new BMFoundTeamPresenter(bmCommonApi, bus, userStorage);
  }
}
