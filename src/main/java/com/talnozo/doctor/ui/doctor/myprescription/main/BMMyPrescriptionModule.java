/*
 * Dagger module that keeps the activity it was built with but provides no bindings.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import dagger.Module;

@Module
public class BMMyPrescriptionModule {

    private BMMyPrescriptionActivity mActivity;

    public BMMyPrescriptionModule(BMMyPrescriptionActivity activity) {
        mActivity = activity;
    }


}
