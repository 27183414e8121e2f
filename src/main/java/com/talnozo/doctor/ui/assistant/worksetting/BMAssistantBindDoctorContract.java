/*
 * Pairs the presenter and view roles for the bound-doctor screen: the presenter starts the fetch,
 * and the view receives the resulting list or the error.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import java.util.List;

public interface BMAssistantBindDoctorContract {

    interface Presenter extends BasePresenter<BMAssistantBindDoctorContract.View> {

        void bm_getBindDoctor();
    }

    interface View extends BaseView {

        void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> doctorList);
    }
}
