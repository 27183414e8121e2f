/*
 * Declares, as a Retrofit interface, the HTTP calls the doctor app makes to its backend and to a
 * few outside services; each call returns an RxJava Observable that sends its request only when
 * subscribed, and sends it again on every new subscription. Nearly every backend call takes a
 * timestamp, a sign value and an Authorization token as headers, which the caller computes and
 * passes on each call; the login calls leave out Authorization. Paths without a leading slash
 * resolve under the base URL's path, paths starting with "/bm-api/" resolve from the host root,
 * and full URLs ignore the base URL entirely. Many names are overloaded, mostly with one variant
 * adding a doctorId query parameter, and Retrofit tells the variants apart by their full Java
 * signature.
 */
package com.talnozo.doctor.api;

import com.talnozo.doctor.bean.AccountInfoBean;
import com.talnozo.doctor.bean.AnonymousPatientInfoBean;
import com.talnozo.doctor.bean.AppConfigInfoBean;
import com.talnozo.doctor.bean.AppointmentDoctorMechanismBean;
import com.talnozo.doctor.bean.AppointmentRecordBean;
import com.talnozo.doctor.bean.AssistantOnlineState;
import com.talnozo.doctor.bean.BMAddTcmPrescribeResult;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMBlackListPharmacyResultBean;
import com.talnozo.doctor.bean.BMCheckDrugBean;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.bean.BMCmfSettingConfigBean;
import com.talnozo.doctor.bean.BMConsultationBillBean;
import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.BMDiagnBean;
import com.talnozo.doctor.bean.BMDialecticalSearchResult;
import com.talnozo.doctor.bean.BMDictListBean;
import com.talnozo.doctor.bean.BMDoctorBindAssistantInfoBean;
import com.talnozo.doctor.bean.BMDoctorConsultationInfo;
import com.talnozo.doctor.bean.BMDoctorWeekScheduleBean;
import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.BMEducationConfigBean;
import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.bean.BMFreeClinicInfoBean;
import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushSysMsgRecordBean;
import com.talnozo.doctor.bean.BMLoginEntity;
import com.talnozo.doctor.bean.BMLoginInfoBean;
import com.talnozo.doctor.bean.BMNoticeListInfoBean;
import com.talnozo.doctor.bean.BMOfflinePhysiotherapyShopDataBean;
import com.talnozo.doctor.bean.BMOftenDrugBean;
import com.talnozo.doctor.bean.BMOtherPatientInfoTodayBean;
import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.BMPatientHistoryRecordInfoBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.BMRecruitBean;
import com.talnozo.doctor.bean.BMReportResultBean;
import com.talnozo.doctor.bean.BMReservationSetDataBean;
import com.talnozo.doctor.bean.BMScreenResultDrugsBean;
import com.talnozo.doctor.bean.BMSearchReservationResultBean;
import com.talnozo.doctor.bean.BMTestBean;
import com.talnozo.doctor.bean.BMTitleInfoBean;
import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.bean.BMWorkYearConfigBean;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.BindPhonePatientInfoBean;
import com.talnozo.doctor.bean.CheckPharmacyResultBean;
import com.talnozo.doctor.bean.CheckPharmacyStateResultBean;
import com.talnozo.doctor.bean.CityInfoBean;
import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.bean.ClassicsGroup;
import com.talnozo.doctor.bean.ConsultationStateBean;
import com.talnozo.doctor.bean.DialecticalTopBean;
import com.talnozo.doctor.bean.DoctorBuildServiceBean;
import com.talnozo.doctor.bean.FreeClinicDateTimeBean;
import com.talnozo.doctor.bean.HealthPrescriptionBean;
import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.bean.InquiriesStateBean;
import com.talnozo.doctor.bean.MedicalUploadImageResultBean;
import com.talnozo.doctor.bean.MultipleBean;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.bean.OfflinePhysiotherapyInfoBean;
import com.talnozo.doctor.bean.OppositeBean;
import com.talnozo.doctor.bean.PatientMedicalImageBean;
import com.talnozo.doctor.bean.PatientRecordInfoBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.PhysicalPackageBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.ProvinceCityInfoBean;
import com.talnozo.doctor.bean.QuestionnaireBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.RecruitServiceDetailInfoBean;
import com.talnozo.doctor.bean.UploadImageForNoticeResultBean;
import com.talnozo.doctor.bean.VendorProcessPriceBean;
import com.talnozo.doctor.bean.WaitSendResultBean;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;
import com.talnozo.doctor.bean.im.QuestionnaireDetailBean;
import com.talnozo.doctor.bean.patient.BMCommentBean;
import com.talnozo.doctor.bean.patient.BMFollowUpListBean;
import com.talnozo.doctor.bean.patient.BMMedicalHistoryBean;
import com.talnozo.doctor.bean.patient.BMPatientListBean;
import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDtoBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.bean.team.BMDistinctDoctorBean;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.bean.team.BMDoctorTeamBean;
import com.talnozo.doctor.bean.team.BMDoctorTeamDetailBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.bean.template.ChineseTemplateDetailBean;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.bean.train.TrainPageListInfoBean;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 公共接口
 */
public interface BMCommonService {

    /** 上传医生头像 */
    @POST("common/uploadDoctorHeadImgToMinIo")
    Observable<BMHttpResult<HashMap<String, String>>> bm_imgUploadNewApi(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 上传图片 */
    @POST("app/doctor/exportPhoto")
    Observable<BMHttpResult<List<String>>> bm_imgUpload(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Sends only the three headers, with no query or body, so the date and week data depend only
     * on who is authenticated. The payload is parsed into FreeClinicDateTimeBean.
     */
    @GET("common/getDateWeekTime")
    Observable<BMHttpResult<FreeClinicDateTimeBean>> bm_loadDateWeekTime(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 生成理疗单 */
    @POST("app/physiotherapy/sheet/generateTreatmentOrder")
    Observable<BMHttpResult<Integer>> bm_buildPhysicalOrder(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 查询历史服务清单列表 */
    @GET("/bm-api/app/physiotherapy/sheet/getHistoryPhysiotherapyProgramList")
    Observable<BMHttpResult<DoctorBuildServiceBean>> bm_getDoctorBuildServiceList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("doctorId") int doctorId,
            @Query("queryDate") String queryDate
    );

    /** 查询历史标准方列表 */
    @GET("/bm-api/app/tcm/agreed/prescription/getHistoryAgreedPrescriptionList")
    Observable<BMHttpResult<DoctorBuildServiceBean>> bm_getDoctorBuildPrescriptionList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("doctorId") int doctorId,
            @Query("queryDate") String queryDate
    );

    /** 创建服务清单 */
    @POST("/bm-api/app/physiotherapy/sheet/generateTreatmentOrderV2")
    Observable<BMHttpResult<Integer>> bm_buildServiceOrder(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 查询推荐的标准方(健康处方标准范例) */
    @GET("app/tcm/agreed/prescription/list")
    Observable<BMHttpResult<BMHealthCareBean>> bm_getPrescriptionList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 生成标准方 */
    @POST("/bm-api/app/tcm/agreed/prescription/createAgreedPrescription")
    Observable<BMHttpResult<Integer>> bm_generateStandardPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 查询标准方详情 */
    @GET("/bm-api/app/tcm/agreed/prescription/getAgreedPrescriptionInfoById/{prescriptionId}")
    Observable<BMHttpResult<HealthPrescriptionBean>> bm_generateStandardPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("prescriptionId") int prescriptionId
    );

    /** 设置是否处方保护 */
    @PUT("app/prescriptionProtected/{id}")
    Observable<BMHttpResult<Object>> bm_setPrescriptionProtect(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id,
            @Query("prescriptionProtected") int prescriptionProtected
    );

    /** 获取处方辩论列表 */
    @GET("/bm-api/pc/prescription/getPrescriptionDebateList/{num}")
    Observable<BMHttpResult<List<String>>> bm_getPrescriptionDebateList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("num") int num
    );

    /** 查询处方辨证列表 */
    @GET("/bm-api/pc/prescription/getPrescriptionDialecticalList/{num}")
    Observable<BMHttpResult<List<DialecticalTopBean>>> bm_getPrescriptionDialecticalList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("num") int num
    );

    /** 报告单 PDF 转文字 */
    @GET("consultation/report/getMedicalReportTextByPreviewUrl")
    Observable<BMHttpResult<Object>> bm_ChangePdfForText(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("previewUrl") String previewUrl
    );

    /** 报告单 PDF 转文字 */
    @GET("app/consultation/report/getMedicalReportTextByPreviewUrl")
    Observable<BMHttpResult<Object>> bm_reportPDFChangeText(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("previewUrl") String previewUrl
    );

