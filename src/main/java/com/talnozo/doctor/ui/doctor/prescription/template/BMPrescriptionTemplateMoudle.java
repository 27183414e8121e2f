/*
 * Module for the prescription-template component that holds the activity passed to its constructor
 * and declares no providers.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import dagger.Module;

@Module
public class BMPrescriptionTemplateMoudle {
    private BMPrescriptionTemplateActivity mActivity;

    public BMPrescriptionTemplateMoudle(BMPrescriptionTemplateActivity activity) {
        mActivity = activity;
    }
}
