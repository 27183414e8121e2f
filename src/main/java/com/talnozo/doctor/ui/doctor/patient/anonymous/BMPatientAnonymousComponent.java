/*
 * Declares the per-activity graph that injects the anonymous-patient activity from the application
 * component.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMPatientAnonymousComponent {

    /**
     * Fills the activity's injected fields, including its presenter.
     */
    void bm_inject(BMPatientAnonymousActivity activity);
}
