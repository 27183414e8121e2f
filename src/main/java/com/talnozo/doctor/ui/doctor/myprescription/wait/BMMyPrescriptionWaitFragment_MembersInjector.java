/*
 * Fills the fragment's injected fields from two providers. injectMembers first sets the user
 * storage field that the base fragment declares, through the base injector, and then sets this
 * fragment's presenter. It calls each provider's get() on every injection, so whether the fragment
 * shares a presenter or storage with others depends on how those providers are scoped. create and
 * the static injectMPresenter let callers build the injector or set the presenter directly.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMyPrescriptionWaitFragment_MembersInjector implements MembersInjector<BMMyPrescriptionWaitFragment> {
    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMMyPrescriptionWaitPresenter> mPresenterProvider;

    public BMMyPrescriptionWaitFragment_MembersInjector(Provider<BMUserStorage> mUserStorageProvider, Provider<BMMyPrescriptionWaitPresenter> mPresenterProvider) {
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BMMyPrescriptionWaitFragment> create(Provider<BMUserStorage> mUserStorageProvider, Provider<BMMyPrescriptionWaitPresenter> mPresenterProvider) {
        return new BMMyPrescriptionWaitFragment_MembersInjector(mUserStorageProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(BMMyPrescriptionWaitFragment instance) {
        // The base class field is set first, through the base fragment's own injector.
        BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(BMMyPrescriptionWaitFragment instance, BMMyPrescriptionWaitPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
