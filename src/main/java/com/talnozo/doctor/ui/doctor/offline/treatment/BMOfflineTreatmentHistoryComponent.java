/*
 * Dagger component scoped per activity that combines application bindings with the activity module
 * to inject the treatment history activity.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMOfflineTreatmentHistoryComponent {
    void bm_inject(BMOfflineTreatmentHistoryActivity activity);
}
