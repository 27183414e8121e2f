/*
 * Dagger module that only stores the main activity given to its constructor; it declares no
 * provider methods.
 */
package com.talnozo.doctor.ui.doctor.main;

import dagger.Module;

@Module
public class BMMainModule {
    /**
     * activity
     */
    private BMMainActivity mActivity;

    /**
     * 构造
     *
     * @param activity activity
     */
    public BMMainModule(BMMainActivity activity) {
        this.mActivity = activity;
    }
}
