/*
 * Declares an activity-scoped component that depends on ApplicationComponent, uses ActivityModule,
 * and injects BMConsultationSummaryActivity.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMConsultationSummaryComponent {
    void bm_inject(BMConsultationSummaryActivity activity);
}
