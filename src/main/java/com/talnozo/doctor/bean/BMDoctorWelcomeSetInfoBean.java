/*
 * Holds the welcome setting, read-only: a switch flag and the message text.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

/**
 * 医生的欢迎语设置；会放进 Bundle，所以是 Serializable。
 */
public class BMDoctorWelcomeSetInfoBean implements Serializable {
    /**
     * This is an int, so an absent flag reads as 0.
     */
    private int opeanWelMsg; // 1 表示开启欢迎语
    private String welcomeMsg;

    public int getOpeanWelMsg() {
        return opeanWelMsg;
    }

    public String getWelcomeMsg() {
        return welcomeMsg;
    }
}
