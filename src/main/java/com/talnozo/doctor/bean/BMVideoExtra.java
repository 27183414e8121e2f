package com.talnozo.doctor.bean;

/**
 * 视频问诊消息的内容。
 */
public class BMVideoExtra {
}
