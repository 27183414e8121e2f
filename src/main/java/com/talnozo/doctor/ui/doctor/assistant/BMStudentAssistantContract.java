/*
 * Pairs the screen with its presenter: the presenter loads or deletes assistants by doctor id, and
 * the view receives the loaded list.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.bean.BMDoctorBindAssistantInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMStudentAssistantContract {

    interface View extends BaseView {
        void bm_onAssistantListSuccess(List<BMDoctorBindAssistantInfoBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadData(Integer doctorId);

        void bm_delete(Integer doctorId, Integer assistantId);
    }
}
