/*
 * Dagger component, scoped per activity, that builds the activity's dependencies from
 * ApplicationComponent and ActivityModule and injects them through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
@PerActivity
public interface BMPhysicalImproveInformationComponent {
    void bm_inject(BMPhysicalImproveInformationActivity activity);
}
