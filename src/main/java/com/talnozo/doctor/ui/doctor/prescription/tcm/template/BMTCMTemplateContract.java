/*
 * Pairs an empty view interface with an empty presenter interface for the template screen, adding
 * nothing to the base contracts.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMTCMTemplateContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
