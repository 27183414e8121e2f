/*
 * Activity-scoped Dagger component that draws shared bindings from the application component plus
 * ActivityModule and injects the team screen activity.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMyDoctorTeamComponent {
    void bm_inject(BMMyDoctorTeamActivity myDoctorTeamActivity);
}
