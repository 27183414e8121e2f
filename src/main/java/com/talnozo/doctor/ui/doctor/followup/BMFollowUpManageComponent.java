/*
 * Declares the activity-scoped Dagger component that takes its bindings from the application
 * component and injects the follow-up management activity.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMFollowUpManageComponent {
    void bm_inject(BMFollowUpManageActivity loginActivity);
}
