/*
 * Declares an activity-scoped injector that takes its bindings from ApplicationComponent and
 * exposes one method to fill a BMVerifiedFaceActivity's fields.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class,
        dependencies = ApplicationComponent.class)
public interface BMVerifiedFaceComponent {
    void bm_inject(BMVerifiedFaceActivity activity);
}
