/*
 * Presenter for the graphic inquiry chat screen that turns each view request into one RxJava call
 * on BMCommonApi and hands the result back to the attached view. Every request follows the same
 * chain: the API observable is debounced, each item is flat-mapped through bm_flatResponse,
 * delivery moves to the Android main thread, and the subscription calls a success method on the
 * view or bm_onError on failure. All subscriptions go into one CompositeDisposable shared by the
 * class. attachView must run before any request, and detachView cancels every pending one at once.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Each request method follows the same pattern and differs only in the API call, the debounce
 * window, flatMap or switchMap, and which view method gets the result.
 */
public class BMGraphicInquiryPresenter implements BMGraphicInquiryContract.Presenter
{
    private BMCommonApi mCommonApi;

    /**
     * Set only between attachView and detachView; every success and error lambda calls a method on
     * it when it fires, so a view must be attached before the first request.
     */
    private BMGraphicInquiryContract.View mView;

    /**
     * Built by Dagger with the shared API client; the view is not known yet and arrives later
     * through attachView.
     */
    @Inject
    public BMGraphicInquiryPresenter(BMCommonApi commonApi)
    {
        this.mCommonApi = commonApi;
    }

    /**
     * Collects every subscription made by the request methods so detachView can dispose them
     * together; clear() keeps the container usable, so the same presenter can be attached again
     * and start new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Dictionary key passed to bm_getDictionariesList to fetch the reason list; the
     * bm_exitConsultation parameter of the same name hides it inside that method.
     */
    private String reason = "withdrawal_reason";

    @Override
    public void attachView(BMGraphicInquiryContract.View view) {
        this.mView = view ;
    }

    @Override
    public void detachView() {
       this.mView = null ;
       // Disposing every pending chain stops late responses from reaching callbacks that would
       // call methods on the now null view.
       disposables.clear();
    }