    /** 创建签署授权 */
    @POST("ca/sign/createSignAuth")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caFaceSecondCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 签字开单 */
    @POST("ca/sign/batchSignPrescriptionWithWillness")
    Observable<BMHttpResult<String>> bm_caFaceThirdCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Posts a caller-built body and expects a string payload back. Like the other ca/sign calls,
     * it does no signing on the client; it only forwards what the body holds.
     */
    @POST("ca/sign/localSignPrescriptionPDF")
    Observable<BMHttpResult<String>> bm_caSignPDFNone(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Same shape as bm_caSignPDFNone, but it targets the localSignPDF path instead of
     * localSignPrescriptionPDF. The two paths share no code here, so a change to one request body
     * does not carry over to the other.
     */
    @POST("ca/sign/localSignPDF")
    Observable<BMHttpResult<String>> bm_caSignPDFNoneOld(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 个人实人认证 第一次获取短信验证码 */
    @POST("ca/oauth/individual/telecom3Factors")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caGetPhoneCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 个人实人认证 第一次认证获取flowId */
    @POST("ca/oauth/individual/flowId/telecom3Factors")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caCodeOauth(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 创建签章个人账号 */
    @POST("ca/sign/account/createPersonByThirdPartyUserId")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caCreateUserId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 上传用户盖章用章文件 */
    @POST("ca/sign/account/uploadSealData")
    Observable<BMHttpResult<String>> bm_caImgUpload(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 个人人脸首次发送接口 */
    @POST("ca/oauth/individual/face")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caFaceFirstOauth(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 安全签署 PDF */
    @POST("ca/sign/safeSignPDF")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caPhoneSecondCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 签字开单二次认证接口 */
    @POST("ca/sign/safeSignPDF3rd")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caPhoneSecondVerify(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 查询人脸认证结果 */
    @POST("ca/oauth/individual/qryFaceStatus")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_queryFaceOauthResult(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 个人人脸认证（接收方） */
    @POST("ca/oauth/receive/individual/face")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_caFaceFirstOauthForReceive(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 根据flowId查询人脸认证结果（接收方） */
    @GET("ca/oauth/receive/individual/qryFaceStatus/{flowId}")
    Observable<BMHttpResult<BMCAPhoneBean>> bm_queryFaceOauthReceiveResult(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("flowId") String flowId
    );

    /** 推送远程视频诊疗准备开始的信息 */
    @GET("app/consultation/pushVideoConsulationNotice")
    Observable<BMHttpResult<String>> bm_pushVideoConsulationNotice(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("consulationId") int consulationId,
            @Query("doctorId") int doctorId
    );

    /** 查询医生义诊信息 */
    @GET("app/doctor/free/consultation/getDoctorFreeConsultationMes")
    Observable<BMHttpResult<BMFreeClinicInfoBean>> bm_loadFreeClinicInfoByDoctorId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 同意授权 */
    @POST("app/doctor/empower")
    Observable<BMHttpResult<Boolean>> bm_onAgreeAuthentication(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 获取问诊价格字典信息 */
    @GET("app/getConsultationPriceDictInfo")
    Observable<BMHttpResult<BMTitleInfoBean>> bm_getTitleInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 获取问诊价格字典信息 */
    @GET("app/getConsultationPriceDictInfo")
    Observable<BMHttpResult<BMTitleInfoBean>> bm_getTitleInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") int doctorId
    );

    /** 获取医生名片二维码 */
    @GET("wx/doctor/getQrCodeUrl")
    Observable<BMHttpResult<String>> bm_getDoctorQRCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 获取门诊二维码 */
    @GET("/bm-api/api/qw/qrCode/sharded/{mechanismId}")
    Observable<BMHttpResult<String>> bm_getDoctorOfflineQRCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("mechanismId") int mechanismId,
            @Query("category") int category
    );

    /** 按名称查询诊断 */
    @GET("system/hisSysDiagnosisDict/listByDiagnName")
    Observable<BMHttpResult<BMDiagnBean>> bm_getDeptDiagnosis(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("diagnName") String diagnName
    );

    /** 查询自动回复设置 */
    @GET("app/welmsg/getWelMeg")
    Observable<BMHttpResult<BMDoctorWelcomeSetInfoBean>> bm_getDoctorWelcomeSetInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") Integer doctorId
    );

    /** 医生配置自动回复开关 */
    @POST("app/welmsg/opean")
    Observable<BMHttpResult<Object>> bm_updateAutoControl(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 保存自动回复设置 */
    @POST("app/welmsg/update")
    Observable<BMHttpResult<Object>> bm_updateWelcomeMessage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 医生主动注册 */
    @POST("app/clue/serve/add")
    Observable<BMHttpResult<Object>> bm_registerNow(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 根据id查询问卷详情 */
    @GET("app/consultation/questionnaire/{id}")
    Observable<BMHttpResult<QuestionnaireDetailBean>> bm_getQuestionnaireDetailInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /** 获取医生的问卷模板 */
    @GET("app/consultation/questionnaireTemplateList")
    Observable<BMHttpResult<List<QuestionnaireBean>>> bm_getQuestionnaireTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") Integer doctorId
    );

    /** 查询教育程度的配置表 */
    @GET("app/recruit/serve/getEducationAllList")
    Observable<BMHttpResult<List<BMEducationConfigBean>>> bm_queryEducationConfig(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 查询工作年份配置 */
    @GET("app/recruit/serve/getJobExperienceAllList")
    Observable<BMHttpResult<List<BMWorkYearConfigBean>>> bm_queryWorkYearConfig(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 查询当前的预约 */
    @GET("app/doctor/consultation/mechanism/set/getDateSetByDoctorId")
    Observable<BMHttpResult<BMReservationSetDataBean>> bm_loadDateSetByDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /** 添加或更新当前预约 */
    @POST("app/doctor/consultation/mechanism/set/addOrUpdate")
    Observable<BMHttpResult<Object>> bm_addOrUpdateNumberSource(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 确认预约 */
    @POST("app/appointment/form/receive/{orderNo}")
    Observable<BMHttpResult<Object>> bm_confirmReceive(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("orderNo") String orderNo
    );

    /** 查询是否有其他患者预约本诊 */
    @GET("app/consultation/getVideoConsultationMakeList")
    Observable<BMHttpResult<BMOtherPatientInfoTodayBean>> bm_queryOtherPatientToday(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") int doctorId
    );

    /**
     * Takes no filter and yields a single ProvinceCityInfoBean, unlike bm_getProvinceDict, which
     * reads getAreaList under the same hisSysCityDict prefix and returns a List of BMAreaBean.
     */
    @GET("system/hisSysCityDict/getProvinceList")
    Observable<BMHttpResult<ProvinceCityInfoBean>> bm_loadProvinceList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /** 按月查询排班 */
    @GET("app/doctorSchedule/getScheduleListByMonth")
    Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getScheduleListByMonth(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate
    );

    /** 按月查询排班 */
    @GET("app/doctorSchedule/getScheduleListByMonth")
    Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getScheduleListByMonth(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("doctorId") int doctorId
    );

    /** 查询本周排班 */
    @GET("app/doctorSchedule/getCurrentWeekScheduleListByDate")
    Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getDoctorCurrentWeekScheduleListDate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("date") String date
    );

    /** 查询本周排班 */
    @GET("app/doctorSchedule/getCurrentWeekScheduleListByDate")
    Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getDoctorCurrentWeekScheduleListDate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("date") String date,
            @Query("doctorId") int doctorId
    );

    /** 删除排班 */
    @DELETE("app/doctorSchedule/{ids}")
    Observable<BMHttpResult<String>> bm_deleteDoctorSchedule(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") String ids
    );

    /** 修改随访时间 */
    @PUT("app/consultation/editFollowTime")
    Observable<BMHttpResult<String>> bm_consultationEditFollowTime(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("days") int days,
            @Query("consultationId") int consultationId
    );

    /** 确定就诊 */
    @POST("app/doctor/mechanism/check/confirmVisit")
    Observable<BMHttpResult<Integer>> bm_confirmConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 按机构和类型查询预约记录 */
    @GET("app/appointment/form/getListByMechanismIdAndType")
    Observable<BMHttpResult<AppointmentRecordBean>> bm_getListByMechanismIdAndType(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("mechanismId") Integer mechanismId,
            @Query("type") String type,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /**
     * 查询助手绑定的医生
     */
    @GET("app/assistant/doctorInfo")
    Observable<BMHttpResult<List<BMBindHisDoctorBean>>> bm_getAssistantBindDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * 查询助手的配置
     */
    @GET("app/assistant/info")
    Observable<BMHttpResult<BMHisAssistantBean>> bm_getAssistantInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Has no Authorization parameter, so it can run before any token exists. The login result is
     * parsed into BMLoginInfoBean, which is a different type from the one bm_loginNormal returns.
     */
    @POST("login")
    Observable<BMHttpResult<BMLoginInfoBean>> bm_login(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Body RequestBody requestBody
    );

    /**
     * Also sends no Authorization header. The payload is parsed into BMLoginEntity, the same type
     * bm_userRefreshToken returns, so one handler can process either response.
     */
    @POST("user/login")
    Observable<BMHttpResult<BMLoginEntity>> bm_loginNormal(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Body RequestBody requestBody
    );

    /**
     * Renews the session without an Authorization header; whatever identifies the old session has
     * to travel in the caller's RequestBody. It yields the same BMLoginEntity type as
     * bm_loginNormal.
     */
    @POST("user/refreshtoken")
    Observable<BMHttpResult<BMLoginEntity>> bm_userRefreshToken(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Body RequestBody requestBody
    );

    /*
     * 登录 获取验证码
     */
    @GET("sendSmsCode/{phone}")
    Observable<BMHttpResult<String>> bm_sendSmsCode(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Path("phone") String phone
    );

    /*
     * 检测apk版本
     */
    @GET("app/version/getVersionInfo")
    Observable<BMHttpResult<AppUpdateInfoBean>> bm_getNewAppVersion(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("os") String os,
            @Query("plan") String plan
    );

    /*
     * 按患者姓名查询患者列表
     */
    @GET("app/consultation/getMyDoctorPatientListByPatientName")
    Observable<BMHttpResult<BMPatientListNewBean>> bm_getMyDoctorPatientListByPatientName(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("patientName") String patientName
    );


    /*
     * 查询医生信息
     */
    @GET("app/doctor/info")
    Observable<BMHttpResult<BMHisDoctorBean>> bm_getDoctorInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /*
     * 查询用法用量倍数
     */
    @GET("app/prescription/usage/dosage/getMultiples")
    Observable<BMHttpResult<List<MultipleBean>>> bm_getMultiples(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /*
     * 查询字典数据
     */
    @GET("system/type/{dictType}")
    Observable<BMHttpResult<BMSystemTypeBean>> bm_getDictionariesList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("dictType") String dictType
    );

    /*
     * 查询肝脏健康报告
     */
    @GET("app/millenia/liver/health/selectMilleniaLiverHealthReportInfo/{serviceCode}")
    Observable<BMHttpResult<List<BMHealthReportInfoBean>>> bm_selectLiverHealthReportInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("serviceCode") String serviceCode
    );

    /*
     * 查询报告PDF地址
     */
    @GET("app/millenia/liver/health/selectPdfUrl")
    Observable<BMHttpResult<String>> bm_selectPdfUrl(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("physicalExaminationId") String physicalExaminationId,
            @Query("serviceCode") String serviceCode
    );

    /*
     *查询我的搜索记录
     */
    @GET("app/doctor/user/getMySearchRecordInfoList")
    Observable<BMHttpResult<List<SearchHistoryInfoBean>>> bm_searchHistory(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * 获取医生分组数据
     **/
    @GET("app/doctor/user/getSysDeptList")
    Observable<BMHttpResult<List<DoctorGroupInfoBean>>> bm_getDoctorGroup(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * 根据分组获取对应的医生数据
     **/
    @GET("app/doctor/user/searchDoctor")
    Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_getDoctorInfoForGroup(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("deptId") String deptId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 搜索医生
     * @param resource 搜索内容
     */
    @GET("app/doctor/user/getDoctorListLikeResource")
    Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_searchDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("resource") String resource,
            @Query("doctorId") int doctorId,
            @Query("state") int state
    );

    /**
     * 查询我关注的医生列表
     */
    @GET("app/doctor/user/searchMyFollowDoctorList")
    Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_getDoctorInfoForFollow(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 搜索 科室或者疾病
     * @param resource 搜索内容
     */
    @GET("app/doctor/user/getStringListLikeResource")
    Observable<BMHttpResult<Object>> bm_searchDoctorForMatch(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("resource") String resource
    );

    /**
     * Triggers a send action through a GET. Both ids are primitive ints, so both always appear in
     * the query; a value of 0 is sent as "0", not left out.
     */
    @GET("app/doctor/user/sendDoctorCardMessage")
    Observable<BMHttpResult<Object>> bm_sendDoctorInfoForRecommend(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("consultationId") int consultationId,
            @Query("doctorId") int doctorId
    );

    /**
     * 关注或取消关注医生
     */
    @GET("app/doctor/user/addOrRemoveAttentionMyDoctor")
    Observable<BMHttpResult<Object>> bm_followDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") int doctorId,
            @Query("state") int state
    );

    /** 获取IM UserSig */
    @GET("im/account/getUserSigByUserNo")
    Observable<BMHttpResult<String>> bm_getUserSigByUserNo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("userNo") String userNo
    );

    /**
     * Variant without doctorId, so the query string stays empty. Compare the overload below, which
     * adds the id.
     */
    @GET("app/doctorConsultation/info")
    Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultationInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Same path and result type as the variant above, plus a doctorId query. Retrofit picks the
     * request from the Java overload the caller invokes, not from the argument values.
     */
    @GET("app/doctorConsultation/info")
    Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultationInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") int doctorId
    );



    /*
     * 推送新医生消息
     */
    @POST("jpush/sysMsgRecord/pushNewDoctor")
    Observable<BMHttpResult<String>> bm_jpushSysMsgRecordPushNewDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Uses an absolute URL, so the configured base URL is ignored, and none of the timestamp, sign
     * or Authorization headers are attached. All three credentials go in the query string of a
     * POST that has no body. The response is not wrapped in BMHttpResult; it maps straight onto
     * BaidubceTokenEntity.
     */
    @POST("https://aip.baidubce.com/oauth/2.0/token")
    Observable<BaidubceTokenEntity> bm_getBaidubceToken(
            @Query("grant_type") String grant_type,
            @Query("client_id") String client_id,
            @Query("client_secret") String client_secret
    );

    /**
     * Needs an access token in the query, and the token call just above is the shown way to get
     * one. The form encoding percent-encodes the image string, so characters such as '+', '/' and
     * '=' each grow to three bytes. The static Content-Type header matches what form encoding
     * produces.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard")
    Observable<BMIdcardEntity> bm_getIDCard(
            @Query("access_token") String access_token,
            @Field("id_card_side") String id_card_side,
            @Field("image") String image
    );

    /*
     * 查询疗程管理费设置
     */
    @GET("app/doctor/cmf/set/list")
    Observable<BMHttpResult<BMCmfSettingConfigBean>> loadCmfConfig(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /*
     * 设置疗程管理费状态
     */
    @POST("app/setCourseManagementFee")
    Observable<BMHttpResult<String>> setDoctorCmfSetState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("state") String state
    );

    /**
     * 查询疗程管理费状态
     */
    @POST("app/getDoctorCmfSetState")
    Observable<BMHttpResult<String>> getDoctorCmfSetState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /*
     * 获取线下就诊的用户
     */
    @GET("/bm-api/api/user/external/selectList")
    Observable<BMHttpResult<OffLineTreatmentBean>> bm_getExternalContactsPatient(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("category") int category,
            @Query("doctorId") int doctorId,
            @Query("queryDate") String queryDate,
            @Query("searchValue") String searchValue
    );

    /** 获取理疗项目列表 */
    @GET("app/physiotherapy/program/list")
    Observable<BMHttpResult<OfflinePhysiotherapyInfoBean>> bm_loadPhysiotherapyList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize,
            @Query("category") Integer category

    );

    /** 添加到购物车 */
    @POST("app/physiotherapy/shop/cart/save")
    Observable<BMHttpResult<String>> bm_addShopCar(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody

    );

    /** 获取我的购物车数据 */
    @GET("app/physiotherapy/shop/cart/getListByDoctorId")
    Observable<BMHttpResult<BMOfflinePhysiotherapyShopDataBean>> bm_loadShopCarData(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("category") int category
    );

    /** 修改购物车数量 */
    @POST("app/physiotherapy/shop/cart/editNumble")
    Observable<BMHttpResult<String>> bm_editShopCarQty(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /** 查询我的服务清单列表 */
    @GET("app/physiotherapy/sheet/getMyPhysiotherapylist")
    Observable<BMHttpResult<MyTreatmentSheetInfoBean>> bm_loadMyPhysiotherapyList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /** 查询我的服务清单详情 */
    @GET("app/physiotherapy/sheet/getPhysiotherapyDetialsById/{physiotherapyId}")
    Observable<BMHttpResult<MyTreatmentSheetInfoBean.Rows>> bm_loadMyPhysiotherapyDetail(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("physiotherapyId") Integer physiotherapyId
    );

    /** 查询体检套餐列表 */
    @GET("app/tcm/physical/list")
    Observable<BMHttpResult<PhysicalPackageBean>> bm_loadPhysicalPackage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("enableStatus") String enableStatus,
            @Query("productTitle") String productTitle,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /** 查询体检套餐详情 */
    @GET("app/tcm/physical/selectPhysicalPackageInfoById/{id}")
    Observable<BMHttpResult<PhysicalExaminationDetailBean>> bm_loadPhysicalPackageDetail(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /** 发送体检套餐消息 */
    @POST("app/tcm/physical/sendPhysicalPackageMessage")
    Observable<BMHttpResult<String>> bm_sendPhysicalPackage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * 修改医生团队
     */
    @PUT("app/doctorTeam")
    Observable<BMHttpResult<Integer>> bm_putDoctorTeam(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     *  新建医生团队
     */
    @POST("app/doctorTeam")
    Observable<BMHttpResult<String>> bm_addDoctorTeam(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     *  查询我的医生团队列表
     */
    @GET("app/doctorTeam/list")
    Observable<BMHttpResult<BMDoctorTeamBean>> bm_getDoctorListTeam(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * 医生列表查询
     */
    @GET("app/list")
    Observable<BMHttpResult<BMDoctorListBean>> bm_getDoctorList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("doctorName") String doctorName
    );

    /**
     * 查询医生团队详情
     */
    @GET("app/doctorTeam/{id}")
    Observable<BMHttpResult<BMDoctorTeamDetailBean>> bm_getDoctorTeamDetail(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /** 根据处方id查询筛查结果 */
    @GET("prescription/getMc/{id}")
    Observable<BMHttpResult<BMScreenResultDrugsBean>> bm_getAiResultromId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /*
     *  查询快捷回复列表
     */
    @GET("app/quick/reply/getDoctorQuickReply/list")
    Observable<BMHttpResult<QuickReplyInfoBean>> bm_getQuickReplyList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /*
     *  新增快捷回复
     */
    @POST("app/quick/reply/addQuickReply")
    Observable<BMHttpResult<Object>> bm_addNewQuickReply(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody request
    );

    /*
     *  删除快捷回复
     */
    @GET("app/quick/reply/delQuickReplyById")
    Observable<BMHttpResult<Object>> bm_delQuickReply(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id
    );

    /*
     *  修改快捷回复
     */
    @POST("app/quick/reply/updateQuickReply")
    Observable<BMHttpResult<Object>> bm_editNewQuickReply(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody request
    );

    /*
     *  查询快捷回复详情
     */
    @GET("app/quick/reply/getQuickReplyById")
    Observable<BMHttpResult<Object>> bm_getQuickReplyById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id
    );

    /*
     *  查询医生绑定的助手
     */
    @GET("app/assistant/query")
    Observable<BMHttpResult<List<BMDoctorBindAssistantInfoBean>>> bm_getAssistantByDoctorId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") Integer doctorId
    );

    /**
     *
     * 添加助手
     */
    @POST("app/assistant/add")
    Observable<BMHttpResult<Object>> bm_addNewAssistant(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     *
     * 删除助手
     */
    @DELETE("app/assistant/delete")
    Observable<BMHttpResult<Object>> bm_deleteAssistantById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") Integer doctorId,
            @Query("assistantId") Integer assistantId
    );

    /**
     * 查询我的收入明细
     */
    @GET("app/account/getMyRevenueDetails")
    Observable<BMHttpResult<AccountInfoBean>> bm_getMyAccountList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
            );

    /** 注销账号 */
    @POST("app/doctor/cancel")
    Observable<BMHttpResult<Boolean>> bm_accountCancel(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Creates a doctor consultation setting from the caller's body and returns an Integer.
     * bm_editDoctorConsultation sends a PUT to the same path, and bm_getDoctorConsultationInfo
     * reads app/doctorConsultation/info.
     */
    @POST("app/doctorConsultation")
    Observable<BMHttpResult<Integer>> bm_addDoctorConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Adds a batch of schedule entries in one body. The entries can be removed with
     * bm_deleteDoctorSchedule by id string, or copied forward with
     * bm_copyDoctorLastWeekScheduleListDate.
     */
    @POST("app/doctorSchedule/addList")
    Observable<BMHttpResult<String>> bm_addDoctorSchedule(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Creates a medical record and returns an Integer payload. bm_changeEmr sends a PUT to the
     * same path, and bm_getEmr reads a record back by consultation id.
     */
    @POST("app/emr")
    Observable<BMHttpResult<Integer>> bm_addEmr(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Sends record and prescription together in one request. bm_addWesternErmAndPrescription
     * declares the identical path, verb and result type, so the two names produce the same HTTP
     * call.
     */
    @POST("app/eap/addEmrAndPrescription")
    Observable<BMHttpResult<BMAddTcmPrescribeResult>> bm_addEmrAndPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Form-encoded with one int field, so the body always carries phamId, even when it is 0. The
     * entry is listed by bm_getMyOftenList and removed by bm_deleteMyOftenList under the same
     * app/often prefix.
     */
    @FormUrlEncoded
    @POST("app/often")
    Observable<BMHttpResult<String>> bm_addMyOftenList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Field("phamId") int phamId
    );

    /**
     * Uses the same POST path as bm_addPrescriptionTemplate. The only difference is the declared
     * payload type, Object here and Integer there, which changes how the response is deserialized.
     */
    @POST("app/prescriptionTemplate")
    Observable<BMHttpResult<Object>> bm_addNewChineseMedicineTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Adds a consultation mechanism from the caller's body; the Object payload means callers get
     * back only whatever generic structure the converter builds.
     */
    @POST("app/doctor/consultation/mechanism/add")
    Observable<BMHttpResult<Object>> bm_addNewMechanism(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Creates a notice from the caller's body. Images for a notice go through
     * bm_uploadImageNotice, and notices are then read with bm_loadMyNoticeList and
     * bm_loadMyNoticeDetail and removed with bm_deleteMyNotice.
     */
    @POST("app/doctor/notice/add")
    Observable<BMHttpResult<Object>> bm_addNewMyNotice(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * One endpoint handles both insert and update of the free clinic setting, so what the body
     * holds decides which happens. The current state is read with bm_loadFreeClinicInfoByDoctorId.
     */
    @POST("app/doctor/free/consultation/addOrUpdate")
    Observable<BMHttpResult<Object>> bm_addOrUpdateFreeClinic(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Creates a prescription and returns an Integer. bm_putPrescription sends a PUT to the same
     * path, and both bm_getPrescriptionFromId and bm_getTCMPrescriptionById read it back by id.
     */
    @POST("app/prescription")
    Observable<BMHttpResult<Integer>> bm_addPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Same POST path as bm_addNewChineseMedicineTemplate, but the payload is typed as Integer.
     * Updates go through a PUT on the same path, via bm_changePrescriptionTemplate or
     * bm_updateChineseMedicineTemplate.
     */
    @POST("app/prescriptionTemplate")
    Observable<BMHttpResult<Integer>> bm_addPrescriptionTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * A POST with no body: the medicine name travels in the query, and Retrofit sends an empty
     * request body. If phamName is null, the query parameter is dropped entirely.
     */
    @POST("app/tcm/pharmacy/often")
    Observable<BMHttpResult<Object>> bm_addUsedChineseMedicine(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("phamName") String phamName
    );

    /**
     * Identical request to bm_addEmrAndPrescription, with the same path, verb, body and result
     * type; only the Java name differs.
     */
    @POST("app/eap/addEmrAndPrescription")
    Observable<BMHttpResult<BMAddTcmPrescribeResult>> bm_addWesternErmAndPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Puts every value, including the free-text content, into the query string of a body-less
     * POST, so Retrofit percent-encodes it all. Here the ids are Strings, so a null id is left out
     * instead of failing.
     */
    @POST("app/offline/add")
    Observable<BMHttpResult<String>> bm_changeConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("content") String content,
            @Query("doctorId") String doctorId,
            @Query("patientId") String patientId
    );

    /**
     * A form-encoded PUT. The int id is always sent, while a null phone, smsCode or uuid is left
     * out of the form body.
     */
    @FormUrlEncoded
    @PUT("app/doctor/editPhone")
    Observable<BMHttpResult<String>> bm_changeDoctorPhone(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Field("id") int id,
            @Field("phone") String phone,
            @Field("smsCode") String smsCode,
            @Field("uuid") String uuid
    );

    /**
     * Replaces a medical record created through bm_addEmr. It returns an Integer like the POST
     * does, so one handler can serve both calls.
     */
    @PUT("app/emr")
    Observable<BMHttpResult<Integer>> bm_changeEmr(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    @PUT("app/prescription/changeState/{id}")
    Observable<BMHttpResult<Integer>> bm_changePrescriptionState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * Same PUT path as bm_updateChineseMedicineTemplate; the two differ only in the declared
     * payload type, Integer here and Object there.
     */
    @PUT("app/prescriptionTemplate")
    Observable<BMHttpResult<Integer>> bm_changePrescriptionTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * The name goes into a path segment, so spaces, slashes and non-ASCII characters are
     * percent-encoded and the name stays one segment. A null name makes Retrofit throw when it
     * builds the request.
     */
    @GET("app/high/warn/pharmacy/getBlacklistPharmacyName/{pharmacyName}")
    Observable<BMHttpResult<BMBlackListPharmacyResultBean>> bm_checkDrugToxicity(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("pharmacyName") String pharmacyName
    );

    /**
     * Posts the caller's drug selection to the vendor-switch endpoint and gets back a List of
     * BMCheckDrugBean, one result type per checked item as the server returns them.
     */
    @POST("app/pharmacy/switch/vendor")
    Observable<BMHttpResult<List<BMCheckDrugBean>>> bm_checkDrugs(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Despite its name, this reads any system config value whose key is passed in the path. The
     * value comes back as a plain String, which the caller must interpret.
     */
    @GET("app/system/config/configKey/{configKey}")
    Observable<BMHttpResult<String>> bm_checkFaceVerificationSwitch(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("configKey") String configKey
    );

    /**
     * The coordinates are boxed Doubles, so if both are passed as null the request becomes
     * identical to bm_checkGetInfoWithNoLocation. If only one is null, only that one is left out.
     */
    @GET("app/doctor/mechanism/check/getInfo")
    Observable<BMHttpResult<BMCheckRecord>> bm_checkGetInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * Same GET as bm_checkGetInfo with no coordinates in the query. It lets callers avoid passing
     * nulls when no location is available.
     */
    @GET("app/doctor/mechanism/check/getInfo")
    Observable<BMHttpResult<BMCheckRecord>> bm_checkGetInfoWithNoLocation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * All three ids are primitive ints, so each is always sent, with 0 appearing as "0". The
     * Boolean payload carries the server's answer.
     */
    @GET("app/consultation/isPerfectInformation")
    Observable<BMHttpResult<Boolean>> bm_checkPatientInfoState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("patientId") int patientId,
            @Query("medicalReportType") int medicalReportType,
            @Query("id") int id
    );

    /**
     * patientId is boxed, so a null value sends the request with no query at all instead of
     * failing.
     */
    @GET("app/consultation/getConByPatientIdAndDoctorId")
    Observable<BMHttpResult<InquiriesStateBean>> bm_checkPatientWithDoctor(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("patientId") Integer patientId
    );

    /**
     * Overload of bm_checkPharmacyState that takes two Integers. Java chooses between this and the
     * String pair by argument types, so calling with two bare null literals does not compile.
     */
    @GET("app/prescription/getPharmacyByVendorId")
    Observable<BMHttpResult<CheckPharmacyResultBean>> bm_checkPharmacyState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("phamVendorId") Integer phamVendorId,
            @Query("prescriptionId") Integer prescriptionId
    );

    /**
     * String-typed overload that hits a different path and yields CheckPharmacyStateResultBean.
     * Null strings are left out of the query.
     */
    @GET("app/high/warn/pharmacy/getPharmacyNameAndType")
    Observable<BMHttpResult<CheckPharmacyStateResultBean>> bm_checkPharmacyState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pharmacyName") String pharmacyName,
            @Query("pharmacyType") String pharmacyType
    );

    /**
     * Copies schedules through a POST that has the date in the query and no body, so Retrofit
     * sends an empty body. Without doctorId, no doctor id is sent.
     */
    @POST("app/doctorSchedule/copyLastWeekScheduleListByDate")
    Observable<BMHttpResult<String>> bm_copyDoctorLastWeekScheduleListDate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("date") String date
    );

    /**
     * Same as the overload above, plus a primitive doctorId that is always present in the query.
     */
    @POST("app/doctorSchedule/copyLastWeekScheduleListByDate")
    Observable<BMHttpResult<String>> bm_copyDoctorLastWeekScheduleListDate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("date") String date,
            @Query("doctorId") int doctorId
    );

    /**
     * Overload of bm_deleteDoctorSchedule that also sends doctorId as a query parameter. The ids
     * string is put into the path as one encoded segment.
     */
    @DELETE("app/doctorSchedule/{ids}")
    Observable<BMHttpResult<String>> bm_deleteDoctorSchedule(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") String ids,
            @Query("doctorId") int doctorId
    );

    /**
     * Deletes through a POST with the id in the path and an empty body. The Integer is boxed, so
     * passing null fails when the request is built, before anything is sent.
     */
    @POST("app/patient/medicalImaging/delPatientMedicalImagingById/{id}")
    Observable<BMHttpResult<Boolean>> bm_deleteImageById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /**
     * The ids string becomes a single path segment. Slashes in it are percent-encoded, while
     * commas pass through unchanged.
     */
    @DELETE("jpush/sysMsgRecord/{ids}")
    Observable<BMHttpResult<String>> bm_deleteJpushSysMsgRecord(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") String ids
    );

    /**
     * Unlike the path-based deletes, the id here travels as a query parameter. A null noticeId is
     * left out, giving a DELETE with no id.
     */
    @DELETE("app/doctor/notice/delete")
    Observable<BMHttpResult<Object>> bm_deleteMyNotice(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("noticeId") Integer noticeId
    );

    /**
     * ids is a single int, so each call removes one entry created by bm_addMyOftenList.
     */
    @DELETE("app/often/{ids}")
    Observable<BMHttpResult<String>> bm_deleteMyOftenList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") int ids
    );

    /**
     * Same DELETE path and path variable as bm_deleteTemplateById; the two differ only in the
     * payload type, Integer here and Object there.
     */
    @DELETE("app/prescriptionTemplate/{ids}")
    Observable<BMHttpResult<Integer>> bm_deletePrescriptionTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") int ids
    );

    /**
     * Identical request to bm_deletePrescriptionTemplate, with its payload typed as Object.
     */
    @DELETE("app/prescriptionTemplate/{ids}")
    Observable<BMHttpResult<Object>> bm_deleteTemplateById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") int ids
    );

    /**
     * Takes ids as a String, unlike the int-typed deletes above, so the caller forms the segment
     * text. It undoes bm_addUsedChineseMedicine.
     */
    @DELETE("app/tcm/pharmacy/often/{ids}")
    Observable<BMHttpResult<Object>> bm_deleteUsedChineseMedicine(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("ids") String ids
    );

    /**
     * PUT counterpart of bm_addDoctorConsultation on the same path, and it returns the same
     * Integer payload type.
     */
    @PUT("app/doctorConsultation")
    Observable<BMHttpResult<Integer>> bm_editDoctorConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Ends a consultation with only the id in the query; Retrofit attaches an empty body to the
     * PUT.
     */
    @PUT("app/consultation/end")
    Observable<BMHttpResult<String>> bm_endConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id
    );

    /**
     * The reason text is put into the query string, so it is percent-encoded and adds to the URL
     * length. A null reason is left out while the id is still sent.
     */
    @PUT("app/consultation/exit")
    Observable<BMHttpResult<String>> bm_exitConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id,
            @Query("withdrawalReason") String withdrawalReason
    );

    /**
     * Leaves a team through a POST with the team id in the query. A null id is left out rather
     * than rejected.
     */
    @POST("app/doctorTeam/exit")
    Observable<BMHttpResult<Integer>> bm_exitDoctorTeam(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") Integer id
    );

    /**
     * Returns the whole list of decocting methods in one call, with no paging.
     */
    @GET("app/decocting/method/getAllDecoctingMethod")
    Observable<BMHttpResult<List<BMDecoctingMethodBean>>> bm_getAllDecocotionType(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Fetches the full config set at once, whereas bm_checkFaceVerificationSwitch reads one key at
     * a time.
     */
    @GET("app/system/config/getConfigMap")
    Observable<BMHttpResult<AppConfigInfoBean>> bm_getAppConfigInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Resolves from the host root because of the leading slash. It is a POST with an empty body
     * and the id in the path, and it returns an Integer state; bm_saveOrUpdate writes under the
     * same prefix.
     */
    @POST("/bm-api/app/consultation/assistant/state/getAssistantStateByConsultationId/{consultationId}")
    Observable<BMHttpResult<Integer>> bm_getAssistantStateByConsultationId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("consultationId") int consultationId
    );

    /**
     * A paged list with sort options; isAsc and orderByColumn are Strings, and each is left out
     * when null. The int state is always sent.
     */
    @GET("app/getByApprovalState")
    Observable<BMHttpResult<BMPrescriptionStateBean>> bm_getByApprovalStatePrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state
    );

    /**
     * Loads the cities that have pharmacy service, as a flat list with no paging.
     */
    @GET("app/pharmacy/service/city")
    Observable<BMHttpResult<List<CityInfoBean>>> bm_getCityInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Returns the same CheckPharmacyResultBean as the Integer overload of bm_checkPharmacyState,
     * but it takes a String classic prescription id and reads a different path.
     */
    @GET("app/prescription/getClassicPharmacyByVendorId")
    Observable<BMHttpResult<CheckPharmacyResultBean>> bm_getClassicPharmacyByVendorId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("classicPrescriptionId") String classicPrescriptionId,
            @Query("phamVendorId") int phamVendorId
    );

    /**
     * Pages through patient comments. pageNum and pageSize are always sent, and the sort strings
     * are sent only when non-null.
     */
    @GET("app/patient/comments/list")
    Observable<BMHttpResult<BMCommentBean>> bm_getCommentsList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn
    );

    /**
     * Same paging and sort shape as the comment list, with a date string added as a filter; a null
     * date is left out.
     */
    @GET("app/consultationBill/list")
    Observable<BMHttpResult<BMConsultationBillBean>> bm_getConsultationBillList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("date") String date
    );

    /**
     * Returns the same HistoryConsultationDetailBean type that bm_saveConsultationInfo yields, so
     * one view can show either a loaded or a freshly saved consultation.
     */
    @GET("app/consultation/getConsultationInfoById/{id}")
    Observable<BMHttpResult<HistoryConsultationDetailBean>> bm_getConsultationById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /**
     * Reads one consultation by path id with no query and parses it into the nested RowsBean, the
     * same type as the entries in the consultation list calls.
     */
    @GET("app/consultation/{id}")
    Observable<BMHttpResult<BMImageDiagnoseBean.RowsBean>> bm_getConsultationInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * Adds a doctorId query to the same request; the two overloads differ only in that parameter.
     */
    @GET("app/consultation/{id}")
    Observable<BMHttpResult<BMImageDiagnoseBean.RowsBean>> bm_getConsultationInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id,
            @Query("doctorId") int doctorId
    );

