/*
 * Dagger component for the login code screen, scoped per activity; it takes ActivityModule, pulls
 * other dependencies from ApplicationComponent, and its only entry point injects
 * BMCodeOneLoginActivity.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface BMCodeOneLoginComponent {

	void bm_inject(BMCodeOneLoginActivity activity);
}
