package com.talnozo.doctor.bean;

/**
 * IM 自定义消息的基类，具体内容在子类的 content 中。
 */
public class BMIMBaseMessage {
}
