/*
 * Declares the per-activity injector for the edit screen. It takes shared objects from
 * ApplicationComponent and fills the activity's injectable fields through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMHistoryRecordDetailEditComponent {
    void bm_inject(BMHistoryRecordDetailEditActivity activity);
}
