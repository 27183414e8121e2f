/*
 * Declares the activity-scoped injector for the advice activity, whose dependencies come from
 * ApplicationComponent. bm_inject fills that activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface BMChineseMedicineMedicalAdviceComponent {

    void bm_inject(BMChineseMedicineMedicalAdviceActivity activity);

}
