/*
 * Fills the injectable fields of a BMServiceAddTimeActivity through Dagger's MembersInjector
 * contract: the three providers are kept at construction, and each injectMembers call takes one
 * value from each and writes it into the activity, the two base-activity fields first and then the
 * presenter.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMServiceAddTimeActivity_MembersInjector implements MembersInjector<BMServiceAddTimeActivity> {
    private final Provider<BMSPUtil> mSPUtilProvider;

    private final Provider<BMUserStorage> mUserStorageProvider;

    private final Provider<BMServiceAddTimePresenter> mPresenterProvider;

    public BMServiceAddTimeActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
                                                    Provider<BMUserStorage> mUserStorageProvider,
                                                    Provider<BMServiceAddTimePresenter> mPresenterProvider) {
        this.mSPUtilProvider = mSPUtilProvider;
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BMServiceAddTimeActivity> create(
            Provider<BMSPUtil> mSPUtilProvider,
            Provider<BMUserStorage> mUserStorageProvider,
            Provider<BMServiceAddTimePresenter> mPresenterProvider) {
        return new BMServiceAddTimeActivity_MembersInjector(
                mSPUtilProvider, mUserStorageProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(BMServiceAddTimeActivity instance) {
        // The base-class fields are set through BaseActivity_MembersInjector. get() is called
        // again on every injection, so whether instances are shared depends on each provider.
        BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * This writes the field directly, so mPresenter must be visible from this package. Being
     * static, it can set the presenter alone.
     */
    public static void injectMPresenter(BMServiceAddTimeActivity instance, BMServiceAddTimePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
