/*
 * Dagger component that injects BMTCMAddHerbsActivity at activity scope. It draws bindings from
 * ActivityModule and from an ApplicationComponent that must be supplied when the component is
 * built.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * Needs an ApplicationComponent from outside; the builder refuses to build without it.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface BMTCMAddHerbsComponent {

    void bm_inject(BMTCMAddHerbsActivity mActivity);
}
