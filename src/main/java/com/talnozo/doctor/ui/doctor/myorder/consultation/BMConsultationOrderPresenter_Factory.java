/*
 * Dagger factory that builds a new consultation order presenter on each get call. It passes the
 * presenter the API client that the provider supplies at that moment.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMConsultationOrderPresenter_Factory implements Factory<BMConsultationOrderPresenter> {
    private final Provider<BMCommonApi> commonApiProvider;

    public BMConsultationOrderPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public BMConsultationOrderPresenter get() {
        return newInstance(commonApiProvider.get());
    }

    public static BMConsultationOrderPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
        return new BMConsultationOrderPresenter_Factory(commonApiProvider);
    }

    /**
     * Lets a caller that already holds a BMCommonApi build a presenter without a provider. get
     * delegates here, so both paths construct the presenter the same way.
     */
    public static BMConsultationOrderPresenter newInstance(BMCommonApi commonApi) {
        return new BMConsultationOrderPresenter(commonApi);
    }
}
