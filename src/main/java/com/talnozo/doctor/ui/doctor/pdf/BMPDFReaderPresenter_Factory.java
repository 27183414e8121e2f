/*
 * Builds presenters for the injector by pulling the common API from a provider on each request, so
 * every get call yields a new presenter rather than a shared one.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPDFReaderPresenter_Factory implements Factory<BMPDFReaderPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMPDFReaderPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMPDFReaderPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMPDFReaderPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMPDFReaderPresenter_Factory(commonApiProvider);
  }

  /**
   * Bypasses the provider for callers that already hold the API instance.
   */
  public static BMPDFReaderPresenter newInstance(BMCommonApi commonApi) {
    return new BMPDFReaderPresenter(commonApi);
  }
}
