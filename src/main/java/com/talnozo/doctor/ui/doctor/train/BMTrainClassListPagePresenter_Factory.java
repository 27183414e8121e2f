package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BMTrainClassListPagePresenter on each get call, taking the BMCommonApi from its
 * provider at that moment.
 */
public final class BMTrainClassListPagePresenter_Factory implements Factory<BMTrainClassListPagePresenter> {
  private final Provider<BMCommonApi> mCommonApiProvider;

  public BMTrainClassListPagePresenter_Factory(Provider<BMCommonApi> mCommonApiProvider) {
    this.mCommonApiProvider = mCommonApiProvider;
  }

  @Override
  public BMTrainClassListPagePresenter get() {
    return newInstance(mCommonApiProvider.get());
  }

  public static BMTrainClassListPagePresenter_Factory create(
      Provider<BMCommonApi> mCommonApiProvider) {
    return new BMTrainClassListPagePresenter_Factory(mCommonApiProvider);
  }

  /**
   * Constructs the presenter from an API instance already at hand, without going through a
   * provider.
   */
  public static BMTrainClassListPagePresenter newInstance(BMCommonApi mCommonApi) {
    return new BMTrainClassListPagePresenter(mCommonApi);
  }
}