    /**
     * Fetches counts filtered by an int state, which is always sent.
     */
    @GET("app/consultation/getCountMap")
    Observable<BMHttpResult<BMDiagnoseCountBean>> bm_getCountMap(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("state") int state
    );

    /**
     * Returns the whole dictionary list in one response, with no paging or filter.
     */
    @GET("app/dict/list")
    Observable<BMHttpResult<BMDictListBean>> bm_getDictList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * A paged lookup of doctor names; a null doctorName is left out, so paging still applies.
     */
    @GET("app/getDistinctDoctorName")
    Observable<BMHttpResult<BMDistinctDoctorBean>> bm_getDistinctDoctorName(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("doctorName") String doctorName
    );

    /**
     * Paging values are boxed here, so either can be left out by passing null.
     */
    @GET("app/anonymous/user/getDoctorAnonymousUser")
    Observable<BMHttpResult<AnonymousPatientInfoBean>> bm_getDoctorAnonymousUser(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Sits under the same wx/doctor prefix as bm_getDoctorQRCode, and also returns a plain String
     * payload.
     */
    @GET("wx/doctor/getPhotoUrl")
    Observable<BMHttpResult<String>> bm_getDoctorCodePhoto(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Reads under doctor/doctorConsultation, not the app/doctorConsultation prefix that the add
     * and edit calls use.
     */
    @GET("doctor/doctorConsultation/{id}")
    Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * Adds a doctorId query to the same path id lookup.
     */
    @GET("doctor/doctorConsultation/{id}")
    Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id,
            @Query("doctorId") int doctorId
    );

    /**
     * Uses only the headers, with no parameters; the result is parsed into
     * AppointmentDoctorMechanismBean.
     */
    @GET("app/appointment/form/getDoctorConsultationMechanismByDoctorId")
    Observable<BMHttpResult<AppointmentDoctorMechanismBean>> bm_getDoctorConsultationMechanismByDoctorId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Loads the whole title dictionary at once, with no paging.
     */
    @GET("app/doctorTitleDict/list")
    Observable<BMHttpResult<BMSysTitleNameBean>> bm_getDoctorTitleDict(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Looks a record up by consultation id rather than by record id, so it pairs with the
     * consultation flows, not with the Integer returned by bm_addEmr.
     */
    @GET("app/emr/getByConsultationId/{consultationId}")
    Observable<BMHttpResult<BMEmrBean>> bm_getEmr(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("consultationId") int consultationId
    );

    /**
     * Reads im/getHistoryAll, while bm_imGetHistory reads im/getHistory; both return
     * BMHistoryChatRecordsBean. The parameter order differs between the two methods, but each
     * value is bound by its annotation name.
     */
    @GET("im/getHistoryAll")
    Observable<BMHttpResult<BMHistoryChatRecordsBean>> bm_getHistoryChat(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("conversationID") String conversationID,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn
    );

    /**
     * patientId is a String here, although many other calls take it as an int, so callers must
     * convert it first. A null id is left out of the query.
     */
    @GET("app/consultation/genInConsultationByPatientId")
    Observable<BMHttpResult<ConsultationStateBean>> bm_getInConsultationState(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("patientId") String patientId
    );

    /**
     * Both ids are primitive ints, so both are always sent; a missing value has to be passed as
     * some int, and 0 goes out as "0".
     */
    @GET("app/eap/getLatestPrescriptionInfo")
    Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getLatestPrescriptionInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("vendorId") int vendorId,
            @Query("prescriptionId") int prescriptionId
    );

    /**
     * Overload of bm_getMyChineseMedicineList that filters by vendor on the getMyVendorOpenList
     * path. Java tells it apart from the other overload by its second parameter, an int here and a
     * boolean there.
     */
    @GET("app/tcm/pharmacy/prescription/getMyVendorOpenList")
    Observable<BMHttpResult<UseChineseMedicineBean>> bm_getMyChineseMedicineList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("phamVendorId") int phamVendorId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Targets the often/getMyList path and sends phamEnableFlag as "true" or "false"; it is
     * primitive, so it is never left out.
     */
    @GET("app/tcm/pharmacy/often/getMyList")
    Observable<BMHttpResult<UseChineseMedicineBean>> bm_getMyChineseMedicineList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("phamEnableFlag") boolean phamEnableFlag,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Overload of bm_getMyChineseTemplate that reads getMyList. Its arity, four query parameters
     * against five, keeps it apart from the vendor variant.
     */
    @GET("app/prescriptionTemplate/getMyList")
    Observable<BMHttpResult<ChineseMedicineTemplateBBean>> bm_getMyChineseTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("perscriptionTypeId") int perscriptionTypeId,
            @Query("processMethod") int processMethod,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Reads the different getMyOpenList path and adds phamVendorId. All five query values are
     * primitive and always sent.
     */
    @GET("app/prescriptionTemplate/getMyOpenList")
    Observable<BMHttpResult<ChineseMedicineTemplateBBean>> bm_getMyChineseTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("perscriptionTypeId") int perscriptionTypeId,
            @Query("processMethod") int processMethod,
            @Query("phamVendorId") int phamVendorId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Paged follow-up list; the sort parameters are Strings and are left out when null.
     */
    @GET("app/consultation/getMyFollowList")
    Observable<BMHttpResult<BMFollowUpListBean>> bm_getMyFollowList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn
    );

