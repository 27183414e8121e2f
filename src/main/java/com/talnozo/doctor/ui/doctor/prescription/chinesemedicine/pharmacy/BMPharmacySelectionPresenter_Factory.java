/*
 * Creates presenters from two providers: get reads both providers on each call and builds a new
 * presenter, while the static newInstance builds one from direct arguments. create only wraps the
 * providers; nothing is built until get runs.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMPharmacySelectionPresenter_Factory implements Factory<BMPharmacySelectionPresenter> {

    private final Provider<BMCommonApi> commonApiProvider;

    private final Provider<BMUserStorage> userStorageProvider;

    public BMPharmacySelectionPresenter_Factory(
            Provider<BMCommonApi> commonApiProvider,
            Provider<BMUserStorage> userStorageProvider) {
        this.commonApiProvider = commonApiProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public BMPharmacySelectionPresenter get() {
        // No caching: each call returns a new presenter.
        return newInstance(commonApiProvider.get(), userStorageProvider.get());
    }

    public static BMPharmacySelectionPresenter_Factory create(
            Provider<BMCommonApi> commonApiProvider,
            Provider<BMUserStorage> userStorageProvider) {
        return new BMPharmacySelectionPresenter_Factory(commonApiProvider, userStorageProvider);
    }

    public static BMPharmacySelectionPresenter newInstance(BMCommonApi commonApi,
                                                           BMUserStorage userStorage) {
        return new BMPharmacySelectionPresenter(commonApi, userStorage);
    }
}
