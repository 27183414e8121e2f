/*
 * Declares an activity-scoped component that takes its dependencies from ApplicationComponent and
 * ActivityModule. Its single method, bm_inject, fills a BMDoctorAddFActivity's fields.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMDoctorAddFComponent {
    void bm_inject(BMDoctorAddFActivity BMDoctorAddFActivity);
}
