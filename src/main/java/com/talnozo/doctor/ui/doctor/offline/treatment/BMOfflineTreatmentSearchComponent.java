/*
 * Activity-scoped Dagger component that injects the search screen, drawing bindings from
 * ApplicationComponent and ActivityModule.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMOfflineTreatmentSearchComponent {

	/**
	 * Fills the activity's injected fields.
	 */
	void bm_inject(BMOfflineTreatmentSearchActivity activity);

}
