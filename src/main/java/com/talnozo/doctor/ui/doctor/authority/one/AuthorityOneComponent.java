/*
 * Dagger component that injects the authority-one activity's members, per activity scope, using
 * objects from the application component.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AuthorityOneComponent {

    /**
     * Fills the activity's injected fields; it must run before those fields are used.
     */
    void bm_inject(BMAuthorityOneActivity BMAuthorityOneActivity);
}
