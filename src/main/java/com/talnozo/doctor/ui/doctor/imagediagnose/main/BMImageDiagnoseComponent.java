/*
 * Dagger component for the image-diagnosis screen, scoped per activity and built on the
 * application component plus ActivityModule and BMImageDiagnoseModule. One component instance can
 * inject the activity and its three tab fragments, so objects scoped @PerActivity are shared among
 * all four.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageing.BMImageDiagnoseIngFragment;

import dagger.Component;

/**
 * 影像诊断主页面
 **/
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BMImageDiagnoseModule.class})
public interface BMImageDiagnoseComponent {

    void bm_inject(BMImageDiagnoseActivity bm_activity);
    void bm_inject(BMImageDiagnoseDaiFragment bm_imageDiagnoseDaiFragment);
    void bm_inject(BMImageDiagnoseIngFragment bm_imageDiagnoseIngFragment);
    void bm_inject(BMImageDiagnoseEndFragment bm_imageDiagnoseEndFragment);
}
