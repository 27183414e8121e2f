/*
 * Defines the contract between the doctor profile screen and its presenter: the presenter fetches
 * the doctor record on request and hands the view either that bean or the Throwable that ended the
 * request.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 我的(MineFragment中)
 **/

public interface BMFragmentMineContract {
    interface View extends BaseView {

        void bm_getDoctorInfoSuccess(BMHisDoctorBean bean);
        /**
         * 错误
         *
         * @param e
         */
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取医生信息
         */
        void bm_getDoctorInfo();
    }

}
