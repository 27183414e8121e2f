package com.talnozo.doctor.ui;

// MVP模式中的View基类
public interface BaseView {
    // 请求错误
    void bm_onError(Throwable e);
}
