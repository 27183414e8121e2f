/*
 * Dagger component for the account screen that depends on the application component and uses the
 * activity module; bm_inject fills a BMMyAccountActivity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMyAccountComponent {
    void bm_inject(BMMyAccountActivity activity);
}
