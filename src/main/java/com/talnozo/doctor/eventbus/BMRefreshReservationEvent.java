package com.talnozo.doctor.eventbus;

/**
 * 预约设置变更后刷新列表的通知，不带数据。
 */
public class BMRefreshReservationEvent {
}
