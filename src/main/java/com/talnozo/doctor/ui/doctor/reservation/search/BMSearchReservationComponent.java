/*
 * Declares the per-activity component that takes ApplicationComponent as a dependency and uses
 * ActivityModule. Its bm_inject fills the search activity's fields.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class}, dependencies = ApplicationComponent.class)
public interface BMSearchReservationComponent {
    void bm_inject(BMSearchReservationActivity activity);
}
