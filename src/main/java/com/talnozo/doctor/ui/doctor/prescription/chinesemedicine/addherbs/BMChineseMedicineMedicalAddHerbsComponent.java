/*
 * Declares the Dagger component for the add-herbs activity: it takes shared bindings from
 * ApplicationComponent, lists ActivityModule, and fills the activity's fields through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMChineseMedicineMedicalAddHerbsComponent {
    void bm_inject(BMChineseMedicineMedicalAddHerbsActivity activity);
}
