/*
 * Activity-scoped Dagger graph for BMHealthCareActivity, built from ApplicationComponent and
 * ActivityModule; bm_inject fills the activity's @Inject fields.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface BMHealthCareComponent {

    void bm_inject(BMHealthCareActivity activity);
}
