/*
 * Sets the injected fields of the edit-prescription activity from four providers: two fill fields
 * declared on the base activity and two fill the activity's own fields. injectMembers calls each
 * provider once per call, base fields first. The static inject methods let a generated component
 * set one field directly without creating this injector.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMEditPrescriptionActivity_MembersInjector implements MembersInjector<BMEditPrescriptionActivity> {
    private final Provider<BMSPUtil> mSPUtilProvider;

    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMEditPrescriptionPresenter> mPresenterProvider;

    /**
     * Feeds the activity's own mUserStorage field, which is separate from the base-class field
     * filled from mUserStorageProvider.
     */
    private final Provider<BMUserStorage> mUserStorageProvider2;

    public BMEditPrescriptionActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProviderParam, Provider<BMUserStorage> mUserStorageProviderParam, Provider<BMEditPrescriptionPresenter> mPresenterProviderParam, Provider<BMUserStorage> mUserStorageProvider2Param) {
        this.mSPUtilProvider = mSPUtilProviderParam;
        this.mUserStorageProvider = mUserStorageProviderParam;
        this.mPresenterProvider = mPresenterProviderParam;
        this.mUserStorageProvider2 = mUserStorageProvider2Param;
    }

    public static MembersInjector<BMEditPrescriptionActivity> create(Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider, Provider<BMEditPrescriptionPresenter> mPresenterProvider, Provider<BMUserStorage> mUserStorageProvider2) {
        return new BMEditPrescriptionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
    }

    @Override
    public void injectMembers(BMEditPrescriptionActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        // The presenter is taken from the provider at injection time, so whether it is new or
        // shared depends on how that provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUserStorage(instance, mUserStorageProvider2.get());
    }

    /**
     * Assigns the field directly, so the field must be visible from this package.
     */
    public static void injectMPresenter(BMEditPrescriptionActivity instance, BMEditPrescriptionPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMUserStorage(BMEditPrescriptionActivity instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
