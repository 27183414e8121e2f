/*
 * Declares the per-activity injection component for the notice list. Its bindings come from
 * ApplicationComponent, and bm_inject fills a BMMyNoticeMainActivity's fields.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface BMMyNoticeMainComponent {

    void bm_inject(BMMyNoticeMainActivity activity);

}
