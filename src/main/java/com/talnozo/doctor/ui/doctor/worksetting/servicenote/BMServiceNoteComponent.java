/*
 * Dagger component for the service-note screen at activity scope, depending on
 * ApplicationComponent; bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMServiceNoteComponent {
  void bm_inject(BMServiceNoteActivity activity);
}
