/*
 * Dagger component, scoped per activity, that draws shared services from the application component
 * and injects the patient-management activity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMPatientManageComponent {
    void bm_inject(BMPatientManageActivity activity);
}
