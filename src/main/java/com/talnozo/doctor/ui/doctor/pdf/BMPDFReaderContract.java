/*
 * Pairs screen callbacks for loading, errors and extracted PDF text with a presenter that fetches
 * that text for a given URL.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPDFReaderContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        void bm_onPDFTextSuccess(String text);

    }

    interface Presenter extends BasePresenter<View> {

        void getPDFText(String url);

    }
}
