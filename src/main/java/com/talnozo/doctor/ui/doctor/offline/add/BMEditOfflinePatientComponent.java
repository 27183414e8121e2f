/*
 * Declares the per-activity injector for the offline patient editing activity, fed by
 * ApplicationComponent; bm_inject fills that activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class,dependencies = ApplicationComponent.class)
public interface BMEditOfflinePatientComponent {
    void bm_inject(BMEditOfflinePatientActivity activity);
}
