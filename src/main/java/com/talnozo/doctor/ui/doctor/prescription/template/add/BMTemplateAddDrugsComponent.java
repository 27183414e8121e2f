/*
 * Builds one injection graph per drug-picker activity from the application component and an
 * ActivityModule; the activity then calls bm_inject on it.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * Activity-scoped graph of the drug picker used by the template screens; shared objects come from
 * ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMTemplateAddDrugsComponent {
    void bm_inject(BMTemplateAddDrugsActivity activity);
}
