/*
 * Declares an activity-scoped Dagger component that depends on ApplicationComponent for its shared
 * objects and can inject a BMVerifiedPhoneActivity.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    modules = ActivityModule.class,
    dependencies = ApplicationComponent.class
)
public interface BMVerifiedPhoneComponent {
  /**
   * Fills the activity's injectable fields and must run before the activity uses its presenter.
   */
  void bm_inject(BMVerifiedPhoneActivity activity);
}
