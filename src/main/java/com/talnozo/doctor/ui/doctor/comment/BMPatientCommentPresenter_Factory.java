/*
 * Supplies BMPatientCommentPresenter instances to Dagger. It holds three providers, and on each
 * get() it pulls a BMCommonApi, a Bus and a BMUserStorage from them and passes them, in that
 * order, to the presenter's constructor.
 */
package com.talnozo.doctor.ui.doctor.comment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPatientCommentPresenter_Factory implements Factory<BMPatientCommentPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  public BMPatientCommentPresenter_Factory(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    this.commonApiProvider = commonApiProvider;
    this.busProvider = busProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BMPatientCommentPresenter get() {
    // Every call asks each provider again, so whether two presenters share a dependency depends on
    // how that provider is scoped.
    return newInstance(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static BMPatientCommentPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<BMUserStorage> userStorageProvider) {
    return new BMPatientCommentPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }

  /**
   * Builds a presenter from dependencies that already exist, with no providers involved; get()
   * also routes through here.
   */
  public static BMPatientCommentPresenter newInstance(
      BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
    return new BMPatientCommentPresenter(commonApi, bus, userStorage);
  }
}
