/*
 * Dagger component for the assistant list screen, scoped per activity, that takes its bindings
 * from ApplicationComponent and injects the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMStudentAssistantComponent {
    void bm_inject(BMStudentAssistantActivity activity);
}
