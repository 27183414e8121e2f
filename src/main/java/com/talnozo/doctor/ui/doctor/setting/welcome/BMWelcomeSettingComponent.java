/*
 * Declares the per-activity component that injects the welcome-setting activity, drawing its
 * bindings from the application component and the activity module.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface BMWelcomeSettingComponent {
    void bm_inject(BMWelcomeSettingActivity activity);
}
