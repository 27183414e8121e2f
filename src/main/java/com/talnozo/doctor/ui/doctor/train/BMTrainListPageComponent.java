/*
 * Dagger component for the train list screen: it takes its dependencies from ApplicationComponent,
 * lists ActivityModule, and fills BMTrainListPageActivity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface BMTrainListPageComponent {

    // Sets the activity's injectable fields; call it before the activity uses its presenter.
    void BM_inject(BMTrainListPageActivity activity);

}
