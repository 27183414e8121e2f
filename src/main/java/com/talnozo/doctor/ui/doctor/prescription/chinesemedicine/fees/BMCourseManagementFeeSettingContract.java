/*
 * Pairs the fee setting screen with its presenter. Each presenter request answers through the
 * matching View callback, and bm_hideLoading is called right before that callback.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 疗程管理费设置：查询和开关医生的疗程管理费。
 */
public interface BMCourseManagementFeeSettingContract {

    interface View extends BaseView {

        /**
         * Called when a request starts; the activity makes it reuse a dialog that is already
         * showing.
         */
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * 当前是否开启疗程管理费。
         */
        void bm_onCmfStateSuccess(boolean isOpen);

        /**
         * 开关设置成功；isOpen 为设置后的状态。
         */
        void bm_onSetCmfStateSuccess(boolean isOpen);

        /**
         * 开关设置失败；界面把开关恢复为 !isOpen。
         */
        void bm_onSetCmfStateFail(boolean isOpen, Throwable e);
    }

    /**
     * attachView has to come before either request, because both call the view right away.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 查询是否开启了疗程管理费。
         */
        void bm_loadCmfState();

        /**
         * 开启或关闭疗程管理费。
         */
        void bm_setCmfState(boolean isOpen);
    }
}