    /**
     * Overload without doctorId for the new consultation list.
     */
    @GET("app/consultation/getMyNewList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getMyNewList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn
    );

    /**
     * Adds a primitive doctorId to the same paged query, so the id is always present, including 0.
     */
    @GET("app/consultation/getMyNewList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getMyNewList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("doctorId") int doctorId
    );

    /**
     * prescriptionTypeId is always sent, while the boxed phamVendorId is left out when null, which
     * gives an unfiltered vendor query.
     */
    @GET("app/often/getMyList")
    Observable<BMHttpResult<BMOftenDrugBean>> bm_getMyOftenList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("prescriptionTypeId") int prescriptionTypeId,
            @Query("phamVendorId") Integer phamVendorId
    );

    /**
     * The boxed patientId is left out when null, turning the request into a paged query without a
     * patient filter.
     */
    @GET("app/consultation/getMyPatientListByPatientId")
    Observable<BMHttpResult<BMMedicalHistoryBean>> bm_getMyPatientListByPatientId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("patientId") Integer patientId
    );

    /**
     * The same request plus a primitive doctorId that is always sent.
     */
    @GET("app/consultation/getMyPatientListByPatientId")
    Observable<BMHttpResult<BMMedicalHistoryBean>> bm_getMyPatientListByPatientId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("patientId") Integer patientId,
            @Query("doctorId") int doctorId
    );

    /**
     * Sits on a different path from bm_getMyDoctorPatientListByPatientName and returns
     * BMPatientListBean, not BMPatientListNewBean; it also supports sort parameters, which that
     * call lacks.
     */
    @GET("app/consultation/getMyPatientListByPatientName")
    Observable<BMHttpResult<BMPatientListBean>> bm_getMyPatientListByPatientName(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("patientName") String patientName
    );

    /**
     * A paged drug search. searchValue and phamVendorId are left out when null, while
     * prescriptionTypeId is always present.
     */
    @GET("app/pharmacy/getMyList")
    Observable<BMHttpResult<BMDrugBean>> bm_getMyYaoList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("searchValue") String searchValue,
            @Query("prescriptionTypeId") int prescriptionTypeId,
            @Query("phamVendorId") Integer phamVendorId
    );

    /**
     * Only the paging values are primitive; each Integer filter that is null is left out, so
     * passing only paging values lists without filters.
     */
    @GET("app/selectPrescriptionListByPatientId")
    Observable<BMHttpResult<BMPatientHistoryPrescriptionInfoBean>> bm_getPatientHistoryPrescriptionById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("patientId") Integer patientId,
            @Query("doctorId") Integer doctorId,
            @Query("perscriptionTypeId") Integer perscriptionTypeId,
            @Query("processMethod") Integer processMethod
    );

    /**
     * patientId goes into the path, so a null value fails when the request is built, while
     * doctorId and the paging ints always go into the query.
     */
    @GET("app/consultation/selectConsultationListByPatientId/{patientId}")
    Observable<BMHttpResult<BMPatientHistoryRecordInfoBean>> bm_getPatientHistoryRecordById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("patientId") Integer patientId,
            @Query("doctorId") int doctorId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Lists images by patient id in the path. They are added with bm_uploadNewImage and removed
     * one at a time with bm_deleteImageById.
     */
    @GET("app/patient/medicalImaging/selectMedicalImagingListByPatientId/{patientId}")
    Observable<BMHttpResult<PatientMedicalImageBean>> bm_getPatientImageListById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("patientId") Integer patientId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * The boxed path id must not be null; Retrofit refuses to build a path with a missing segment.
     */
    @GET("app/patient/selectMedicalRecordInfoByPatientId/{patientId}")
    Observable<BMHttpResult<PatientRecordInfoBean>> bm_getPatientInfoById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("patientId") Integer patientId
    );

    /**
     * Variant with no filter on the shared vendor getMyList path.
     */
    @GET("app/tcm/pharmacy/vendor/getMyList")
    Observable<BMHttpResult<List<PharmacyInfoBean>>> bm_getPharmacyByProcessMethod(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Adds processMethod as a query value on the same path.
     */
    @GET("app/tcm/pharmacy/vendor/getMyList")
    Observable<BMHttpResult<List<PharmacyInfoBean>>> bm_getPharmacyByProcessMethod(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("processMethod") int processMethod
    );

    /**
     * Sends vendorId on the same path. It needs its own name because a second overload taking one
     * int after the headers would clash with the processMethod variant's signature.
     */
    @GET("app/tcm/pharmacy/vendor/getMyList")
    Observable<BMHttpResult<List<PharmacyInfoBean>>> bm_getPharmacyByProcessMethodList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("vendorId") int vendorId
    );

    /**
     * Posts the caller's drug list for a check and returns a single OppositeBean describing the
     * outcome.
     */
    @POST("app/prescription/getPharmacyExcessOrOpposite")
    Observable<BMHttpResult<OppositeBean>> bm_getPharmacyExcessOrOpposite(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Returns a share URL string for a service sheet; a null physiotherapyId is left out of the
     * query.
     */
    @GET("app/physiotherapy/sheet/qrcode/sharded")
    Observable<BMHttpResult<String>> bm_getPhysicalShareUrlData(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("physiotherapyId") Integer physiotherapyId
    );

    /**
     * Both values are primitive ints, so both are always in the query.
     */
    @GET("app/prescription/getPrescriptionByPatientIdAndPerscriptionTypeId")
    Observable<BMHttpResult<BMHisPrescriptionDtoBean>> bm_getPrescriptionByPatientId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("patientId") int patientId,
            @Query("perscriptionTypeId") int perscriptionTypeId
    );

    /**
     * Same GET path as bm_getTCMPrescriptionById, parsed into BMHisPrescriptionDtoBean instead of
     * BMPrescriptionDetailBean. The method the caller picks decides which type it gets.
     */
    @GET("app/prescription/{id}")
    Observable<BMHttpResult<BMHisPrescriptionDtoBean>> bm_getPrescriptionFromId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /**
     * Shares its path with the first bm_getMyChineseTemplate overload, but it sends sort strings
     * and no processMethod, and parses into BMPrescriptionTemplateBean.
     */
    @GET("app/prescriptionTemplate/getMyList")
    Observable<BMHttpResult<BMPrescriptionTemplateBean>> bm_getPrescriptionTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("perscriptionTypeId") int perscriptionTypeId
    );

    /**
     * Loads the list of processing modes with no parameters.
     */
    @GET("app/prescription/getProcessMethod")
    Observable<BMHttpResult<List<ProcessingMode>>> bm_getProcessMethod(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Returns a flat List of BMAreaBean from getAreaList, while bm_loadProvinceList reads
     * getProvinceList into one bean.
     */
    @GET("system/hisSysCityDict/getAreaList")
    Observable<BMHttpResult<List<BMAreaBean>>> bm_getProvinceDict(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * The paging values are always sent. Each boxed filter id left null, and a null cityName, is
     * left out, so passing nulls for all filters gives the full paged list.
     */
    @GET("app/recruit/serve/list")
    Observable<BMHttpResult<BMRecruitBean>> bm_getRecruitListPage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("cityId") Integer cityId,
            @Query("educationId") Integer educationId,
            @Query("jobExperienceId") Integer jobExperienceId,
            @Query("cityName") String cityName,
            @Query("provinceId") Integer provinceId
    );

    /**
     * Reads one recruitment entry by int path id, which is always present.
     */
    @GET("app/recruit/serve/detailById/{id}")
    Observable<BMHttpResult<RecruitServiceDetailInfoBean>> bm_getRecruitServiceDetailById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * Resolves from the host root through its leading slash and returns the full list of report
     * types with no paging.
     */
    @GET("/bm-api/app/consultation/report/type/listAll")
    Observable<BMHttpResult<List<BMReportResultBean>>> bm_getReportTypeList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Returns a share URL string for a prescription. It differs from bm_getWaitSendShareUrl in
     * path and payload: it takes the id as a query value and returns a plain String.
     */
    @GET("app/prescription/qrcode/sharded")
    Observable<BMHttpResult<String>> bm_getShareUrlData(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("prescriptionId") Integer prescriptionId
    );

    /**
     * The dept type id is an int path value, so the URL always has a segment there.
     */
    @GET("system/getHisSysDeptByDoctorType/{deptTypeId}")
    Observable<BMHttpResult<BMSysDeptNameBean>> bm_getSysDept(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("deptTypeId") int deptTypeId
    );

    /**
     * Same request as bm_getPrescriptionFromId, parsed into BMPrescriptionDetailBean.
     */
    @GET("app/prescription/{id}")
    Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getTCMPrescriptionById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id
    );

    /**
     * Reads the eap prescription path and adds a boxed doctorId query, which is left out when
     * null; the path id must not be null.
     */
    @GET("app/eap/prescription/{id}")
    Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getTCMPrescriptionDetailById(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") Integer id,
            @Query("doctorId") Integer doctorId
    );

    /**
     * Reads one template by int id, returning the detail bean that an editor can send back through
     * the template PUT calls.
     */
    @GET("app/prescriptionTemplate/{id}")
    Observable<BMHttpResult<ChineseTemplateDetailBean>> bm_getTemplateDetailInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id
    );

    /**
     * trainTypeId is always sent, while status and orderByParam are boxed and left out when null.
     */
    @GET("app/train/serve/list")
    Observable<BMHttpResult<TrainPageListInfoBean>> bm_getTrainListPage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("trainTypeId") int trainTypeId,
            @Query("status") Integer status,
            @Query("orderByParam") Integer orderByParam
    );

    /**
     * Overload whose last parameter is an int doctorId. With a bare null literal as the last
     * argument, Java can pick only the String patientName overload, because int cannot take null.
     */
    @GET("app/consultation/getMyEndList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuEndList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("doctorId") int doctorId
    );

    /**
     * Same path and query as above, with the last value bound to patientName; a null name is left
     * out.
     */
    @GET("app/consultation/getMyEndList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuEndList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("patientName") String patientName
    );

    /**
     * Talking-list overload with an int doctorId, chosen by the same type rule as the end-list
     * pair.
     */
    @GET("app/consultation/getMyTalkingList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuTalkingList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("doctorId") int doctorId
    );

    /**
     * patientName variant of the talking list; a null name is left out of the query.
     */
    @GET("app/consultation/getMyTalkingList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuTalkingList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("patientName") String patientName
    );

    /**
     * Wait-list overload with a primitive doctorId that is always sent.
     */
    @GET("app/consultation/getMyWaitList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuWaitList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("doctorId") int doctorId
    );

    /**
     * patientName variant of the wait list.
     */
    @GET("app/consultation/getMyWaitList")
    Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuWaitList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("state") int state,
            @Query("patientName") String patientName
    );

    /**
     * The vendor id goes into the path as an int, so a segment is always present.
     */
    @GET("app/eap/getVendorProcessPrice/{vendorId}")
    Observable<BMHttpResult<VendorProcessPriceBean>> bm_getVendorProcessPrice(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("vendorId") int vendorId
    );

    /**
     * Uses only the paging ints after the headers, so each page of the list comes from this call.
     */
    @GET("app/consultation/getMySpList")
    Observable<BMHttpResult<BMWaitDealVideoListBean>> bm_getWaitDealList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Generates a share link from a path id and returns a WaitSendResultBean rather than a bare
     * String.
     */
    @GET("app/prescription/qrCode/generate/{prescriptionId}")
    Observable<BMHttpResult<WaitSendResultBean>> bm_getWaitSendShareUrl(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("prescriptionId") Integer prescriptionId
    );

    /**
     * The paging and sort query for im/getHistory; conversationID is left out when null.
     */
    @GET("im/getHistory")
    Observable<BMHttpResult<BMHistoryChatRecordsBean>> bm_imGetHistory(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn,
            @Query("conversationID") String conversationID
    );

    /**
     * Paged system message list. The records are removed with bm_deleteJpushSysMsgRecord by id
     * string.
     */
    @GET("jpush/sysMsgRecord/list")
    Observable<BMHttpResult<BMJPushSysMsgRecordBean>> bm_jpushSysMsgRecordList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String orderByColumn
    );

    /**
     * Returns the nested Rows type, so a single notice and each row of bm_loadMyNoticeList share
     * one class.
     */
    @GET("app/doctor/notice/detail")
    Observable<BMHttpResult<BMNoticeListInfoBean.Rows>> bm_loadMyNoticeDetail(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("noticeId") Integer noticeId
    );

    /**
     * All three query values are boxed, so any of them can be left out by passing null.
     */
    @GET("app/doctor/notice/list")
    Observable<BMHttpResult<BMNoticeListInfoBean>> bm_loadMyNoticeList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("doctorId") Integer doctorId,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Returns the classic prescription category tree as a List of ClassicsGroup, with no paging.
     */
    @GET("app/tcm/classic/prescription/tree")
    Observable<BMHttpResult<List<ClassicsGroup>>> bm_loadTemplateTypeGroup(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization
    );

    /**
     * Name search with paging on the shared classic list path; a null name is left out of the
     * query.
     */
    @GET("app/tcm/classic/prescription/list")
    Observable<BMHttpResult<ClassicTemplateBean>> bm_loadTemplateWithSearch(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("name") String name,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * The same path filtered by category only, with no paging values. A null categoryTwoId sends
     * no query at all.
     */
    @GET("app/tcm/classic/prescription/list")
    Observable<BMHttpResult<ClassicTemplateBean>> bm_loadTemplateWithType(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("categoryTwoId") Integer categoryTwoId
    );

    /**
     * The phone number becomes a path segment; a null value fails when the request is built.
     */
    @GET("app/doctor/user/searchUserPatientByPhone/{phone}")
    Observable<BMHttpResult<BMPhonePatientInfoBean>> bm_lodePhonePatientInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("phone") String phone
    );

    /**
     * Submits a registration from the caller's body and returns an Integer payload.
     */
    @POST("app/pharmacy/lack/enroll/add")
    Observable<BMHttpResult<Integer>> bm_onSendRegistrationRequest(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Resolves from the host root; the generic Object payload means callers only check success.
     */
    @POST("/bm-api/app/consultation/report/info/add")
    Observable<BMHttpResult<Object>> bm_onSubmitReport(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Edits doctor info under editInfo, while bm_putDoctorInfo sends a PUT to app/doctor itself
     * and declares a String payload.
     */
    @PUT("app/doctor/editInfo")
    Observable<BMHttpResult<Object>> bm_putDoctorEditInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Sends a PUT to the bare app/doctor path with the caller's body.
     */
    @PUT("app/doctor")
    Observable<BMHttpResult<String>> bm_putDoctorInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * PUT counterpart of bm_addPrescription on the same path.
     */
    @PUT("app/prescription")
    Observable<BMHttpResult<Integer>> bm_putPrescription(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Both values are Strings, so either one is left out when null; resolves from the host root.
     */
    @GET("/bm-api/app/patient/medical/info/getByPhoneAndName")
    Observable<BMHttpResult<BindPhonePatientInfoBean>> bm_queryConsultationWithPhoneAndName(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("patientName") String patientName,
            @Query("phone") String phone
    );

    /**
     * Posts the caller's body and receives a QuickSquareSuccessBean payload.
     */
    @POST("app/fastPrescription/create")
    Observable<BMHttpResult<QuickSquareSuccessBean>> bm_quickSquare(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Accepts a consultation by id through a body-less PUT, with no doctorId sent.
     */
    @PUT("app/consultation/receive")
    Observable<BMHttpResult<String>> bm_receiveConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id
    );

    /**
     * Adds a primitive doctorId to the same PUT, so it is always sent.
     */
    @PUT("app/consultation/receive")
    Observable<BMHttpResult<String>> bm_receiveConsultation(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("id") int id,
            @Query("doctorId") int doctorId
    );

    /**
     * Returns a Boolean for the vendor id given in the path.
     */
    @GET("app/tcm/doctor/pharmacy/vendor/relatedByVendorId/{vendorId}")
    Observable<BMHttpResult<Boolean>> bm_relatedByVendorId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("vendorId") int vendorId
    );

    /**
     * Returns the saved consultation as HistoryConsultationDetailBean, the same type
     * bm_getConsultationById reads.
     */
    @POST("app/consultation/confirmSaveConsultationInfo")
    Observable<BMHttpResult<HistoryConsultationDetailBean>> bm_saveConsultationInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Writes assistant state under the host-root /bm-api prefix.
     * bm_getAssistantStateByConsultationId reads it back under the same prefix.
     */
    @POST("/bm-api/app/consultation/assistant/state/saveOrUpdate")
    Observable<BMHttpResult<Integer>> bm_saveOrUpdate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Saves patient input and returns an Integer. Images for this input go separately through
     * bm_uploadPatientInputInfoImage under the same prefix.
     */
    @POST("/bm-api/app/patient/medical/info/save")
    Observable<BMHttpResult<Integer>> bm_savePatientInputInfo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Overload with three query values on the platform list path.
     */
    @GET("app/tcm/pharmacy/often/getPlatformList")
    Observable<BMHttpResult<SearchChineseMedicineBean>> bm_searchChineseMedicineList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("searchValue") String searchValue,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Reads a different path and adds phamVendorId; the two overloads differ in arity.
     */
    @GET("app/tcm/pharmacy/getOpenList")
    Observable<BMHttpResult<SearchChineseMedicineBean>> bm_searchChineseMedicineList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("searchValue") String searchValue,
            @Query("phamVendorId") int phamVendorId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Sends pageSize with no pageNum, so only the first page can be asked for. Every boxed or
     * String value is left out when null.
     */
    @GET("app/mechanism/getListByProvinceIdAndName")
    Observable<BMHttpResult<BMSearchReservationResultBean>> bm_searchInstitutionList(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("mechanismName") String mechanismName,
            @Query("provinceId") Integer provinceId,
            @Query("queryPlatform") String queryPlatform,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Triggers a send through a GET, using the template id in the path and the consultation id in
     * the query. The ids come from bm_getQuestionnaireTemplate.
     */
    @GET("app/consultation/questionnaireTemplate/send/{id}")
    Observable<BMHttpResult<Object>> bm_sendQuestionnaireTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("id") int id,
            @Query("consultationId") int consultationId
    );

    /**
     * Same PUT path as bm_changePrescriptionTemplate, declared with an Object payload.
     */
    @PUT("app/prescriptionTemplate")
    Observable<BMHttpResult<Object>> bm_updateChineseMedicineTemplate(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Uploads an image for a notice and returns UploadImageForNoticeResultBean, whose data goes
     * into the notice body of bm_addNewMyNotice.
     */
    @POST("common/doctorNotice/upload")
    Observable<BMHttpResult<UploadImageForNoticeResultBean>> bm_uploadImageNotice(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Saves a patient image from the caller's body. The images are then listed by
     * bm_getPatientImageListById.
     */
    @POST("app/patient/medicalImaging/savePatientMedicalImaging")
    Observable<BMHttpResult<Object>> bm_uploadNewImage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * Resolves from the host root and returns one result per uploaded item in a List.
     */
    @POST("/bm-api/app/patient/medical/info/upload")
    Observable<BMHttpResult<List<MedicalUploadImageResultBean>>> bm_uploadPatientInputInfoImage(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Body RequestBody requestBody
    );

    /**
     * A body-less POST with the id in the path; Retrofit sends an empty body.
     */
    @POST("/bm-api/app/consultation/video/room/whetherVideoIntoRoomByConsultationId/{consultationId}")
    Observable<BMHttpResult<Object>> bm_whetherVideoIntoRoomByConsultationId(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Path("consultationId") int consultationId
    );

    /**
     * Reads assistant state through a GET on a relative path. It differs from
     * bm_getAssistantStateByConsultationId, which POSTs under /bm-api and returns only an Integer.
     */
    @GET("app/consultation/assistant/state/getAssistantStateByConIdAndAssistantNo")
    Observable<BMHttpResult<AssistantOnlineState>> getAssistantStateByConIdAndAssistantNo(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("consultationId") int consultationId,
            @Query("assistantNo") String assistantNo
    );

    /**
     * Both query values are Strings and are left out when null, so a search can run with only one
     * of them.
     */
    @GET("system/getIcdStandardDiagnosticsList")
    Observable<BMHttpResult<BMDialecticalSearchResult>> loadDialecticalSearch(
            @Header("timestamp") long timestamp,
            @Header("sign") String sign,
            @Header("Authorization") String Authorization,
            @Query("icdType") String icdType,
            @Query("icdStandardDiseaseName") String icdStandardDiseaseName
    );

    /** 测试接口 */
    @GET("http://dev-server.example/doctor/doctor/list")
    Observable<BMHttpResult<BMTestBean>> test(
            @Header("timestamp") long timestamp,
            @Header("Authorization") String Authorization,
            @Header("sign") String sign,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /** 上传错误日志 */
    @FormUrlEncoded
    @POST("http://error-report.example/UploadErrorFiles.aspx")
    Observable<ResponseBody> uploadErrorFiles(
            @Field("appId") String appId,
            @Field("deviceType") String deviceType,
            @Field("osVersion") String osVersion,
            @Field("deviceModel") String deviceModel,
            @Field("log") String log
    );

}
