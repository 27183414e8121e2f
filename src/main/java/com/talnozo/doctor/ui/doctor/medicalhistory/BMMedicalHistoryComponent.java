/*
 * Declares the activity-scoped Dagger component for the medical-history screen. It takes its
 * bindings from ApplicationComponent, and bm_inject fills an activity's injectable fields.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMedicalHistoryComponent {

    void bm_inject(BMMedicalHistoryActivity activity);

}
