/*
 * Activity-scoped Dagger component that draws its bindings from ApplicationComponent and
 * ActivityModule; bm_inject fills a BMAuthorityInfoActivity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAuthorityInfoComponent {
    void bm_inject(BMAuthorityInfoActivity activity);
}
