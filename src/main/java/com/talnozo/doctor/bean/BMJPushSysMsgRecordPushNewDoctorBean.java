package com.talnozo.doctor.bean;

//推送数据--新医生登录
public class BMJPushSysMsgRecordPushNewDoctorBean {
}
