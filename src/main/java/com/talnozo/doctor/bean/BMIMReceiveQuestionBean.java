/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.talnozo.doctor.bean;

public class BMIMReceiveQuestionBean {
}
