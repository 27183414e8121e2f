/*
 * Builds a BMTemplateAddDrugsPresenter from three providers for the common API, the event bus and
 * the user storage. A caller obtains the factory through create, and each later get call reads one
 * value from every provider and passes them to newInstance in that order.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTemplateAddDrugsPresenter_Factory implements Factory<BMTemplateAddDrugsPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMTemplateAddDrugsPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Calls all three providers again on every call, so each get returns a new presenter, while any
   * sharing of the API, bus or storage objects depends on how those providers are scoped.
   */
  @Override
  public BMTemplateAddDrugsPresenter get() {
    return newInstance(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMTemplateAddDrugsPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMTemplateAddDrugsPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Builds the presenter from values the caller already holds; the arguments follow the
   * constructor order of API, bus, then storage.
   */
  public static BMTemplateAddDrugsPresenter newInstance(
      BMCommonApi commonApi,
      Bus bus,
      BMUserStorage userStorage) {
    return new BMTemplateAddDrugsPresenter(commonApi, bus, userStorage);
  }
}
