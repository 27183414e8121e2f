/*
 * Per-activity Dagger component that takes its bindings from ApplicationComponent and has one
 * entry point, bm_inject, which fills the pharmacy selection activity's fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface BMPharmacySelectionComponent {

    void bm_inject(BMPharmacySelectionActivity bmPharmacySelectionActivity);
}
