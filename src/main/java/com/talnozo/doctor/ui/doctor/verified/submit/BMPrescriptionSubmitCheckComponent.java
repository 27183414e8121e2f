/*
 * Declares the activity-scope injector, which takes its objects from the application component and
 * the activity module.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class}
)
public interface BMPrescriptionSubmitCheckComponent {

    // Fills the activity's injected fields. Call it before the activity uses its presenter.
    void bm_inject(BMPrescriptionSubmitCheckActivity prescriptionSubmitCheckActivity);
}
