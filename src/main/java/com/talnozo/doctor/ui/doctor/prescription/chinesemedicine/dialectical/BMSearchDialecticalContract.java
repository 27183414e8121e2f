/*
 * Pairs the search screen's view and presenter, where loadSearch takes a keyword and the answer
 * returns as a list of result beans through onSearchResultSuccess.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.bean.BMDialecticalSearchResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public class BMSearchDialecticalContract {

    interface View extends BaseView {

        void onSearchResultSuccess(List<BMDialecticalSearchResultBean> result);
    }

    interface Presenter extends BasePresenter<View> {

        void loadSearch(String keyword);
    }
}
