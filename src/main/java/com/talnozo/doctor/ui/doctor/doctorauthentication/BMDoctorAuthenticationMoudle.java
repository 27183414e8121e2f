/*
 * Module built with the activity and holding a reference to it. It declares no provider methods.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import dagger.Module;

@Module
public class BMDoctorAuthenticationMoudle {
    private BMDoctorAuthenticationActivity mActivity;
    public BMDoctorAuthenticationMoudle(BMDoctorAuthenticationActivity activity) {
        mActivity = activity;
    }
}
