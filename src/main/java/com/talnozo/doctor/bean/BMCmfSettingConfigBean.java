package com.talnozo.doctor.bean;

/**
 * 疗程管理费的配置，目前没有读取任何字段。
 */
public class BMCmfSettingConfigBean {
}
