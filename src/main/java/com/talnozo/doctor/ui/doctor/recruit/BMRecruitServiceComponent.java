/*
 * Scopes one injector per activity and takes shared bindings from ApplicationComponent; BM_inject
 * fills the activity's @Inject fields.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class})
public interface BMRecruitServiceComponent {

    void BM_inject(BMRecruitServiceActivity recruitServiceActivity);

}
