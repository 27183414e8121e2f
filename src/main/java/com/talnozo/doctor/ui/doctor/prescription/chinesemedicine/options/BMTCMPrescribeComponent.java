/*
 * Declares an activity-scoped component that depends on the application component, includes
 * ActivityModule, and exposes bm_inject to fill a BMTCMPrescribeActivity's fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
@PerActivity
public interface BMTCMPrescribeComponent {

    void bm_inject(BMTCMPrescribeActivity tcmPrescribeActivity);
}
