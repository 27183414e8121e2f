/*
 * Declares the activity-scoped dependency graph for the prescription screen, built on the
 * application component plus the activity and prescription modules. The activity and four
 * fragments each get an injection method; a caller passes an already created instance so that its
 * presenter and base fields are filled.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailFragment;
import com.talnozo.doctor.ui.doctor.myprescription.ing.BMMyPrescriptionIngFragment;
import com.talnozo.doctor.ui.doctor.myprescription.success.BMMyPrescriptionSuccessFragment;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BMMyPrescriptionModule.class})
public interface BMMyPrescriptionComponent {

    void bm_inject(BMMyPrescriptionActivity activity);
    void bm_inject(BMMyPrescriptionIngFragment fragment);
    void bm_inject(BMMyPrescriptionFailFragment fragment);
    void bm_inject(BMMyPrescriptionWaitFragment fragment);
    void bm_inject(BMMyPrescriptionSuccessFragment fragment);

}
