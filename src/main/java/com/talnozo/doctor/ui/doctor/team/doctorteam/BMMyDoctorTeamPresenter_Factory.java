/*
 * Builds BMMyDoctorTeamPresenter instances for Dagger. The three providers are held from
 * construction, and each get() call pulls a common API, a bus and a user storage from them and
 * passes them to the presenter constructor.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyDoctorTeamPresenter_Factory implements Factory<BMMyDoctorTeamPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMMyDoctorTeamPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMMyDoctorTeamPresenter get() {
    // Nothing is cached. Every call asks each provider again and constructs a new presenter, so
    // any sharing of instances depends only on the providers passed in.
    return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMMyDoctorTeamPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMMyDoctorTeamPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the presenter without providers;
   * get() also goes through here.
   */
  public static BMMyDoctorTeamPresenter newInstance(BMCommonApi commonApi, Bus bus,
      BMUserStorage userStorage) {
    return new BMMyDoctorTeamPresenter(commonApi, bus, userStorage);
  }
}
