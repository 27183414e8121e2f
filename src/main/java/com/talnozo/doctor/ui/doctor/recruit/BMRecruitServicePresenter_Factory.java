/*
 * Builds a BMRecruitServicePresenter for the dependency graph. get() pulls a BMCommonApi from the
 * held provider on each call and hands it to newInstance, so every call yields a new presenter.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMRecruitServicePresenter_Factory implements Factory<BMRecruitServicePresenter> {
  private final Provider<BMCommonApi> mCommonApiProvider;

  public BMRecruitServicePresenter_Factory(Provider<BMCommonApi> mCommonApiProvider) {
    this.mCommonApiProvider = mCommonApiProvider;
  }

  @Override
  public BMRecruitServicePresenter get() {
    // Nothing is cached, so two get() calls give two presenters, each with whatever API instance
    // the provider returns at that moment.
    return newInstance(mCommonApiProvider.get());
  }

  public static BMRecruitServicePresenter_Factory create(
      Provider<BMCommonApi> mCommonApiProvider) {
    return new BMRecruitServicePresenter_Factory(mCommonApiProvider);
  }

  public static BMRecruitServicePresenter newInstance(BMCommonApi mCommonApi) {
    return new BMRecruitServicePresenter(mCommonApi);
  }
}
