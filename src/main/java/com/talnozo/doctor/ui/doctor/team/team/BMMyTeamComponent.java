/*
 * Declares the activity-scoped Dagger component that depends on ApplicationComponent and injects a
 * BMMyTeamActivity; DaggerBMMyTeamComponent implements it.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface BMMyTeamComponent {
    void bm_inject(BMMyTeamActivity activity);
}
