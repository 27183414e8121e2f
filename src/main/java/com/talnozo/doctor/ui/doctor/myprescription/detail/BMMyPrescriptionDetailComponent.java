/*
 * Declares the activity-scoped injector for the prescription detail screen, drawing its bindings
 * from ApplicationComponent and ActivityModule.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * 处方详情页
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMyPrescriptionDetailComponent {

    /**
     * Fills the activity's injected fields; it must run before the activity uses its presenter or
     * user storage.
     */
    void BM_inject(BMMyPrescriptionDetailActivity activity);

}
