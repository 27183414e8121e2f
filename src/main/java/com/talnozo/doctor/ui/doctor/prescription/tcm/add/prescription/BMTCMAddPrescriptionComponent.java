/*
 * Declares the per-activity Dagger component that takes its bindings from ApplicationComponent,
 * and whose single method injects a BMTCMAddPrescriptionActivity.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface BMTCMAddPrescriptionComponent {
  void bm_inject(BMTCMAddPrescriptionActivity activity);
}
