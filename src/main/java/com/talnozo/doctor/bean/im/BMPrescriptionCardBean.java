/*
 * Declares an empty bean type with no fields, accessors or behavior.
 */
package com.talnozo.doctor.bean.im;

public class BMPrescriptionCardBean {
}
