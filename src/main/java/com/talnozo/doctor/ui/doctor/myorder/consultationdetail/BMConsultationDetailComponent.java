/*
 * Dagger component, scoped per activity, that fills a consultation-detail activity's injected
 * members using objects from the application component.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMConsultationDetailComponent {

  void bm_inject(BMConsultationDetailActivity activity);

}
