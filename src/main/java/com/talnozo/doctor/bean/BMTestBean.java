package com.talnozo.doctor.bean;

/**
 * Body of the test endpoint.
 */
public class BMTestBean {
}
