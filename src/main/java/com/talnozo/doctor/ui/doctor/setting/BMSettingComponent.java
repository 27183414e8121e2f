/*
 * Activity-scoped Dagger component that draws bindings from ApplicationComponent and
 * ActivityModule; bm_inject fills the injected fields of BMSettingActivity.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMSettingComponent {
    void bm_inject(BMSettingActivity baseActivity);
}
