/*
 * Dagger component for the quick reply screen, scoped per activity; it draws bindings from
 * ApplicationComponent and ActivityModule and fills the activity's injected fields through
 * bm_inject.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMQuickReplyComponent {
    void bm_inject(BMQuickReplyActivity activity);
}
