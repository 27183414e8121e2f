/*
 * Activity-scoped Dagger component that draws its bindings from the application component and
 * ActivityModule, and fills a message center activity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMMessageCenterComponent {

    void bm_inject(BMMessageCenterActivity activity);
}
