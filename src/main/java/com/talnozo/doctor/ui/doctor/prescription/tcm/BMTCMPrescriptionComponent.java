/*
 * Dagger component for the prescription screen, with its objects living for one activity under
 * PerActivity. It takes app-wide bindings from ApplicationComponent and activity bindings from
 * ActivityModule. Each bm_inject overload fills the fields of one screen type: the activity or one
 * of three fragments.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1.BMChineseMedicineFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3.BMChineseWesternFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMTCMPrescriptionComponent {

    void bm_inject(BMTCMPrescriptionActivity bmHomeActivity);

    void bm_inject(BMChineseMedicineFragment bmChineseMedicineFragment);

    void bm_inject(BMChineseMedicineTemplateFragment bmChineseMedicineFragment);

    void bm_inject(BMChineseWesternFragment bmChineseMedicineFragment);
}
