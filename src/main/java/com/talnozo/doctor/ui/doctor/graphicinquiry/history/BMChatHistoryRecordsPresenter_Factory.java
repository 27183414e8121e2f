/*
 * Dagger factory for the chat history presenter. get() asks the provider for a BMCommonApi on
 * every call and passes it to newInstance, so each call yields a separate presenter, and create
 * only wraps the provider.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter with a fresh BMCommonApi taken from the provider.
 */
public final class BMChatHistoryRecordsPresenter_Factory implements Factory<BMChatHistoryRecordsPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMChatHistoryRecordsPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMChatHistoryRecordsPresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMChatHistoryRecordsPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMChatHistoryRecordsPresenter_Factory(commonApiProvider);
  }

  /**
   * Lets a caller that already holds an api build the presenter directly, without any provider.
   */
  public static BMChatHistoryRecordsPresenter newInstance(BMCommonApi commonApi) {
    return new BMChatHistoryRecordsPresenter(commonApi);
  }
}
