package com.talnozo.doctor.eventbus;

/**
 * 极光别名设置完成的通知，只作信号，不带数据。
 */
public class BMAliasOperatorEvent {
}
