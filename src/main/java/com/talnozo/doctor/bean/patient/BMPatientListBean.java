package com.talnozo.doctor.bean.patient;

/**
 * Patients found by name (older endpoint; BMPatientListNewBean is the one in use).
 */
public class BMPatientListBean {
}
