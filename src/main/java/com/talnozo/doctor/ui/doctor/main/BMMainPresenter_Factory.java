/*
 * Builds main presenters from three providers holding the common API, the event bus and the user
 * storage.
 */
package com.talnozo.doctor.ui.doctor.main;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMMainPresenter_Factory implements Factory<BMMainPresenter> {
    private final Provider<BMCommonApi> commonApiProvider;

    private final Provider<Bus> busProvider;

    private final Provider<BMUserStorage> userStorageProvider;

    public BMMainPresenter_Factory(Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {

        this.commonApiProvider = commonApiProvider;
        this.busProvider = busProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public BMMainPresenter get() {
        // Calls get() on each provider every time, so every call constructs a new presenter and no
        // instance is cached here.
        return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
    }

    public static BMMainPresenter_Factory create(Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
        return new BMMainPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
    }

    /**
     * Constructs a presenter directly from ready values without providers. get() delegates here,
     * so both paths build the presenter the same way.
     */
    public static BMMainPresenter newInstance(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        return new BMMainPresenter(commonApi, bus, userStorage);
    }
}
