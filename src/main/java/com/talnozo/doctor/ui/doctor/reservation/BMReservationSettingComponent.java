/*
 * Declares an activity-scoped Dagger component that depends on the application component and takes
 * the activity module; its one method fills the reservation setting activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
    modules = ActivityModule.class)
public interface BMReservationSettingComponent {
  void bm_inject(BMReservationSettingActivity target);
}
