/*
 * Dagger component for the search screen, scoped per activity, that takes bindings from the
 * application component and the activity module and injects the activity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = ActivityModule.class
)
public interface BMDoctorRecommendSearchComponent {

    void bm_inject(BMDoctorRecommendSearchActivity activity);
}
