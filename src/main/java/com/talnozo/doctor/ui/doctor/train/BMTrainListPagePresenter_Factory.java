/*
 * Supplies BMTrainListPagePresenter instances for Dagger: get asks the provider for a BMCommonApi
 * and builds a new presenter, while the static helpers create the factory or a presenter directly.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMTrainListPagePresenter_Factory
        implements Factory<BMTrainListPagePresenter> {

    private final Provider<BMCommonApi> mCommonApiProvider;

    public BMTrainListPagePresenter_Factory(Provider<BMCommonApi> mApiProvider) {
        this.mCommonApiProvider = mApiProvider;
    }

    @Override
    public BMTrainListPagePresenter get() {
        // No caching here, so each get call returns a fresh presenter with a freshly provided API.
        return new BMTrainListPagePresenter(mCommonApiProvider.get());
    }

    public static BMTrainListPagePresenter_Factory create(Provider<BMCommonApi> mApiProvider) {
        return new BMTrainListPagePresenter_Factory(mApiProvider);
    }

    public static BMTrainListPagePresenter newInstance(BMCommonApi mCommonApi) {
        return new BMTrainListPagePresenter(mCommonApi);
    }
}
