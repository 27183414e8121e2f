package com.talnozo.doctor.bean;

/**
 * 字典列表。
 */
public class BMDictListBean {
}
