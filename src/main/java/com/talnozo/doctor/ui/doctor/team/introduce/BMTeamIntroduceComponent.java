/*
 * Declares the per-activity Dagger component that draws bindings from ApplicationComponent and
 * performs field injection on BMTeamIntroduceActivity via bm_inject.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMTeamIntroduceComponent {

    void bm_inject(BMTeamIntroduceActivity activity);

}
