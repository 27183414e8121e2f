/*
 * Dagger component for the add-time screen at activity scope, drawing its bindings from
 * ApplicationComponent; bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMServiceAddTimeComponent {
  void bm_inject(BMServiceAddTimeActivity activity);
}
