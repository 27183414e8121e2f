/*
 * Pairs a view and a presenter type for the assistant mine screen; neither adds members beyond its
 * base interface.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMAssistantMineContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<BMAssistantMineContract.View> {
    }
}
