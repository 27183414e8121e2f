/*
 * Dagger component scoped per activity that draws objects from ApplicationComponent and
 * ActivityModule and injects them into a graphic inquiry activity through bm_inject.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMGraphicInquiryComponent {
  void bm_inject(BMGraphicInquiryActivity activity);
}
