/*
 * MVP contract for the read-only consultation chat history screen. The activity implements View
 * and receives pages of records, load-more state, card detail results and errors, while the
 * presenter fetches them. setShowSingleHistory and setConversationID must be called before
 * bm_getHistoryChat, because the presenter reads both each time it builds a page request.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

/**
 * 问诊聊天记录（只读）页面与 presenter 的接口
 */
public interface BMChatHistoryRecordsContract {

    interface View extends BaseView {

        /**
         * Shown before each card detail request; bm_hideLoading hides it again on both success and
         * error.
         */
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * 一页聊天记录
         */
        void bm_onChatListSuccess(BMHistoryChatRecordsBean historyChatRecordsBean);

        /**
         * @param isAllLoad 还有下一页时为 true（与各列表传给 LoadMoreWrapper.setLoadAll 的含义相同）
         */
        void bm_onLoadCompleted(boolean isAllLoad);

        /**
         * 体检报告 PDF 地址
         */
        void bm_onSelectPdfUrlSuccess(String data);

        /**
         * 肝健康报告详情
         */
        void bm_onSelectLiverHealthReportInfoSuccess(List<BMHealthReportInfoBean> rows);

        /**
         * 体检套餐详情
         */
        void bm_onPhysicalDetailInfoSuccess(PhysicalExaminationDetailBean physicalExaminationDetailBean);

        /**
         * 治疗单（项目消费券）详情
         */
        void bm_onProjectDetailSuccess(MyTreatmentSheetInfoBean.Rows bean);

        /**
         * Receives the failures of both page loads and detail lookups.
         */
        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * true：只看本次问诊的记录（im/getHistory）；false：该会话的全部记录（im/getHistoryAll）
         */
        void setShowSingleHistory(boolean showSingleHistory);

        /**
         * 会话 id（问诊的 IM 群 id）
         */
        void setConversationID(String conversationID);

        /**
         * 从第一页加载
         */
        void bm_getHistoryChat();

        /**
         * 加载下一页
         */
        void bm_onLoadMore();

        /**
         * Fetches one treatment sheet; the result comes back through bm_onProjectDetailSuccess.
         */
        void bm_getProjectDetailById(Integer physiotherapySheetId);

        void bm_loadPhysicalDetailById(Integer productId);

        /**
         * The result comes back through bm_onSelectPdfUrlSuccess as a plain URL string.
         */
        void bm_selectPdfUrl(String physicalExaminationId, String serviceCode);

        void bm_selectLiverHealthReportInfo(String serviceCode);
    }
}
