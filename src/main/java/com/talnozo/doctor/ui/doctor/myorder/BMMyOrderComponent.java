/*
 * Declares the activity-scoped injector for the my-order activity and its consultation and
 * prescription order fragments. It takes bindings from ApplicationComponent and lists
 * ActivityModule.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.myorder.consultation.BMConsultationOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.prescription.BMPrescriptionOrderFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMyOrderComponent {

    /**
     * The overloads are chosen by the argument's static type, so a caller holding a supertype
     * reference will not compile.
     */
    void bm_inject(BMMyOrderActivity activity);

    void bm_inject(BMConsultationOrderFragment fragment);

    void bm_inject(BMPrescriptionOrderFragment fragment);
}
