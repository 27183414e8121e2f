/*
 * Dagger component for the wait-video screen that depends on ApplicationComponent and installs
 * ActivityModule; bm_inject sets the activity's @Inject fields.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMWaitVideoListComponent {
    void bm_inject(BMWaitVideoListActivity activity);
}
