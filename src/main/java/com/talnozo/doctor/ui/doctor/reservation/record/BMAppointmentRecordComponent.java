/*
 * Declares the per-activity injector for the record screen, built on the application component
 * plus ActivityModule. The activity and each BMAppointmentRecordStateFragment call the matching
 * bm_inject overload.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.reservation.record.fragment.BMAppointmentRecordStateFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = ActivityModule.class)
public interface BMAppointmentRecordComponent {

    void bm_inject(BMAppointmentRecordActivity mactive);
    void bm_inject(BMAppointmentRecordStateFragment fragment);
}
