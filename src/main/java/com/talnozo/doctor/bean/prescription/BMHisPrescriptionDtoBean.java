package com.talnozo.doctor.bean.prescription;

/**
 * A prescription as returned by the prescription-by-patient and prescription-by-id calls.
 */
public class BMHisPrescriptionDtoBean {
}
