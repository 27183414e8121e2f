/*
 * Declares the per-activity injector that depends on ApplicationComponent and lists ActivityModule
 * as its module.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMQuickAddPrescribeSuccessComponent {

    void bm_inject(BMQuickAddPrescribeSuccessActivity activity);
}
