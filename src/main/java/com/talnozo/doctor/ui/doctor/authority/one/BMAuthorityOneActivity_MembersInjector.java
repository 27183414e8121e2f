/*
 * Injects the authority-one activity's fields from four providers. The base-class members go in
 * first through BaseActivity_MembersInjector, then the activity's own presenter and user storage.
 * The static inject methods write the fields directly, so those fields cannot be private.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMAuthorityOneActivity_MembersInjector implements MembersInjector<BMAuthorityOneActivity> {
    private final Provider<BMSPUtil> mSPUtilProvider;

    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMAuthorityOnePresent> mPresenterProvider;

    /**
     * A second user-storage provider that feeds only the activity's own mUserStorage field,
     * separate from the one that feeds the base-class field.
     */
    private final Provider<BMUserStorage> mUserStorageProvider2;

    public BMAuthorityOneActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
                                                  Provider<BMUserStorage> mUserStorageProvider,
                                                  Provider<BMAuthorityOnePresent> mPresenterProvider,
                                                  Provider<BMUserStorage> mUserStorageProvider2) {
        this.mSPUtilProvider = mSPUtilProvider;
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mUserStorageProvider2 = mUserStorageProvider2;
    }

    public static MembersInjector<BMAuthorityOneActivity> create(
            Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider,
            Provider<BMAuthorityOnePresent> mPresenterProvider,
            Provider<BMUserStorage> mUserStorageProvider2) {
        return new BMAuthorityOneActivity_MembersInjector(
                mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
    }

    @Override
    public void injectMembers(BMAuthorityOneActivity instance) {
        // Base-class fields are set before the activity's fields, and each provider's get() runs
        // once per injection, so each field holds whatever its provider returns at that moment.
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUserStorage(instance, mUserStorageProvider2.get());
    }

    /**
     * The component also calls this statically, which sets the field without creating an injector.
     */
    public static void injectMPresenter(
            BMAuthorityOneActivity instance, BMAuthorityOnePresent mPresenter) {
        instance.mPresenter = mPresenter;
    }

    /**
     * Writes the activity's own mUserStorage field; the base-class field of the same name is set
     * separately through BaseActivity_MembersInjector.
     */
    public static void injectMUserStorage(
            BMAuthorityOneActivity instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
