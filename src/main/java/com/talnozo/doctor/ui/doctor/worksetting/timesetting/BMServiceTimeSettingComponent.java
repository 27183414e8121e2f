/*
 * Dagger component for the time-setting screen, scoped per activity, that draws shared objects
 * from ApplicationComponent and fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMServiceTimeSettingComponent {

    // Must be called before the activity uses its injected presenter or base fields.
    void bm_inject(BMServiceTimeSettingActivity activity);

}
