/*
 * Creates patient-management presenters for Dagger from three providers: the API client, the event
 * bus and the user storage.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPatientManagePresenter_Factory implements Factory<BMPatientManagePresenter> {
    private final Provider<BMCommonApi> commonApiProvider;
    private final Provider<Bus> busProvider;
    private final Provider<BMUserStorage> userStorageProvider;

    public BMPatientManagePresenter_Factory(Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
        this.commonApiProvider = commonApiProvider;
        this.busProvider = busProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public BMPatientManagePresenter get() {
        // Reads each provider again on every call and builds a fresh presenter, so callers never
        // share an instance through this factory.
        return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
    }

    /**
     * Keeps the providers without calling them; nothing is resolved until get.
     */
    public static BMPatientManagePresenter_Factory create(Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
        return new BMPatientManagePresenter_Factory(
                commonApiProvider, busProvider, userStorageProvider);
    }

    /**
     * Builds a presenter from values already in hand, without going through providers; get
     * delegates here.
     */
    public static BMPatientManagePresenter newInstance(
            BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        return new BMPatientManagePresenter(commonApi, bus, userStorage);
    }
}
