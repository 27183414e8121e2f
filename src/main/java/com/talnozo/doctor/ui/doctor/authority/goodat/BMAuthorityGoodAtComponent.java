/*
 * Declares an activity-scoped component that depends on ApplicationComponent and ActivityModule
 * and has one method that injects BMAuthorityGoodAtActivity.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface BMAuthorityGoodAtComponent {
    void inject(BMAuthorityGoodAtActivity activity);
}
