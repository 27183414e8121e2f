/*
 * Dagger component, scoped per activity, that injects BMPatientCommentActivity using bindings from
 * ApplicationComponent and ActivityModule.
 */
package com.talnozo.doctor.ui.doctor.comment;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface BMPatientCommentComponent {

  void bm_inject(BMPatientCommentActivity activity);
}
