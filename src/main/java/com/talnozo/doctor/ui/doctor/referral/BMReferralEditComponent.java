/*
 * Dagger component, scoped per activity, that injects the referral edit screen using bindings from
 * ApplicationComponent.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMReferralEditComponent {
    void BM_inject(BMReferralEditActivity activity);
}
