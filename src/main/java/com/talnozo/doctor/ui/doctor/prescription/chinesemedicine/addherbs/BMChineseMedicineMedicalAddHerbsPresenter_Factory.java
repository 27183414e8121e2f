/*
 * Builds add-herbs presenters for Dagger from three providers: the common API, the Otto event bus
 * and user storage. create only stores the providers; get asks each provider for a value on every
 * call and hands the three to newInstance, which calls the presenter constructor directly.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMChineseMedicineMedicalAddHerbsPresenter_Factory implements Factory<BMChineseMedicineMedicalAddHerbsPresenter> {
    private final Provider<BMCommonApi> commonApiProvider;

    private final Provider<Bus> busProvider;

    private final Provider<BMUserStorage> userStorageProvider;

    public BMChineseMedicineMedicalAddHerbsPresenter_Factory(Provider<BMCommonApi> commonApiProvider,
            Provider<Bus> busProvider, Provider<BMUserStorage> userStorageProvider) {
        this.commonApiProvider = commonApiProvider;
        this.busProvider = busProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public BMChineseMedicineMedicalAddHerbsPresenter get() {
        // Providers are read in constructor argument order, and every call yields a new presenter
        // because newInstance always constructs one.
        return newInstance(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
    }

    public static BMChineseMedicineMedicalAddHerbsPresenter_Factory create(
            Provider<BMCommonApi> commonApiProvider, Provider<Bus> busProvider,
            Provider<BMUserStorage> userStorageProvider) {
        return new BMChineseMedicineMedicalAddHerbsPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
    }

    /**
     * Static entry point that skips the providers, for callers that already hold the three
     * dependencies.
     */
    public static BMChineseMedicineMedicalAddHerbsPresenter newInstance(BMCommonApi commonApi,
            Bus bus, BMUserStorage userStorage) {
        return new BMChineseMedicineMedicalAddHerbsPresenter(commonApi, bus, userStorage);
    }
}
