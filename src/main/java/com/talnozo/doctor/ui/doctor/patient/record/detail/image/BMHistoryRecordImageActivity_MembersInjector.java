/*
 * Dagger members injector for BMHistoryRecordImageActivity, filling its fields from four
 * providers. injectMembers sets the BaseActivity fields first, then the activity's own presenter
 * and user storage. There are two BMUserStorage providers: one for the field declared in
 * BaseActivity and one for the activity's own mUserStorage.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMHistoryRecordImageActivity_MembersInjector
        implements MembersInjector<BMHistoryRecordImageActivity> {
    /**
     * Supplies BaseActivity's mSPUtil.
     */
    private final Provider<BMSPUtil> mSPUtilProvider;

    /**
     * Supplies the BMUserStorage field declared in BaseActivity.
     */
    private final Provider<BMUserStorage> mUserStorageProvider;

    /**
     * Supplies the activity's mPresenter.
     */
    private final Provider<BMHistoryRecordImagePresenter> mPresenterProvider;

    /**
     * Supplies the activity's own mUserStorage field.
     */
    private final Provider<BMUserStorage> mActivityUserStorageProvider;

    public BMHistoryRecordImageActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider, Provider<BMHistoryRecordImagePresenter> mPresenterProvider,
            Provider<BMUserStorage> mActivityUserStorageProvider) {
        this.mSPUtilProvider = mSPUtilProvider;
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mActivityUserStorageProvider = mActivityUserStorageProvider;
    }

    /**
     * Factory that keeps the four providers for later injectMembers calls.
     */
    public static MembersInjector<BMHistoryRecordImageActivity> create(Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider, Provider<BMHistoryRecordImagePresenter> mPresenterProvider,
            Provider<BMUserStorage> mActivityUserStorageProvider) {
        return new BMHistoryRecordImageActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mActivityUserStorageProvider);
    }

    /**
     * Calls get() once per provider on each injection, base-class fields first.
     */
    @Override
    public void injectMembers(BMHistoryRecordImageActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUserStorage(instance, mActivityUserStorageProvider.get());
    }

    /**
     * Writes the field directly, so mPresenter must not be private.
     */
    public static void injectMPresenter(BMHistoryRecordImageActivity instance,
            BMHistoryRecordImagePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    /**
     * Sets the activity's own mUserStorage, not the one declared in BaseActivity.
     */
    public static void injectMUserStorage(BMHistoryRecordImageActivity instance, BMUserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
