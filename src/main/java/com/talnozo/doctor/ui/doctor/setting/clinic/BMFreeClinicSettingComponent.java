/*
 * Declares the activity-scoped injector for the free-clinic screen; it draws bindings from
 * ApplicationComponent plus ActivityModule, and bm_inject fills the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMFreeClinicSettingComponent {
    void bm_inject(BMFreeClinicSettingActivity bmSettingActivity);
}
