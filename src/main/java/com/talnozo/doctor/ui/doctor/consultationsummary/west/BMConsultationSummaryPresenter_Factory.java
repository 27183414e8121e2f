/*
 * Builds BMConsultationSummaryPresenter instances for Dagger by pulling the API client, event bus
 * and user storage from three providers on each get() call. The static create method wraps
 * providers once, while newInstance builds a presenter straight from ready values. get() routes
 * through newInstance, so both paths share one constructor argument order.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMConsultationSummaryPresenter_Factory implements Factory<BMConsultationSummaryPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMConsultationSummaryPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMConsultationSummaryPresenter get() {
    // Each provider is asked anew on every call and nothing is cached here, so whether presenters
    // share instances depends only on how the providers are scoped.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMConsultationSummaryPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMConsultationSummaryPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMConsultationSummaryPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMConsultationSummaryPresenter(commonApi, bus, userStorage);
  }
}
