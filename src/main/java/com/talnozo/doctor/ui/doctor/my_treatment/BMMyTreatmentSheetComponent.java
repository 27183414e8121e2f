/*
 * Declares the activity-scoped injector for the treatment sheet list screen, built on an
 * ApplicationComponent plus ActivityModule. bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMMyTreatmentSheetComponent {
    void bm_inject(BMMyTreatmentSheetActivity my);
}
