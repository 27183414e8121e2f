/*
 * Builds diagnosis-search presenters from three providers. The factory keeps the API, event bus
 * and user-storage providers, and each get call pulls a fresh value from all three and passes them
 * to the presenter constructor through newInstance. create is the static entry used to assemble
 * the factory, and newInstance lets callers build a presenter directly from values they already
 * hold.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDiagnosisSearchPresenter_Factory implements Factory<BMDiagnosisSearchPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMDiagnosisSearchPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMDiagnosisSearchPresenter get() {
    // Nothing is cached here, so two get calls yield two separate presenters.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMDiagnosisSearchPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMDiagnosisSearchPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  public static BMDiagnosisSearchPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMDiagnosisSearchPresenter(commonApi, bus, userStorage);
  }
}
