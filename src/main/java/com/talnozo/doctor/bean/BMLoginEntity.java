package com.talnozo.doctor.bean;

/**
 * 账号密码登录的结果。
 */
public class BMLoginEntity {
}
