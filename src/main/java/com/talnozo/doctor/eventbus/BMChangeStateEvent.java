package com.talnozo.doctor.eventbus;

/**
 * 状态变更通知，收到后刷新医生信息界面，不带数据。
 */
public class BMChangeStateEvent {
}
