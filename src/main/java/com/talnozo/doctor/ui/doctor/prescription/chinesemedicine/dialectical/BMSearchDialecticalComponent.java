/*
 * Declares the per-activity injection graph for the search screen, built on ApplicationComponent
 * and ActivityModule and exposing bm_inject to fill the activity.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * 搜索辨证
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface BMSearchDialecticalComponent {

    void bm_inject(BMSearchDialecticalActivity activity);
}
