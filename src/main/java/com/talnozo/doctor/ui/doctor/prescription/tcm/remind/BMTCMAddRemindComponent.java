/*
 * Declares the per-activity injection graph for BMTCMAddRemindActivity, drawing bindings from
 * ApplicationComponent and ActivityModule. bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMTCMAddRemindComponent {
    void bm_inject(BMTCMAddRemindActivity bmTCMAddRemindActivity);
}
