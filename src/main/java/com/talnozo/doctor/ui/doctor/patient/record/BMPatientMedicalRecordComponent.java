/*
 * Dagger component with per-activity scope that takes its bindings from ApplicationComponent and
 * ActivityModule and fills the medical record activity's injected fields through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface BMPatientMedicalRecordComponent {
    void bm_inject(BMPatientMedicalRecordActivity activity);
}
