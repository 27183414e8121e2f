package com.talnozo.doctor.eventbus;

/**
 * 医生信息需要重新加载的通知，不带数据。
 */
public class BMRefreshInfoEvent {
}
