/*
 * Declares the activity-scoped Dagger component for the password-change screen, built on
 * ApplicationComponent and ActivityModule, with bm_inject filling the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMModifyPasswordComponent {
    void bm_inject(BMModifyPasswordActivity activity);
}
