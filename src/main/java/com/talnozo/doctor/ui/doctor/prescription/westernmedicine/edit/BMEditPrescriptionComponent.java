/*
 * Declares the per-activity Dagger component for the edit-prescription screen. It takes its
 * bindings from ApplicationComponent, lists ActivityModule, and fills an activity's injected
 * fields through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMEditPrescriptionComponent {

    void bm_inject(BMEditPrescriptionActivity prescriptionActivity);

}
