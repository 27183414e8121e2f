/*
 * Supplies the Activity it was built with to the Dagger graph, scoped with @PerActivity so each
 * Activity component gets that one instance.
 */
package com.talnozo.doctor.injector.module;

import android.app.Activity;

import com.talnozo.doctor.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 子 Activity 的模块，提供当前 Activity
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
