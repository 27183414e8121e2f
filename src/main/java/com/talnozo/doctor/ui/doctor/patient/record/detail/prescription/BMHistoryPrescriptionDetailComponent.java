/*
 * Per-activity scoped Dagger component that draws on the application component and ActivityModule
 * to inject the prescription detail activity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMHistoryPrescriptionDetailComponent {
    void bm_inject(BMHistoryPrescriptionDetailActivity activity);
}
