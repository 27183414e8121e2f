/*
 * Per-activity Dagger component that draws bindings from ApplicationComponent and ActivityModule;
 * bm_inject runs member injection on the given activity.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface BMH5FirstComponent {
  void bm_inject(BMH5FirstActivity activity);
}
