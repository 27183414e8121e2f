/*
 * Declares the activity-scoped injector for the work-setting screen, built on ApplicationComponent
 * and ActivityModule; bm_inject fills an activity's fields.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMWorkSettingComponent {
    void bm_inject(BMWorkSettingActivity activity);
}
