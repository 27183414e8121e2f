/*
 * Supplies presenters built from a BMCommonApi provider and a BMUserStorage provider. Each get()
 * queries both providers and constructs a new presenter, so instances are never shared through
 * this factory.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMQuickAddPrescribeSuccessPresenter_Factory implements Factory<BMQuickAddPrescribeSuccessPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMQuickAddPrescribeSuccessPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMQuickAddPrescribeSuccessPresenter get() {
    // Resolves both dependencies on every call, so two calls yield two separate presenters.
    return newInstance(commonApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them yet.
   */
  public static BMQuickAddPrescribeSuccessPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<BMUserStorage> userStorageProvider) {
    return new BMQuickAddPrescribeSuccessPresenter_Factory(commonApiProvider, userStorageProvider);
  }

  /** Proxies {@link BMQuickAddPrescribeSuccessPresenter#BMQuickAddPrescribeSuccessPresenter(BMCommonApi, BMUserStorage)} */
  public static BMQuickAddPrescribeSuccessPresenter newInstance(
      BMCommonApi commonApi, BMUserStorage userStorage) {
    // Builds the presenter straight from ready values, with no providers involved.
    return new BMQuickAddPrescribeSuccessPresenter(commonApi, userStorage);
  }
}
