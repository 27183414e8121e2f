/*
 * Dagger component with a per-activity scope that draws on the application component and the
 * activity module to inject the record detail activity.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMHistoryRecordDetailComponent {

    void bm_inject(BMHistoryRecordDetailActivity activity);
}
