/*
 * Pairs the quick reply screen's view callbacks with the presenter's requests. The presenter
 * receives list, add, edit, delete and load-more calls. The view receives list pages with their
 * page number, paging state, loading dialog toggles and errors.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;

import java.util.Map;

/**
 * @description: 快捷回复语列表
 */
public interface BMQuickReplyContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onLoadCompleted(boolean isLoadAll);

        void onQuickReplyListSuccess(QuickReplyInfoBean replyInfoBean, int page);

        void bm_onError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyQuickReplyListInfo();

        void addNewQuickReply(Map<String, Object> stringObjectMap);

        void editNewQuickReply(Map<String, Object> stringObjectMap);

        void delQuickReply(int id);

        void bm_onLoadMore();
    }
}
