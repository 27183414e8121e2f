/*
 * Declares the activity-scoped injector that takes its bindings from the application component and
 * fills a PDF reader activity's fields.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMPDFReaderComponent {

    void bm_inject(PDFReaderActivity activity);

}
