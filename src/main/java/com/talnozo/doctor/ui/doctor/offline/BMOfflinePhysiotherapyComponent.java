/*
 * Declares the per-activity injector for the physiotherapy-list activity, which draws its
 * dependencies from ApplicationComponent and lists ActivityModule as its module.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMOfflinePhysiotherapyComponent {

    void bm_inject(BMOfflinePhysiotherapyActivity activity);
}
