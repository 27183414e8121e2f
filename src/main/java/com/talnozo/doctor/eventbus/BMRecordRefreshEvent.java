package com.talnozo.doctor.eventbus;

/**
 * 记录需要刷新的通知，不带数据。
 */
public class BMRecordRefreshEvent {
}
