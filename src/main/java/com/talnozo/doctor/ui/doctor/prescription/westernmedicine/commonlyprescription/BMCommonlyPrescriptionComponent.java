/*
 * Dagger component scoped to one activity: it takes app-wide bindings from ApplicationComponent
 * and ActivityModule, and bm_inject uses them to fill a BMCommonlyPrescriptionActivity's fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface BMCommonlyPrescriptionComponent {
    void bm_inject(BMCommonlyPrescriptionActivity bmCommonlyPrescriptionActivity);
}
