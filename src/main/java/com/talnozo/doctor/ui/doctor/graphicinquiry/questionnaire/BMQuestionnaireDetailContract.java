/*
 * Defines the contract between the questionnaire detail view and its presenter. The presenter
 * loads a questionnaire by id, and the view receives the result or, through BaseView, an error.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.bean.im.QuestionnaireDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMQuestionnaireDetailContract {

    interface View extends BaseView{
        /**
         * Called with the loaded questionnaire once the presenter has a result.
         */
        void bm_onQuestionnaireInfoSuccess(QuestionnaireDetailBean info);
    }

    interface Presenter extends BasePresenter<BMQuestionnaireDetailContract.View>{
        /**
         * Takes the questionnaire id; the activity passes -1 when its Intent had none.
         */
        void bm_getQuestionnaireDetailInfo(int id);
    }
}
