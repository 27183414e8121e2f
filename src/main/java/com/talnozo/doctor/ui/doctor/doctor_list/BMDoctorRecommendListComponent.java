/*
 * Dagger component scoped per activity: it takes app-wide bindings from ApplicationComponent and
 * activity bindings from ActivityModule, and the activity passes itself to bm_inject to receive
 * its fields.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMDoctorRecommendListComponent {
    void bm_inject(BMDoctorRecommendListActivity activity);
}
