/*
 * Builds BMWaitVideoListPresenter objects for injection. get() asks the stored provider for a
 * BMCommonApi on each call and passes it to newInstance, so every call yields a new presenter.
 * create and newInstance let callers build the factory or the presenter directly.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMWaitVideoListPresenter_Factory implements Factory<BMWaitVideoListPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMWaitVideoListPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMWaitVideoListPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMWaitVideoListPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMWaitVideoListPresenter_Factory(commonApiProvider);
  }

  public static BMWaitVideoListPresenter newInstance(BMCommonApi commonApi) {
    return new BMWaitVideoListPresenter(commonApi);
  }
}
