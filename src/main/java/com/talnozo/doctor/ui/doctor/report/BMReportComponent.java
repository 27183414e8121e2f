/*
 * Dagger component that injects BMReportActivity, scoped per activity and depending on
 * ApplicationComponent for its bindings.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface BMReportComponent {
  void BM_inject(BMReportActivity reportActivity);
}
