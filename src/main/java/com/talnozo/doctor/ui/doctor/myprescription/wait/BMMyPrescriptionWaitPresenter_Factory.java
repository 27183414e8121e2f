/*
 * Builds the wait-list presenter, taking its BMCommonApi from the supplied provider each time one
 * is requested.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMyPrescriptionWaitPresenter_Factory implements Factory<BMMyPrescriptionWaitPresenter> {
    private final Provider<BMCommonApi> commonApiProvider;

    public BMMyPrescriptionWaitPresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public BMMyPrescriptionWaitPresenter get() {
        // Each get() builds a new presenter with a fresh api lookup. This factory does not cache
        // instances, so any sharing comes from scoping elsewhere.
        return newInstance(commonApiProvider.get());
    }

    public static BMMyPrescriptionWaitPresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
        return new BMMyPrescriptionWaitPresenter_Factory(commonApiProvider);
    }

    /** Proxies {@link BMMyPrescriptionWaitPresenter#BMMyPrescriptionWaitPresenter(BMCommonApi)}. */
    public static BMMyPrescriptionWaitPresenter newInstance(BMCommonApi commonApi) {
        return new BMMyPrescriptionWaitPresenter(commonApi);
    }
}
