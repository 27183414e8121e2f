/*
 * Declares the activity-scoped injector for BMH5SecondActivity, which takes its bindings from
 * ApplicationComponent; bm_inject fills the activity's injectable fields.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class, modules = ActivityModule.class
)
public interface BMH5SecondComponent {
    void bm_inject(BMH5SecondActivity activity);
}
