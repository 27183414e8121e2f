package com.talnozo.doctor.bean;

/**
 * 提示消息的内容。
 */
public class BMTipExtra {
}
