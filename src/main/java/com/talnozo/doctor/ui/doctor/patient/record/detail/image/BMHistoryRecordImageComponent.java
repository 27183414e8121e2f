/*
 * Declares the activity-scoped injector that fills a BMHistoryRecordImageActivity, taking its
 * dependencies from ApplicationComponent and listing ActivityModule as a module.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMHistoryRecordImageComponent {

    void bm_inject(BMHistoryRecordImageActivity bmHistoryRecordImageActivity);

}
