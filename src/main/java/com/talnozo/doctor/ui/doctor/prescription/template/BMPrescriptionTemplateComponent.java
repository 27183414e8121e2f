/*
 * Declares the activity-scoped injector for the prescription-template screen, which takes
 * application-wide objects from ApplicationComponent and injects the template activity and three
 * fragments. The bm_inject overload is chosen by the static type of its argument, so callers must
 * pass the concrete activity or fragment class.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese.BMCommonlyPrescriptionChineseFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicineFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BMPrescriptionTemplateMoudle.class})
public interface BMPrescriptionTemplateComponent {
    void bm_inject(BMPrescriptionTemplateActivity bmPrescriptionTemplateActivity);

    void bm_inject(BMCommonlyPrescriptionChineseFragment bmCommonlyPrescriptionChineseFragment);

    void bm_inject(BMCommonlyPrescriptionWesternFragment bmCommonlyPrescriptionWesternFragment);

    void bm_inject(BMCommonlyWesternMedicineFragment bmCommonlyWesternMedicineFragment);
}
