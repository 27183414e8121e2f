/*
 * Builds follow-up presenters from an API client, an event bus and user storage, each taken from
 * its own provider. get pulls a value from every provider and passes them to the constructor, so
 * each call creates a new presenter.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMFollowUpManagePresenter_Factory implements Factory<BMFollowUpManagePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMFollowUpManagePresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMFollowUpManagePresenter get() {
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMFollowUpManagePresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMFollowUpManagePresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without creating a
   * factory; the argument order must match the presenter constructor.
   */
  public static BMFollowUpManagePresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMFollowUpManagePresenter(commonApi, bus, userStorage);
  }
}
