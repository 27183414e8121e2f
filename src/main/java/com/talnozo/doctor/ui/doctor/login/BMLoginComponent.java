/*
 * Dagger component scoped per activity; it draws bindings from the application component and
 * ActivityModule and fills BMLoginActivity's fields through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface BMLoginComponent {

    void bm_inject(BMLoginActivity bmLoginActivity);

}
