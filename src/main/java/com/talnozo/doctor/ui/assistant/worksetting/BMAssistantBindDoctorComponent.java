/*
 * Per-activity Dagger component that takes its bindings from ApplicationComponent and
 * ActivityModule; its single method injects the bound-doctor activity.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAssistantBindDoctorComponent {

    void bm_inject(BMAssistantBindDoctorActivity activity);
}
