package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

/**
 * Description: 人脸识别认证页二合约类
 */
public interface BMH5SecondContract {

    /**
     * 表现层
     */
    interface View extends BaseView {

        /**
         * 获取Code信息成功
         */
        void bm_caFaceThirdCodeSuccess(String bm_code);

        /**
         * 加载失败
         * @param e
         */
        void bm_onError(Throwable e);

        /**
         * 显示Dialog
         */
        void bm_showLoading();

        /**
         * 隐藏Dialog
         */
        void bm_hideLoading();

    }


    /**
     * 逻辑层
     */
    interface Presenter extends BasePresenter<BMH5SecondContract.View> {

        /**
         * 获取Code信息
         */
        void bm_caFaceThirdCode(Map<String, Object> map);

    }
}
