/*
 * Both refund rules are kept as strings, so a caller that needs the hours must parse them and must
 * handle null or non-numeric text itself.
 */
package com.talnozo.doctor.bean;

/**
 * App 配置信息（启动时读取，保存在 MyApplication.configInfoBean）。
 */
public class AppConfigInfoBean {
    private String sysTextAcceptRule; // 图文问诊多少小时未答复自动退款
    private String sysVideoAcceptRule; // 视频问诊多少小时未接诊自动退款

    public String getSysTextAcceptRule() {
        return sysTextAcceptRule;
    }

    public String getSysVideoAcceptRule() {
        return sysVideoAcceptRule;
    }
}
