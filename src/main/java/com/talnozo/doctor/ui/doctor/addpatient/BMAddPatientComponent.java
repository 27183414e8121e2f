/*
 * Declares the activity-scoped injector for BMAddPatientActivity, built on ApplicationComponent;
 * bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMAddPatientComponent {

    void bm_inject(BMAddPatientActivity activity);
}
