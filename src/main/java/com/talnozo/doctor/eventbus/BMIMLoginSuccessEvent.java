package com.talnozo.doctor.eventbus;

/**
 * IM 登录成功的通知，不带数据。
 */
public class BMIMLoginSuccessEvent {
}
