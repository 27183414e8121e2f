package com.talnozo.doctor.eventbus;

/**
 * CA 认证完成的通知，不带数据。
 */
public class BMCACertificationNoticeEvent {
}
