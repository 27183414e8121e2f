/*
 * Declares the activity-scoped injector for the authentication screen. It depends on the
 * application component for shared services and offers one inject method for the activity and one
 * for each of its two page fragments.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthFragment;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BMDoctorAuthenticationMoudle.class})
public interface BMDoctorAuthenticationComponent {
    void inject(BMDoctorAuthenticationActivity bMDoctorAuthenticationActivity);

    void inject(BMDoctorAuthenticationFragment bmDoctorAuthenticationFragment);

    void inject(BMDoctorAuthenticationAuthFragment bmDoctorAuthenticationAuthFragment);
}
