/*
 * Builds BMDoctorAuthenticationBasicPresenter objects for dependency injection. create stores the
 * api, bus and storage providers. Each get call reads all three and passes them to newInstance,
 * which calls the presenter's injected constructor.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMDoctorAuthenticationBasicPresenter_Factory implements Factory<BMDoctorAuthenticationBasicPresenter> {
    private final Provider<BMCommonApi> mCommonApiProvider;
    private final Provider<Bus> mBusProvider;
    private final Provider<BMUserStorage> mUserStorageProvider;

    public BMDoctorAuthenticationBasicPresenter_Factory(Provider<BMCommonApi> mCommonApiProvider, Provider<Bus> mBusProvider, Provider<BMUserStorage> mUserStorageProvider) {
        this.mCommonApiProvider = mCommonApiProvider;
        this.mBusProvider = mBusProvider;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    @Override
    public BMDoctorAuthenticationBasicPresenter get() {
        // Each get returns a new presenter. Sharing one presenter across screens would have to
        // come from scoping around this factory, not from the factory itself.
        return newInstance(mCommonApiProvider.get(), mBusProvider.get(), mUserStorageProvider.get());
    }

    public static BMDoctorAuthenticationBasicPresenter_Factory create(Provider<BMCommonApi> mCommonApiProvider, Provider<Bus> mBusProvider, Provider<BMUserStorage> mUserStorageProvider) {
        return new BMDoctorAuthenticationBasicPresenter_Factory(mCommonApiProvider, mBusProvider, mUserStorageProvider);
    }

    public static BMDoctorAuthenticationBasicPresenter newInstance(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        return new BMDoctorAuthenticationBasicPresenter(mCommonApi, mBus, mUserStorage);
    }
}
