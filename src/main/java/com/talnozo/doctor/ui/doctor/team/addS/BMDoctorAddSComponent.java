/*
 * Activity-scoped component that takes its dependencies from the application component and injects
 * a single activity type. Instances come from DaggerBMDoctorAddSComponent's builder.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMDoctorAddSComponent {
   void bm_inject(BMDoctorAddSActivity activity);
}
