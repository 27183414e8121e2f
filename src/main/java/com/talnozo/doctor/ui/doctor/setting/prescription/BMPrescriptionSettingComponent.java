/*
 * Dagger component, scoped per activity, that takes shared objects from ApplicationComponent and
 * injects them into the prescription setting activity.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMPrescriptionSettingComponent {
    void bm_inject(BMPrescriptionSettingActivity activity);
}
