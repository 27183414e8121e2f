/*
 * Declares the activity-scoped injector for BMAuthorityTwoActivity, using ApplicationComponent
 * bindings. Its bm_inject fills that activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAuthorityTwoComponent {
    void bm_inject(BMAuthorityTwoActivity activity);
}
