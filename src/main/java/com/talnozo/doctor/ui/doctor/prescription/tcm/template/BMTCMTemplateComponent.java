/*
 * Declares the per-activity injection graph for the template screen and its three tab fragments.
 * It depends on ApplicationComponent for its objects. The activity builds one instance and exposes
 * it through getComponent, and each bm_inject overload fills the fields of one type.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicsTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface BMTCMTemplateComponent {

    void bm_inject(BMTCMTemplateActivity instance);
    void bm_inject(BMHistoryTemplateFragment instance);
    void bm_inject(BMCommonUseTemplateFragment instance);
    void bm_inject(BMClassicsTemplateFragment instance);


}