    @Override
    public void bm_endConsultation(int consultationId) {
        // debounce passes an item on only after 800 ms with no newer item, or at once when the
        // source completes; the item is then mapped through bm_flatResponse, and an error from the
        // call or from that mapping reaches bm_onError.
        disposables.add(mCommonApi.bm_endConsultation(consultationId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_endConsultationSuccess(s),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 退出本次会诊
     * @param consultationId
     * @param reason
     */
    @Override
    public void bm_exitConsultation(int consultationId, String reason) {
        // The success callback returns the caller's reason argument, not the class field, so the
        // view gets back the reason that was actually sent.
        disposables.add(mCommonApi.bm_exitConsultation(consultationId,reason)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBMBaseResponse -> mView.bm_exitConsultationSuccess(stringBMBaseResponse,reason),
                        error -> mView.bm_onError(error)));
    }

    /**
     * 接收图文会诊
     * @param consultationId
     * @param imId
     */
    @Override
    public void bm_receiveConsultation(int consultationId, int imId) {
        disposables.add(mCommonApi.bm_receiveConsultation(consultationId, imId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_consultationSuccess(s),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取图文间的问诊信息
     */
    @Override
    public void bm_getConsultationInfo(int consultationId, boolean isMultiplayerVideo, int enclosureStatus) {
        // isMultiplayerVideo is not sent to the server; the lambda keeps it and returns it with
        // the result, so the view knows which flow asked.
        disposables.add(mCommonApi.bm_getConsultationInfo(consultationId, enclosureStatus)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> mView.bm_getConsultationInfoSuccess(info, isMultiplayerVideo),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 退出时所需要的问诊信息
     */
    @Override
    public void bm_getConsultationInfoForExit(int consultationId) {
        // The same request as bm_getConsultationInfo with enclosureStatus fixed at 0; only the
        // view callback differs, so the exit flow gets its own answer.
        disposables.add(mCommonApi.bm_getConsultationInfo(consultationId,0)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consultationInfoBean -> mView.bm_getConsultationInfoSuccessForExit(consultationInfoBean),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取退诊原因列表
     */
    @Override
    public void bm_getReturnDiagnoseReason() {
        // Uses the reason field as the dictionary key, so every call asks for the same list.
        disposables.add(mCommonApi.bm_getDictionariesList(reason)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.bm_getReasonList(list),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 发送会诊视频推送消息
     * @param consultationId
     * @param color
     */
    @Override
    public void bm_pushVideoConsulationNotice(int consultationId, int color) {
        // The success value is ignored, so the view hears about this push only when it fails.
        disposables.add(mCommonApi.bm_pushVideoConsulationNotice(consultationId, color)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {},
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取腾讯云sig
     * @param userNo
     */
    @Override
    public void bm_getUserSigByUserNo(String userNo) {
        // Debounces 500 ms instead of 800 and uses switchMap, which disposes the inner observable
        // of an earlier item when a newer one arrives, so only the latest response reaches the
        // view.
        disposables.add(mCommonApi.bm_getUserSigByUserNo(userNo)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_getUserSigByUserNoSuccess(s),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 处方问诊信息
     * @param consultationId
     */
    @Override
    public void bm_getConsultationInfoForPrescriptionCard(int consultationId) {
        // Also fixes enclosureStatus at 0; it differs from bm_getConsultationInfoForExit only in
        // the view method that receives the result.
        disposables.add(mCommonApi.bm_getConsultationInfo(consultationId,0)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consultationInfoBean -> mView.bm_getConsultationInfoSuccessForPrescriptionCard(consultationInfoBean),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 修改问诊时长
     */
    @Override
    public void bm_consultationEditFollowTime(int consultationId, int followMinute)
    {
        disposables.add(mCommonApi.bm_consultationEditFollowTime(consultationId,followMinute)
                .debounce(500,TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_getConsultationEditFollowTimeSuccess(s),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 发起分配
     */
    @Override
    public void bm_sendRecommendDoctor(int doctorId, int id) {
        // The server's value is dropped; the view is only told that the assignment succeeded.
        disposables.add(mCommonApi.bm_sendRecommendDoctor(doctorId,id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mView.bm_sendRecommendDoctorSuccess(),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取发起问诊随访问卷信息
     */
    @Override
    public void bm_getQuestionnaireTemplate(Integer consultationId) {
        disposables.add(mCommonApi.bm_getQuestionnaireTemplate(consultationId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionnaireTemplateBeans -> mView.bm_onQuestionnaireTemplateSuccess(questionnaireTemplateBeans),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 下达推送波次
     */
    @Override
    public void bm_sendQuestionnaireTemplate(int consultId,int waveId) {
        // Like bm_sendRecommendDoctor, only success itself is reported and the returned value is
        // discarded.
        disposables.add(mCommonApi.bm_sendQuestionnaireTemplate(consultId,waveId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> mView.bm_onSendQuestionnaireTemplateSuccess(),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询问卷填写状态
     */
    @Override
    public void bm_checkPatientInfoState(int flag,int consultationId,int templateId,int isJudgePatient) {
        // flag is not sent to the server; it travels with the result so the view can tell which of
        // its own checks this answer belongs to.
        disposables.add(mCommonApi.bm_checkPatientInfoState(consultationId,templateId,isJudgePatient)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awardBalanceBean -> mView.bm_onPatientInfoStateSuccess(flag,awardBalanceBean),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 发送体检套餐
     */
    @Override
    public void bm_sendPhysicalPackage(Integer packageId, Integer visitReminderDays, Integer proposalReminderDays, Integer consultationId) {
        disposables.add(mCommonApi.bm_sendPhysicalPackage(packageId,visitReminderDays,proposalReminderDays,consultationId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_onSendPhysicalPackageSuccess(),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取套餐详情
     */
    @Override
    public void bm_loadPhysicalDetailById(Integer packageId, ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // parent and messageInfo are passed through untouched so the view can show the package
        // detail in the chat message that asked for it.
        disposables.add(mCommonApi.bm_loadPhysicalPackageDetail(packageId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(physicalExaminationDetailBean -> mView.bm_onPhysicalDetailInfoSuccess(physicalExaminationDetailBean,parent,messageInfo),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询体检报告地址
     */
    @Override
    public void bm_selectPdfUrl(String reportNum,String reportType) {
        disposables.add(mCommonApi.bm_selectPdfUrl(reportNum,reportType)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_onSelectPdfUrlSuccess(s),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询肝脏报告
     */
    @Override
    public void bm_selectLiverHealthReportInfo(String reportNum) {
        disposables.add(mCommonApi.bm_selectLiverHealthReportInfo(reportNum)
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bmImageDiagnoseBeans -> mView.bm_onSelectLiverHealthReportInfoSuccess(bmImageDiagnoseBeans),
                                throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询应用开关
     */
    @Override
    public void bm_checkFaceVerificationSwitch() {
        // The switch name is a fixed string, so this always queries the same setting.
        disposables.add(mCommonApi.bm_checkFaceVerificationSwitch("sys_diagnosis_process_witch")
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmSystemTypeBean -> mView.bm_onCheckFaceVerificationSwitchSuccess(bmSystemTypeBean),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询助理状态
     */
    @Override
    public void bm_getAssistantStateByConsultationId(int consultationId) {
        disposables.add(mCommonApi.bm_getAssistantStateByConsultationId(consultationId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> mView.bm_getAssistantStateByConsultationIdSuccess(state),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 判断用户不之前是否有进行视频
     */
    @Override
    public void bm_whetherVideoIntoRoomByConsultationId(int consultationId) {
        // Only success or failure matters here; the returned value is discarded.
        disposables.add(mCommonApi.bm_whetherVideoIntoRoomByConsultationId(consultationId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mView.bm_whetherVideoIntoRoomByConsultationIdSuccess(),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 邀请医生助理
     */
    @Override
    public void bm_saveOrUpdate(Map<String, Object> paramMap) {
        // The success callback reads the map's assistantNo entry when the response arrives, so the
        // map must hold a non-null value under that key, and a change to the map in the meantime
        // shows up in the callback.
        disposables.add(mCommonApi.bm_saveOrUpdate(paramMap)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> mView.bm_saveOrUpdateSuccess(state,paramMap.get("assistantNo").toString()),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 获取其他患者
     */
    @Override
    public void bm_queryOtherPatientToday(Integer consultationId) {
        disposables.add(mCommonApi.bm_queryOtherPatientToday(consultationId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(other -> mView.bm_onOtherPatientToday(other),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询助理状态
     */
    @Override
    public void bm_getAssistantStateByConIdAndAssistantNo(int consultationId,String assistantNo)
    {
        // assistantNo is returned with the state so the view can match the answer to the assistant
        // it asked about.
        disposables.add(mCommonApi.getAssistantStateByConIdAndAssistantNo(consultationId,assistantNo)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assistantOnlineState -> mView.bm_onAssistantStateSuccess(assistantOnlineState,assistantNo),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 查询疗程
     */
    @Override
    public void bm_getProjectDetailById(Integer projectId) {
        // Fetches through bm_loadMyPhysiotherapyDetail, with projectId as the id passed to it.
        disposables.add(mCommonApi.bm_loadMyPhysiotherapyDetail(projectId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(treatmentProjectSheetInfos -> mView.bm_onProjectDetailSuccess(treatmentProjectSheetInfos),
                        throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_getTeamImagePath(String[] teamUrl, int itemCount) { }

    @Override
    public void bm_getImagePath(String[] urls, ImageView iv1, ImageView iv2, ImageView iv3, Context context) { }
}
