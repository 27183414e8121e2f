package com.talnozo.doctor.bean;

//HIS登录token
public class BMHisAppLoginBody {
}
