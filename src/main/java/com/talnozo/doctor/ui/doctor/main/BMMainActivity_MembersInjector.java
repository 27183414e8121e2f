/*
 * Fills a main activity's injected fields from five providers, which it only stores at
 * construction. create and the constructor take the same arguments in the same order.
 * injectMembers first sets the base-activity SP util and user storage, then the activity's
 * presenter, SP util and user storage. It calls get() on a separate provider for each field.
 */
package com.talnozo.doctor.ui.doctor.main;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMMainActivity_MembersInjector implements MembersInjector<BMMainActivity> {
    private final Provider<BMSPUtil> mSPUtilProvider;

    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMMainPresenter> mPresenterProvider;

    /**
     * The second providers of the same types feed the fields set through this class's own setters,
     * separate from the first pair used for the base-class fields.
     */
    private final Provider<BMSPUtil> mSPUtilProvider2;

    private final Provider<BMUserStorage> mUserStorageProvider2;

    public BMMainActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider, Provider<BMMainPresenter> mPresenterProvider, Provider<BMSPUtil> mSPUtilProvider2, Provider<BMUserStorage> mUserStorageProvider2) {
        this.mSPUtilProvider = mSPUtilProvider;
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mSPUtilProvider2 = mSPUtilProvider2;
        this.mUserStorageProvider2 = mUserStorageProvider2;
    }

    public static MembersInjector<BMMainActivity> create(Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider, Provider<BMMainPresenter> mPresenterProvider, Provider<BMSPUtil> mSPUtilProvider2, Provider<BMUserStorage> mUserStorageProvider2) {
        return new BMMainActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mSPUtilProvider2, mUserStorageProvider2);
    }

    @Override
    public void injectMembers(BMMainActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        // The presenter is taken from its provider on each injection. Whether that yields a shared
        // or new instance depends on the provider passed in.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMSPUtil(instance, mSPUtilProvider2.get());
        injectMUserStorage(instance, mUserStorageProvider2.get());
    }

    /**
     * The static setters write the activity's fields directly and can be used without an instance
     * of this injector.
     */
    public static void injectMPresenter(BMMainActivity instance, BMMainPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMSPUtil(BMMainActivity instance, BMSPUtil mSPUtil) {
        instance.mSPUtil = mSPUtil;
    }

    public static void injectMUserStorage(BMMainActivity instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
