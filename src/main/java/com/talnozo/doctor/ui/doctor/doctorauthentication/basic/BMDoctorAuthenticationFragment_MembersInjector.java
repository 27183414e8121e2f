/*
 * Fills the injected fields of BMDoctorAuthenticationFragment. injectMembers first sets the
 * storage field declared on the base fragment, then the presenter, then the fragment's own storage
 * field. The static inject methods let each field be set on its own.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMDoctorAuthenticationFragment_MembersInjector implements MembersInjector<BMDoctorAuthenticationFragment> {
    /**
     * Feeds the base-class storage field, separately from mUserStorageProvider. The two fields
     * share one instance only if both providers return the same object.
     */
    private final Provider<BMUserStorage> baseUserStorageProvider;
    private final Provider<BMDoctorAuthenticationBasicPresenter> mPresenterProvider;
    private final Provider<BMUserStorage> mUserStorageProvider;

    public BMDoctorAuthenticationFragment_MembersInjector(Provider<BMUserStorage> baseUserStorageProvider, Provider<BMDoctorAuthenticationBasicPresenter> mPresenterProvider, Provider<BMUserStorage> mUserStorageProvider) {
        this.baseUserStorageProvider = baseUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<BMDoctorAuthenticationFragment> create(Provider<BMUserStorage> baseUserStorageProvider, Provider<BMDoctorAuthenticationBasicPresenter> mPresenterProvider, Provider<BMUserStorage> mUserStorageProvider) {
        return new BMDoctorAuthenticationFragment_MembersInjector(baseUserStorageProvider, mPresenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(BMDoctorAuthenticationFragment instance) {
        // Base-class members are injected first, so the fragment's own fields are set on top of an
        // already prepared base.
        BaseFragment_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUserStorage(instance, mUserStorageProvider.get());
    }

    public static void injectMPresenter(BMDoctorAuthenticationFragment instance, BMDoctorAuthenticationBasicPresenter mPresenter) {
        // Plain field writes, so the fragment's mPresenter and mUserStorage fields must stay
        // non-private and non-final.
        instance.mPresenter = mPresenter;
    }

    public static void injectMUserStorage(BMDoctorAuthenticationFragment instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
