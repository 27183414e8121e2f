/*
 * Declares the per-activity Dagger component that takes its bindings from ApplicationComponent and
 * fills the injected fields of BMFoundTeamActivity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMFoundTeamComponent {

    void bm_inject(BMFoundTeamActivity activity);

}
