/*
 * An activity-scoped Dagger component that depends on the application component, uses the activity
 * module and injects the add-student activity.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface BMStudentAssistantAddComponent {
    void bm_inject(BMStudentAssistantAddActivity activity);
}
