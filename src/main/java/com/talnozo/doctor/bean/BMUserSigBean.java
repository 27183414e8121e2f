/*
 * Declares an empty class with no fields or methods.
 */
package com.talnozo.doctor.bean;

public class BMUserSigBean {
}
