/*
 * Pairs the view and the presenter of the image-diagnosis screen. The presenter fetches the
 * diagnosis counts and the bound doctors, and the view takes them through bm_setDiagnoseCount and
 * bm_onBindDoctorInfoBack. It also redeclares bm_onError from BaseView to receive a Throwable.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import java.util.List;

public interface BMImageDiagnoseContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * 获取患者个数
         */
        void bm_setDiagnoseCount(BMDiagnoseCountBean bmCountBean);

        @Override
        void bm_onError(Throwable e);

        void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> bmUserBindDoctors);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取患者个数
         */
        void bm_getCountMap();

        void bm_getBindDoctor();
    }
}
