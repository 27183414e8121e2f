/*
 * Activity-scoped Dagger component for the questionnaire detail screen. It takes its bindings from
 * ApplicationComponent and ActivityModule and injects them into the activity's fields.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class,dependencies = ApplicationComponent.class)
public interface BMQuestionnaireDetailComponent {
    void bm_inject(BMQuestionnaireDetailActivity activity);
}
