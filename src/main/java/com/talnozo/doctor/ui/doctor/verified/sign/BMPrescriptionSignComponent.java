/*
 * Declares the per-activity Dagger component for the prescription-signing screen; it draws its
 * dependencies from ApplicationComponent and lists ActivityModule, and bm_inject fills the
 * activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {ActivityModule.class}
)
public interface BMPrescriptionSignComponent {
    void bm_inject(BMPrescriptionSignActivity activity);
}
