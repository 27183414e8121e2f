/*
 * Dagger component for the add-template activity, scoped per activity, which takes bindings from
 * ApplicationComponent and ActivityModule; bm_inject fills an activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAddCommonlyTempalteComponent {
    void bm_inject(BMAddCommonlyTempalteActivity activity);
}
