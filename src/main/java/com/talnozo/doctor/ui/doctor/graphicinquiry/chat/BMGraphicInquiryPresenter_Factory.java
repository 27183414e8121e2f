/*
 * Dagger factory that makes a new BMGraphicInquiryPresenter on each get() call, taking the API
 * client from its provider at that moment.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMGraphicInquiryPresenter_Factory implements Factory<BMGraphicInquiryPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMGraphicInquiryPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMGraphicInquiryPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMGraphicInquiryPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMGraphicInquiryPresenter_Factory(commonApiProvider);
  }

  /**
   * Static route for callers that already hold the API client and need no provider.
   */
  public static BMGraphicInquiryPresenter newInstance(BMCommonApi commonApi) {
    return new BMGraphicInquiryPresenter(commonApi);
  }
}
