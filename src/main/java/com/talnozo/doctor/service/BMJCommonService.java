package com.talnozo.doctor.service;

import cn.jpush.android.service.JCommonService;

// 极光推送服务
public class BMJCommonService extends JCommonService {
}
