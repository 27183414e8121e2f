/*
 * Per-activity Dagger component that builds the notice editor's dependencies from
 * ApplicationComponent and ActivityModule; bm_inject fills the activity's @Inject fields.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMAddNewNoticeComponent {

    void bm_inject(BMAddNewNoticeActivity activity);
}
