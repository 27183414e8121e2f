/*
 * Declares the activity-scoped injector for BMAuthorityThreeActivity, drawing its bindings from
 * ApplicationComponent. DaggerBMAuthorityThreeComponent implements it, and bm_inject fills the
 * activity's fields.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAuthorityThreeComponent {
    void bm_inject(BMAuthorityThreeActivity activity);
}
