/*
 * Per-activity Dagger component for the waiting-to-send screen. It draws its bindings from
 * ApplicationComponent and ActivityModule and exposes one injection method for
 * BMPrescriptionWaitSendActivity.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * 功能:中药待发送Component
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface BMPrescriptionWaitSendComponent {
    /**
     * Fills the activity's presenter, user storage and base fields.
     */
    void bm_inject(BMPrescriptionWaitSendActivity activity);
}
