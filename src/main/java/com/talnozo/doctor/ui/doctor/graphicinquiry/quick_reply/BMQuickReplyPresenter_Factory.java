/*
 * Dagger factory for BMQuickReplyPresenter: get() pulls a BMCommonApi from the stored provider on
 * each call and hands it to newInstance, so every get() returns a new presenter.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMQuickReplyPresenter_Factory implements Factory<BMQuickReplyPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMQuickReplyPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMQuickReplyPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMQuickReplyPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMQuickReplyPresenter_Factory(commonApiProvider);
  }

  /**
   * Builds the presenter straight from an API object, for callers that already hold one instead of
   * a provider.
   */
  public static BMQuickReplyPresenter newInstance(BMCommonApi commonApi) {
    return new BMQuickReplyPresenter(commonApi);
  }
}
