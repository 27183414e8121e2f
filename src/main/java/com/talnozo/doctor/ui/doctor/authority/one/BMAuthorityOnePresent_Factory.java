/*
 * Dagger factory that builds a new BMAuthorityOnePresent from the API provider on each get().
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMAuthorityOnePresent_Factory implements Factory<BMAuthorityOnePresent> {
    private final Provider<BMCommonApi> commonApiProvider;

    public BMAuthorityOnePresent_Factory(Provider<BMCommonApi> commonApiProvider) {
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public BMAuthorityOnePresent get() {
        return newInstance(commonApiProvider.get());
    }

    public static BMAuthorityOnePresent_Factory create(
            Provider<BMCommonApi> commonApiProvider) {
        return new BMAuthorityOnePresent_Factory(commonApiProvider);
    }

    /**
     * Builds a presenter directly from an API instance, without going through a provider.
     */
    public static BMAuthorityOnePresent newInstance(BMCommonApi commonApi) {
        return new BMAuthorityOnePresent(commonApi);
    }
}
