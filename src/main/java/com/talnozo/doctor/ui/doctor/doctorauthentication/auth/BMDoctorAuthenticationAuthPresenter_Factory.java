/*
 * Builds BMDoctorAuthenticationAuthPresenter objects for dependency injection. create stores three
 * providers, and each get call pulls a value from every provider and passes them to newInstance,
 * which calls the presenter's constructor. The factory keeps no presenter of its own, so whether
 * callers share one instance depends on how the injection graph scopes it.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorAuthenticationAuthPresenter_Factory implements Factory<BMDoctorAuthenticationAuthPresenter> {
    private final Provider<BMCommonApi> mCommonApiProvider;
    private final Provider<Bus> mBusProvider;
    private final Provider<BMUserStorage> mUserStorageProvider;

    public BMDoctorAuthenticationAuthPresenter_Factory(Provider<BMCommonApi> mCommonApiProvider, Provider<Bus> mBusProvider, Provider<BMUserStorage> mUserStorageProvider) {
        this.mCommonApiProvider = mCommonApiProvider;
        this.mBusProvider = mBusProvider;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    @Override
    public BMDoctorAuthenticationAuthPresenter get() {
        // Providers are read in constructor-argument order: api, bus, storage. A new constructor
        // parameter needs a matching provider here, in the constructor and in create.
        return newInstance(mCommonApiProvider.get(), mBusProvider.get(), mUserStorageProvider.get());
    }

    public static BMDoctorAuthenticationAuthPresenter_Factory create(Provider<BMCommonApi> mCommonApiProvider, Provider<Bus> mBusProvider, Provider<BMUserStorage> mUserStorageProvider) {
        return new BMDoctorAuthenticationAuthPresenter_Factory(mCommonApiProvider, mBusProvider, mUserStorageProvider);
    }

    public static BMDoctorAuthenticationAuthPresenter newInstance(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        return new BMDoctorAuthenticationAuthPresenter(mCommonApi, mBus, mUserStorage);
    }
}
