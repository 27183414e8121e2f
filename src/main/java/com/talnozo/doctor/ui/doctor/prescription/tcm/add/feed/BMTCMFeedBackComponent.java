/*
 * Per-activity-scoped Dagger component that draws its bindings from the application component and
 * ActivityModule; its one method injects the feed-back activity.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMTCMFeedBackComponent {

    void bm_inject(BMTCMFeedBackActivity activity);
}
