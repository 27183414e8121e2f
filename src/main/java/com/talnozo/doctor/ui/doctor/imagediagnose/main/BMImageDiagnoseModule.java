/*
 * Dagger module that holds the activity instance; it declares no provider methods, so it adds no
 * bindings.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

@dagger.Module
public class BMImageDiagnoseModule {
    private BMImageDiagnoseActivity mActivity;

    public BMImageDiagnoseModule(BMImageDiagnoseActivity activity) {
        mActivity = activity;
    }
}
