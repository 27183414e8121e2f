package com.talnozo.doctor.ui;

// MVP模式中的Presenter基类
public interface BasePresenter<T extends BaseView> {

    // 关联view
    void attachView(T view);

    // 断开关联
    void detachView();
}
