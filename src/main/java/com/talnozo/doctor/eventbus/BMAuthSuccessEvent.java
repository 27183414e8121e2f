package com.talnozo.doctor.eventbus;

/**
 * 认证成功的通知，收到后重新拉取医生信息，不带数据。
 */
public class BMAuthSuccessEvent {
}
