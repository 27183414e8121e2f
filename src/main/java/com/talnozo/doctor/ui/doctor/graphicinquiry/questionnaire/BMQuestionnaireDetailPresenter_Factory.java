/*
 * Dagger factory that builds a BMQuestionnaireDetailPresenter from a BMCommonApi provider.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMQuestionnaireDetailPresenter_Factory implements Factory<BMQuestionnaireDetailPresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMQuestionnaireDetailPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMQuestionnaireDetailPresenter get() {
    // Draws a fresh BMCommonApi and builds a new presenter on every get call; nothing is cached.
    return newInstance(commonApiProvider.get());
  }

  public static BMQuestionnaireDetailPresenter_Factory create(
      Provider<BMCommonApi> commonApiProvider) {
    return new BMQuestionnaireDetailPresenter_Factory(commonApiProvider);
  }

  /**
   * Lets callers build a presenter from an API instance they already hold, without a provider.
   */
  public static BMQuestionnaireDetailPresenter newInstance(BMCommonApi commonApi) {
    return new BMQuestionnaireDetailPresenter(commonApi);
  }
}
