/*
 * Activity-scoped injection component that takes its dependencies from the application component.
 * It can inject the main activity and the home and mine fragments.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMAssistantHomeFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.mine.BMAssistantMineFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, BMAssistantMainModule.class})
public interface BMAssistantMainComponent {
    // The overload used is chosen by the static type of the argument passed.
    void bm_inject(BMAssistantMainActivity activity);

    void bm_inject(BMAssistantHomeFragment fragment);

    void bm_inject(BMAssistantMineFragment fragment);

}
