/*
 * Wraps one list of BMChineseAddPrescriptionDrugsTcmDetails entries, which is set through the
 * constructor or the setter.
 */
package com.talnozo.doctor.bean.request;

import java.util.List;

public class BMChineseAddPrescriptionTemplateDrugs {
    /**
     * Field-based serializers such as Gson emit this field name,
     * hisPrescriptionTemplateTcmDetails, and not the shorter name the accessors use.
     */
    private List<BMChineseAddPrescriptionDrugsTcmDetails> hisPrescriptionTemplateTcmDetails;

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here.
     */
    public BMChineseAddPrescriptionTemplateDrugs(List<BMChineseAddPrescriptionDrugsTcmDetails> hisPrescriptionTemplateTcmDetails) {
        this.hisPrescriptionTemplateTcmDetails = hisPrescriptionTemplateTcmDetails;
    }

    public List<BMChineseAddPrescriptionDrugsTcmDetails> getHisPrescriptionTcmDetails() {
        return hisPrescriptionTemplateTcmDetails;
    }

    public void setHisPrescriptionTcmDetails(List<BMChineseAddPrescriptionDrugsTcmDetails> stringObjectList) {
        this.hisPrescriptionTemplateTcmDetails = stringObjectList;
    }
}
