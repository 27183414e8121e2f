/*
 * Pairs the main screen's view, which receives the assistant info, with a presenter offering the
 * assistant info and app config requests.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * main的约束类
 */
public interface BMAssistantMainContract {
    interface View extends BaseView {
        void bm_onAssistantInfoBack(BMHisAssistantBean bmHisAssistantBean);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getAssistantInfo();

        void bm_getAppConfigInfo();
    }
}
