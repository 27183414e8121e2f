/*
 * Factory that builds a BMReportPresenter from a BMCommonApi provider.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMReportPresenter_Factory implements Factory<BMReportPresenter> {
  private final Provider<BMCommonApi> mCommonApiProvider;

  public BMReportPresenter_Factory(Provider<BMCommonApi> mCommonApiProvider) {
    this.mCommonApiProvider = mCommonApiProvider;
  }

  @Override
  public BMReportPresenter get() {
    // Each get call creates a new presenter, with no caching.
    return newInstance(mCommonApiProvider.get());
  }

  public static BMReportPresenter_Factory create(Provider<BMCommonApi> mCommonApiProvider) {
    return new BMReportPresenter_Factory(mCommonApiProvider);
  }

  /**
   * Static constructor call that other code can use without a provider.
   */
  public static BMReportPresenter newInstance(BMCommonApi mCommonApi) {
    return new BMReportPresenter(mCommonApi);
  }
}
