/*
 * The Dagger component for this screen, scoped per activity, taking its bindings from
 * ApplicationComponent and ActivityModule. Its overloaded bm_inject methods inject the activity
 * and each of the three tab fragments, so one component instance serves the whole screen.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalCombinationFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackageFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalSingleFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface BMPhysicalExaminationComponent {

    void bm_inject(BMPhysicalExaminationActivity activity);
    void bm_inject(BMPhysicalCombinationFragment fragment);
    void bm_inject(BMPhysicalPackageFragment fragment);
    void bm_inject(BMPhysicalSingleFragment fragment);
}
