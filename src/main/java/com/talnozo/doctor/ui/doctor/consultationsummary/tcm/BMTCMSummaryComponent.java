/*
 * Dagger component for the TCM summary screen. It is scoped @PerActivity, takes its objects from
 * ApplicationComponent, and bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMTCMSummaryComponent {

    void bm_inject(BMTCMSummaryActivity mActivity);

}
