/*
 * Pairs the view and presenter interfaces of the graphic inquiry chat screen. The presenter takes
 * requests such as loading consultation info, accepting, declining or ending a consultation, video
 * room checks, questionnaires and health reports; results come back through View callbacks named
 * with Success, and failures through bm_onError. A few requests carry UI objects, such as image
 * views or a message view group with its message info, so a result can be tied to the view or chat
 * item that asked for it.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.talnozo.doctor.bean.AssistantOnlineState;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMOtherPatientInfoTodayBean;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.QuestionnaireBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMGraphicInquiryContract {
    /**
     * Callbacks the presenter invokes once a request finishes; none of them return a value.
     */
    interface View extends BaseView {
        //获取指定接诊者当前的接诊信息
        void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBean, boolean isShowDetailDialog);

        /**
         * Same consultation bean as bm_getConsultationInfoSuccess, but on its own callback so the
         * view can tell which flow asked for it; this one answers
         * bm_getConsultationInfoForPrescriptionCard.
         */
        void bm_getConsultationInfoSuccessForPrescriptionCard(BMImageDiagnoseBean.RowsBean rowsBean);

        /**
         * Answers bm_getConsultationInfoForExit, keeping the exit flow's result apart from the
         * other two consultation info callbacks.
         */
        void bm_getConsultationInfoSuccessForExit(BMImageDiagnoseBean.RowsBean rowsBean);

        //医生接受指定会诊
        void bm_consultationSuccess(String message);
        //医生拒绝指定会诊
        void bm_exitConsultationSuccess(String message, String reason);
        void bm_getReasonList(BMSystemTypeBean reasonListBean);
        //医生结束指定会诊
        void bm_endConsultationSuccess(String message);

        //预约复诊
        void bm_getConsultationEditFollowTimeSuccess(String message);

        //放弃会诊、接诊
        void bm_saveOrUpdateSuccess(int consulatationType,String message);

        //推荐医师
        void bm_sendRecommendDoctorSuccess();

        /**
         * 根据问诊工单id查询用户是否准入视频房间
         */
        void bm_whetherVideoIntoRoomByConsultationIdSuccess();

        void bm_getUserSigByUserNoSuccess(String UserSig);

        void bm_showLoading();

        void bm_hideLoading();

        /**
         * Redeclared from BaseView; failures from any request in this contract can land here, so
         * the view must handle each of them.
         */
        @Override
        void bm_onError(Throwable throwable);

        /**
         * The assistant number arrives as an int here but as a String in
         * bm_onAssistantStateSuccess, so code passing it between the two must convert it.
         */
        void bm_getAssistantStateByConsultationIdSuccess(int currentAssistantNo);


        void bm_onAssistantStateSuccess(AssistantOnlineState assistantOnlineState,String currentAssistantNo);

        void bm_getTeamImagePathSuccess(List<String> paths, int index);

        /**
         * Carries both a state value and the showPatientInfo flag, so the view gets the display
         * decision along with the state.
         */
        void bm_onPatientInfoStateSuccess(int state, boolean showPatientInfo);

        void bm_onProjectDetailSuccess(MyTreatmentSheetInfoBean.Rows bean);

        /**
         * 检验标本包详情信息
         * @param physicalExaminationDetailBean
         */
        void bm_onPhysicalDetailInfoSuccess(PhysicalExaminationDetailBean physicalExaminationDetailBean, ICustomMessageViewGroup iCustomMessageViewGroup, MessageInfo messageInfo);

        void bm_onOtherPatientToday(BMOtherPatientInfoTodayBean otherPatientInfoBean);
        void bm_onQuestionnaireTemplateSuccess(List<QuestionnaireBean> questionnaireBeanList);
        void bm_onSendQuestionnaireTemplateSuccess();

        /**
         * 功能：校验人脸识别功能开关是否打开
        */
        void bm_onCheckFaceVerificationSwitchSuccess(String result);

        /**
         * 功能：查询健康报告列表
        */
        void bm_onSelectLiverHealthReportInfoSuccess(List<BMHealthReportInfoBean> healthReportInfoBeans);
        /**
         * 功能：获取健康报告查看报告地址
         */
         void bm_onSelectPdfUrlSuccess(String url);

         void bm_onSendPhysicalPackageSuccess();




    }

    /**
     * Each method starts a request for the bound View; results arrive later through the View
     * callbacks, not as return values.
     */
    interface Presenter extends BasePresenter<View> {
        //获取指定接诊者当前的接诊信息
        void bm_getConsultationInfo(int followTime, boolean isShowDetailDialog, int orderId);

        /**
         * Has no isShowDetailDialog or orderId, unlike bm_getConsultationInfo, and reports through
         * bm_getConsultationInfoSuccessForPrescriptionCard.
         */
        void bm_getConsultationInfoForPrescriptionCard(int followTime);

        void bm_getConsultationInfoForExit(int followTime);

        //医生接受指定会诊
        void bm_receiveConsultation(int followTime, int isAccept);
        //医生拒绝指定会诊
        void bm_exitConsultation(int doctorId, String rejectReason);
        //医生结束指定会诊
        void bm_endConsultation(int doctorId);

        //预约复诊
        void bm_consultationEditFollowTime(int transfer,int consultationId);
        //放弃接诊
        void bm_saveOrUpdate(Map<String, Object> map);

        //推荐医师
        void bm_sendRecommendDoctor(int doctorId, int consultationId);
        /**
         * Has no matching success callback in View, so the view learns of this request only
         * through bm_onError.
         */
        void bm_pushVideoConsulationNotice(int doctorId,int consultationId);

        //根据问诊工单id查询用户是否准入视频房间
        void bm_whetherVideoIntoRoomByConsultationId(int consultationId);
        //根据用户id查询用户的sign（签名）
        void bm_getUserSigByUserNo(String UserNo);

        /**
         * Reports through bm_getAssistantStateByConsultationIdSuccess, while the next method,
         * which also takes an assistant number, reports through bm_onAssistantStateSuccess.
         */
        void bm_getAssistantStateByConsultationId(int consultationId);

        void bm_getAssistantStateByConIdAndAssistantNo(int consultationId,String assistantNo);

        /**
         * Answered by bm_getTeamImagePathSuccess, whose index parameter is not among this method's
         * arguments.
         */
        void bm_getTeamImagePath(String[] path, int treamId);
        //获取图片
        void  bm_getImagePath(String[] path , ImageView imageView1, ImageView imageView2, ImageView imageView3, Context context);

        /**
         * All four arguments are ints, so these flags cannot be null; the result arrives through
         * bm_onPatientInfoStateSuccess.
         */
        void bm_checkPatientInfoState(int orderId, int isSHowIcon,int patientId,int isZhuanZhen);

        /**
         * Boxed Integer ids here and below allow null to be passed, unlike the int parameters
         * elsewhere.
         */
        void bm_getProjectDetailById(Integer projectOrderId);

        /**
         * The message view group and message info given here are the same types
         * bm_onPhysicalDetailInfoSuccess receives, so the reply can update the chat item that
         * asked.
         */
        void bm_loadPhysicalDetailById(Integer physicalId, ICustomMessageViewGroup iCustomMessageViewGroup, MessageInfo messageInfo);

        void bm_getReturnDiagnoseReason();


        //查询今日进行中其他病人
        void bm_queryOtherPatientToday(Integer doctorId);

        //查询问诊项目对应的问卷详情
        void bm_getQuestionnaireTemplate(Integer orderId);

        //发送问诊项目对应的问卷信息
        void bm_sendQuestionnaireTemplate(int orderId, int doctorId);

        /**
         * 功能：校验人脸识别功能开关是否打开
         */
        void bm_checkFaceVerificationSwitch();


        /**
         * Completion is signalled by bm_onSendPhysicalPackageSuccess, which carries no data, so
         * the caller must keep any ids it needs afterwards.
         */
        void bm_sendPhysicalPackage(Integer physicalId, Integer physicalPackageId, Integer orderId, Integer patientId);



        /**
         * 功能：获取健康报告列表
        */
        void bm_selectLiverHealthReportInfo(String patientNo);

        /**
         * 功能：获取报告查看地址
        */
        void bm_selectPdfUrl(String reportNumber, String reportType);
    }
}
