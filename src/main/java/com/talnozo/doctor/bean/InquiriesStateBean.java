package com.talnozo.doctor.bean;

/**
 * Consultation state between a patient and a doctor.
 */
public class InquiriesStateBean {
}
