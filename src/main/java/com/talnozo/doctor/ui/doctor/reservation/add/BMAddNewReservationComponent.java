/*
 * Dagger component for this screen: it takes bindings from ApplicationComponent and
 * ActivityModule, and bm_inject fills the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity @Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAddNewReservationComponent {

    void bm_inject(BMAddNewReservationActivity activity);
}
