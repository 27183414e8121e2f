/*
 * Fills an activity's injected fields from four providers: the two BaseActivity fields through
 * that class's injector, then the presenter and the activity's own user storage. The static inject
 * methods write the fields directly and are also called by DaggerBMPharmacySelectionComponent
 * without an instance of this class. injectMembers sets base-class fields before subclass fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMPharmacySelectionActivity_MembersInjector implements MembersInjector<BMPharmacySelectionActivity> {

    private final Provider<BMSPUtil> mSPUtilProvider;

    /**
     * Feeds the BaseActivity user-storage field.
     */
    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMPharmacySelectionPresenter> mPresenterProvider;

    /**
     * Feeds the activity's own mUserStorage field, which is separate from the BaseActivity field
     * set from mUserStorageProvider.
     */
    private final Provider<BMUserStorage> mUserStorageProvider2;


    public BMPharmacySelectionActivity_MembersInjector(
            Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider,
            Provider<BMPharmacySelectionPresenter> mPresenterProvider,
            Provider<BMUserStorage> mUserStorageProvider2
    ) {
        this.mSPUtilProvider = mSPUtilProvider;
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mUserStorageProvider2 = mUserStorageProvider2;
    }

    public static MembersInjector<BMPharmacySelectionActivity> create(
            Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider,
            Provider<BMPharmacySelectionPresenter> mPresenterProvider,
            Provider<BMUserStorage> mUserStorageProvider2
    ) {
        return new BMPharmacySelectionActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
    }

    @Override
    public void injectMembers(BMPharmacySelectionActivity instance) {
        // Each provider's get is called once per injection, so the two storage fields may receive
        // different instances if the provider is not scoped.
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUserStorage(instance, mUserStorageProvider2.get());
    }

    public static void injectMPresenter(BMPharmacySelectionActivity instance, BMPharmacySelectionPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMUserStorage(BMPharmacySelectionActivity instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
