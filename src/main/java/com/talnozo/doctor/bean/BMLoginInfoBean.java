/*
 * Read-only login result pairing the token with a doctor and an assistant object; either object
 * reads null if the response omits it.
 */
package com.talnozo.doctor.bean;

/**
 * 验证码登录的结果：医生或助理的信息和 token。
 */
public class BMLoginInfoBean {
    private String token;
    private BMHisDoctorBean hisDoctor;
    private BMHisAssistantBean hisAssistant;

    public String getToken() {
        return token;
    }

    public BMHisDoctorBean getHisDoctor() {
        return hisDoctor;
    }

    public BMHisAssistantBean getHisAssistant() {
        return hisAssistant;
    }
}
