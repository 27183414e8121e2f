package com.talnozo.doctor.bean.request;

/**
 * One herb line of the add-TCM-template request body (BMChineseAddPrescriptionTemplateDrugs).
 */
public class BMChineseAddPrescriptionDrugsTcmDetails {
}
