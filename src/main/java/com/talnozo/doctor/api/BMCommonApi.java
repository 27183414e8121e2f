/*
 * Every public method follows one path: read a timestamp from BMRequestHelper, derive the sign
 * from that same value, fetch the Authorization value, shape the arguments, and return the proxy's
 * Observable untouched. The proxy and the Gson instance are built once and shared by all calls,
 * and the base URL is fixed when the object is constructed. Upload methods wrap the call in
 * Observable.defer, so their multipart bodies are built only on subscription, and any failure in
 * building them is reported there. Login, SMS code, the token and ID card lookups and the
 * error-log upload leave out some or all of the headers.
 */
package com.talnozo.doctor.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnozo.doctor.BMConstants;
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
import com.talnozo.doctor.bean.HistoryImageBean;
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
import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;
import com.talnozo.doctor.util.BMSPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 公共接口的封装：每个方法补上 timestamp、sign、Authorization 三个请求头后调用 {@link BMCommonService}，
 * 把 Map 参数转成 JSON 请求体、把本地图片路径转成 multipart 请求体，返回接口原本的 Observable。
 * 请求在 io 线程执行；调用方用 {@link #bm_flatResponse(BMHttpResult)} 取出 data 或得到错误。
 */
public class BMCommonApi {

    /** 后台返回成功时的 code */
    public static final int SUCCESS_CODE = 200;

    /** 列表接口默认每页条数 */
    private static final int PAGE_SIZE = 10;
    /** 医生常用辨病、辨证取前几条 */
    private static final int TOP_NUM = 10;
    /** 线下治疗（外部联系人、机构二维码）的分类 */
    private static final int OFFLINE_CATEGORY = 1;
    /** 检测新版本时上报的系统和端 */
    private static final String APP_OS = "android";
    /**
     * Both are passed by bm_getNewAppVersionInfo as its last two arguments, os first, so every
     * version check sends the pair android and doctor.
     */
    private static final String APP_PLAN = "doctor";

    /**
     * OkHttp encodes a String body with the charset named in its media type, so the Chinese text
     * that Gson writes goes out as UTF-8.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
    /**
     * One Gson instance serves all threads, which Gson allows. With default settings Gson leaves a
     * map entry out of the JSON when its value is null, and several methods below rely on that.
     */
    private static final Gson GSON = new Gson();

    private final Context mContext;
    /**
     * Supplies the timestamp, sign and Authorization values. Each method asks for the sign with
     * the timestamp it read itself, so the two headers always match.
     */
    private final BMRequestHelper mRequestHelper;
    private final BMUserStorage mUserStorage;
    private final BMSPUtil mSPUtil;
    /**
     * The single Retrofit proxy that every method calls.
     */
    private final BMCommonService mCommonService;

    /**
     * Reads BMConstants.BASE_URL once, here, so BMConstants.load() must have run before this
     * object is built. A later load() does not move an existing instance to a new address. The
     * trailing slash that load() guarantees is also what Retrofit requires of a base URL.
     */
    public BMCommonApi(Context context, OkHttpClient client, BMRequestHelper requestHelper,
                       BMUserStorage userStorage, BMSPUtil spUtil) {
        this.mContext = context;
        this.mRequestHelper = requestHelper;
        this.mUserStorage = userStorage;
        this.mSPUtil = spUtil;
        // The client passed in keeps whatever interceptors and timeouts it was built with;
        // Retrofit adds only the converter and the call adapter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BMConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 调用方不指定 subscribeOn，请求统一放到 io 线程
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        // Wrapper and service method names often differ; for example,
        // bm_getDoctorSearchHistoryList calls bm_searchHistory. Follow the call inside a wrapper
        // to find the endpoint, not the wrapper's name.
        this.mCommonService = retrofit.create(BMCommonService.class);
    }

    /**
     * 取出后台返回的 data：code 为 {@link #SUCCESS_CODE} 且 data 不为空时发出 data，
     * 否则以 {@link BMAPIException}（带后台的 code 和 msg）结束。
     */
    public static <T> Observable<T> bm_flatResponse(BMHttpResult<T> result) {
        // A null envelope becomes an error with code -1 rather than a NullPointerException, so
        // subscribers get a BMAPIException for every envelope problem.
        if (result == null) {
            return Observable.error(new BMAPIException(-1, "服务器无响应"));
        }
        // The backend's code and msg pass through unchanged; for example, a failure with code 500
        // and msg "busy" becomes BMAPIException(500, "busy").
        if (!result.isSuccess()) {
            return Observable.error(new BMAPIException(result.getCode(), result.getMsg()));
        }
        // A success without data is still an error here and keeps the envelope's code. Endpoints
        // whose data may legitimately be empty should go through bm_flatNullResponse instead.
        if (result.getData() == null) {
            return Observable.error(new BMAPIException(result.getCode(), "返回数据为空"));
        }
        // Emits exactly one item and completes, so inside flatMap each envelope becomes at most
        // one value.
        return Observable.just(result.getData());
    }

    /**
     * 与 {@link #bm_flatResponse(BMHttpResult)} 相同，但成功且 data 为空时直接完成，不发出数据也不报错。
     */
    public static <T> Observable<T> bm_flatNullResponse(BMHttpResult<T> result) {
        // Only the success-with-null-data case is caught here. A null envelope or a failure falls
        // through to bm_flatResponse, so both helpers raise the same errors. For example, a
        // successful envelope with null data completes with no onNext, while a failure with code
        // 500 errors with code 500.
        if (result != null && result.isSuccess() && result.getData() == null) {
            return Observable.empty();
        }
        return bm_flatResponse(result);
    }

    /**
     * 后台返回失败时的异常，message 为后台的 msg。
     */
    public static class BMAPIException extends RuntimeException {
        /**
         * Either the backend's code or -1 when there was no envelope. Being a RuntimeException,
         * the exception passes through Rx operators without wrapping.
         */
        private final int code;

        public BMAPIException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** 把参数（Map 或 List）转成 JSON 请求体 */
    private static RequestBody bm_toJsonBody(Object params) {
        // Accepts any object Gson can serialize: a Map becomes a JSON object and a List becomes a
        // JSON array, which lets bm_addDoctorSchedule send its list directly. Null map values are
        // left out, and a null argument is written as the text null.
        return RequestBody.create(MEDIA_TYPE_JSON, GSON.toJson(params));
    }

    /**
     * 把本地图片和表单字段组成 multipart 请求体，图片的字段名都是 "file"；空路径跳过。
     */
    private static RequestBody bm_toMultipartBody(List<String> filePaths, Map<String, String> fields) {
        // FORM gives multipart/form-data. Fields are added before files, so text parts come first
        // in the body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // A null list adds no files. If neither fields nor files add a part, build() throws
        // IllegalStateException, because OkHttp refuses an empty multipart body. The upload
        // methods call this inside Observable.defer, so that exception reaches the subscriber as
        // onError instead of escaping the method call.
        if (filePaths != null) {
            for (String path : filePaths) {
                // Null or empty paths are skipped without notice, so a list of "" and "/x/b.jpg"
                // yields one part.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // Only the file name is sent, so "/x/photo.jpg" is uploaded as photo.jpg. OkHttp
                // reads the file while writing the body, so a missing file fails the request at
                // send time, not here.
                File file = new File(path);
                // Every file uses the part name "file", so several paths, duplicates included,
                // produce repeated "file" parts.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, file));
            }
        }
        return builder.build();
    }

    /**
     * 上传医生头像（MinIO），filePath 为本地图片路径。
     */
    public Observable<BMHttpResult<HashMap<String, String>>> bm_imgNewUploadApi(String filePath) {
        // The timestamp is fixed when the method is called. Inside defer the sign is computed from
        // that same value at subscription, so the two headers agree even if subscription comes
        // later.
        long timestamp = mRequestHelper.getTimestamp();
        // The body is built per subscription. An empty filePath leaves it with no parts, and the
        // resulting IllegalStateException arrives as onError.
        return Observable.defer(() -> mCommonService.bm_imgUploadNewApi(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(Collections.singletonList(filePath), null)));
    }

    /**
     * 上传一张本地图片，返回图片地址列表。
     */
    public Observable<BMHttpResult<List<String>>> bm_imgNewUpload(String filePath) {
        // Behaves like bm_imgNewUploadApi but calls the service's bm_imgUpload, the endpoint that
        // bm_imgUpload(List) also uses, and expects a list of addresses back.
        long timestamp = mRequestHelper.getTimestamp();
        return Observable.defer(() -> mCommonService.bm_imgUpload(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(Collections.singletonList(filePath), null)));
    }

    /**
     * 上传病历图片：列表中有本地路径的图片才会上传，返回新上传图片的地址。
     */
    public Observable<BMHttpResult<List<String>>> bm_imgUpload(List<HistoryImageBean> images) {
        long timestamp = mRequestHelper.getTimestamp();
        // The paths are collected when the method is called, so changes made to images afterwards
        // do not affect what is uploaded.
        List<String> paths = new ArrayList<>();
        if (images != null) {
            // Null items are skipped as well. For example, three images of which only one has a
            // path upload one file part. If every item is skipped, the body has no parts and the
            // request ends in onError.
            for (HistoryImageBean image : images) {
                // 只上传本地选择的图片（有 path），已在服务器上的图片只有 url
                if (image != null && !TextUtils.isEmpty(image.getPath())) {
                    paths.add(image.getPath());
                }
            }
        }
        return Observable.defer(() -> mCommonService.bm_imgUpload(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(paths, null)));
    }

    /**
     * This is the plain pattern most methods below share. Nothing is sent until subscription, and
     * Retrofit's RxJava adapter runs a fresh call on each subscription with the headers computed
     * here, so a retry repeats the original timestamp and sign.
     */
    public Observable<BMHttpResult<FreeClinicDateTimeBean>> bm_loadDateWeekTime() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadDateWeekTime(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<Integer>> bm_buildPhysicalOrder(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_buildPhysicalOrder(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * pageSize comes before pageNum here and in the service call, the reverse of most list methods
     * in this class; swapping them quietly requests a different page.
     */
    public Observable<BMHttpResult<DoctorBuildServiceBean>> bm_getDoctorBuildServiceList(int pageSize, int pageNum, int doctorId, String queryDate) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorBuildServiceList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageSize, pageNum, doctorId, queryDate);
    }

    /**
     * Takes the same arguments and returns the same result type as bm_getDoctorBuildServiceList;
     * only the endpoint differs.
     */
    public Observable<BMHttpResult<DoctorBuildServiceBean>> bm_getDoctorBuildPrescriptionList(int pageSize, int pageNum, int doctorId, String queryDate) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorBuildPrescriptionList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageSize, pageNum, doctorId, queryDate);
    }

    public Observable<BMHttpResult<Integer>> bm_buildServiceOrder(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_buildServiceOrder(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMHealthCareBean>> bm_getPrescriptionList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPrescriptionList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * The overload is chosen by argument type. A Map posts the data as JSON and yields an Integer,
     * while the int overload below fetches by id and yields a HealthPrescriptionBean.
     */
    public Observable<BMHttpResult<Integer>> bm_generateStandardPrescription(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_generateStandardPrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<HealthPrescriptionBean>> bm_generateStandardPrescription(int prescriptionId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_generateStandardPrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), prescriptionId);
    }

    /**
     * 设置当前登录医生的处方保护（1 开启，0 关闭）。
     */
    public Observable<BMHttpResult<Object>> bm_setPrescriptionProtect(int prescriptionProtected) {
        // The doctor id is read from BMUserStorage when the method is called, not at subscription,
        // so a doctor must be stored by then. The caller supplies only the flag.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_setPrescriptionProtect(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), mUserStorage.getDoctorInfo().getId(), prescriptionProtected);
    }

    /**
     * 医生常用的辨病，取前 TOP_NUM 条。
     */
    public Observable<BMHttpResult<List<String>>> bm_getPrescriptionDebateList() {
        // TOP_NUM is fixed at 10, so callers cannot ask for more entries; the dialectical list
        // below uses the same limit.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPrescriptionDebateList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), TOP_NUM);
    }

    /**
     * 医生常用的辨证，取前 TOP_NUM 条。
     */
    public Observable<BMHttpResult<List<DialecticalTopBean>>> bm_getPrescriptionDialecticalList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPrescriptionDialecticalList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), TOP_NUM);
    }

    public Observable<BMHttpResult<Object>> bm_reportPDFChangeText(String previewUrl) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_reportPDFChangeText(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), previewUrl);
    }

    public Observable<BMHttpResult<String>> bm_caFaceThirdCode(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caFaceThirdCode(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_caSignPDFNone(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caSignPDFNone(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * Sends the same kind of body and returns the same result type as bm_caSignPDFNone, but calls
     * the service's bm_caSignPDFNoneOld.
     */
    public Observable<BMHttpResult<String>> bm_caSignPDFNoneOld(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caSignPDFNoneOld(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caGetPhoneCode(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caGetPhoneCode(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caCodeOauth(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caCodeOauth(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caCreateUserId(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caCreateUserId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 上传手写签名图片到 CA 签名服务器，filePath 为本地图片路径。
     */
    public Observable<BMHttpResult<String>> bm_caImgUpload(String filePath) {
        // Uses the same single-path, defer and empty-path behaviour as bm_imgNewUploadApi, but the
        // data is a single String.
        long timestamp = mRequestHelper.getTimestamp();
        return Observable.defer(() -> mCommonService.bm_caImgUpload(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(Collections.singletonList(filePath), null)));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caFaceFirstOauth(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caFaceFirstOauth(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caPhoneSecondCode(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caPhoneSecondCode(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caPhoneSecondVerify(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caPhoneSecondVerify(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * Only the three headers are sent; no argument or body identifies the check being queried.
     */
    public Observable<BMHttpResult<BMCAPhoneBean>> bm_queryFaceOauthResult() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryFaceOauthResult(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMCAPhoneBean>> bm_caFaceFirstOauthForReceive(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_caFaceFirstOauthForReceive(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * Unlike bm_queryFaceOauthResult, this one names a specific check through its flowId.
     */
    public Observable<BMHttpResult<BMCAPhoneBean>> bm_queryFaceOauthReceiveResult(String flowId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryFaceOauthReceiveResult(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), flowId);
    }

    /**
     * The arguments go to the service in the order consulationId, doctorId.
     */
    public Observable<BMHttpResult<String>> bm_pushVideoConsulationNotice(int consulationId, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_pushVideoConsulationNotice(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consulationId, doctorId);
    }

    public Observable<BMHttpResult<BMFreeClinicInfoBean>> bm_loadFreeClinicInfoByDoctorId() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadFreeClinicInfoByDoctorId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * 同意授权；医生由 Authorization 确定，请求体为空 JSON 对象。
     */
    public Observable<BMHttpResult<Boolean>> bm_onAgreeAuthentication() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_onAgreeAuthentication(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(new HashMap<String, Object>()));
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMTitleInfoBean>> bm_getTitleInfo(int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        // Only exactly -1 selects the shorter call; 0 or any other negative value is sent as a
        // real doctorId. Every -1 method in this class uses the same test.
        if (doctorId == -1) {
            return mCommonService.bm_getTitleInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
        }
        return mCommonService.bm_getTitleInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    /**
     * The category argument is always OFFLINE_CATEGORY (1), the same value that
     * bm_getExternalContactsPatient sends.
     */
    public Observable<BMHttpResult<String>> bm_getDoctorOfflineQRCode(int mechanismId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorOfflineQRCode(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), mechanismId, OFFLINE_CATEGORY);
    }

    /**
     * Here pageNum precedes pageSize, and diagnName follows them as given.
     */
    public Observable<BMHttpResult<BMDiagnBean>> bm_getDeptDiagnosis(int pageNum, int pageSize, String diagnName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDeptDiagnosis(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, diagnName);
    }

    /**
     * doctorId is a boxed Integer, so a null is passed through to the service unchanged.
     */
    public Observable<BMHttpResult<BMDoctorWelcomeSetInfoBean>> bm_getDoctorWelcomeSetInfo(Integer doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorWelcomeSetInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    public Observable<BMHttpResult<Object>> bm_updateAutoControl(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_updateAutoControl(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_updateWelcomeMessage(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_updateWelcomeMessage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 立即报名/登记意向：type 1 培训，2 招聘，3 税筹服务，4 患教文章；content 为名称。
     */
    public Observable<BMHttpResult<Object>> bm_registerNow(int type, String content) {
        // For example, bm_registerNow(3, name) sends {"type":3,"content":name}. A null content is
        // left out of the JSON by Gson.
        long timestamp = mRequestHelper.getTimestamp();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        return mCommonService.bm_registerNow(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<QuestionnaireDetailBean>> bm_getQuestionnaireDetailInfo(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getQuestionnaireDetailInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<List<QuestionnaireBean>>> bm_getQuestionnaireTemplate(Integer doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getQuestionnaireTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    public Observable<BMHttpResult<List<BMEducationConfigBean>>> bm_queryEducationConfig() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryEducationConfig(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<List<BMWorkYearConfigBean>>> bm_queryWorkYearConfig() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryWorkYearConfig(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * Both paging values are boxed and may be null.
     */
    public Observable<BMHttpResult<BMReservationSetDataBean>> bm_loadDateSetByDoctor(Integer pageNum, Integer pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadDateSetByDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize);
    }

    public Observable<BMHttpResult<Object>> bm_addOrUpdateNumberSource(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addOrUpdateNumberSource(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_confirmReceive(String orderNo) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_confirmReceive(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), orderNo);
    }

    public Observable<BMHttpResult<BMOtherPatientInfoTodayBean>> bm_queryOtherPatientToday(int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryOtherPatientToday(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    public Observable<BMHttpResult<ProvinceCityInfoBean>> bm_loadProvinceList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadProvinceList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getScheduleListByMonth(String startDate, String endDate, int doctorId) {
        // The dates go through as Strings; their format is not checked here.
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getScheduleListByMonth(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), startDate, endDate);
        }
        return mCommonService.bm_getScheduleListByMonth(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), startDate, endDate, doctorId);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<List<BMDoctorWeekScheduleBean>>> bm_getDoctorCurrentWeekScheduleListDate(String date, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getDoctorCurrentWeekScheduleListDate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), date);
        }
        return mCommonService.bm_getDoctorCurrentWeekScheduleListDate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), date, doctorId);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<String>> bm_deleteDoctorSchedule(int scheduleId, int doctorId) {
        // scheduleId is turned into text before sending, so 42 becomes "42".
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_deleteDoctorSchedule(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), String.valueOf(scheduleId));
        }
        return mCommonService.bm_deleteDoctorSchedule(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), String.valueOf(scheduleId), doctorId);
    }

    /**
     * days goes first, then consultationId.
     */
    public Observable<BMHttpResult<String>> bm_consultationEditFollowTime(int days, int consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_consultationEditFollowTime(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), days, consultationId);
    }

    public Observable<BMHttpResult<Integer>> bm_confirmConsultation(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_confirmConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * pageNum is this method's first parameter but comes second to last in the service call, after
     * mechanismId and type, and is followed by the fixed PAGE_SIZE.
     */
    public Observable<BMHttpResult<AppointmentRecordBean>> bm_getListByMechanismIdAndType(int pageNum, Integer mechanismId, String type) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getListByMechanismIdAndType(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), mechanismId, type, pageNum, PAGE_SIZE);
    }

    public Observable<BMHttpResult<List<BMBindHisDoctorBean>>> bm_getAssistantBindDoctor() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAssistantBindDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMHisAssistantBean>> bm_getAssistantInfo() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAssistantInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * 短信验证码登录；uuid 为发送验证码接口返回的值。登录请求不带 Authorization。
     */
    public Observable<BMHttpResult<BMLoginInfoBean>> bm_login(String phone, String smsCode, String uuid, boolean isDoctor) {
        // phone, smsCode and uuid are Strings; any that is null is left out of the JSON. Only the
        // timestamp and sign headers go out.
        long timestamp = mRequestHelper.getTimestamp();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("uuid", uuid);
        // 0 医生，1 助手（与 SharedPreferences 中的 LoginType 一致）
        params.put("loginType", isDoctor ? 0 : 1);
        return mCommonService.bm_login(timestamp, mRequestHelper.getSign(timestamp), bm_toJsonBody(params));
    }

    /**
     * Like bm_login, this call carries the timestamp and sign but no Authorization, so it can run
     * before anyone is logged in. The phone goes as a plain argument, not as JSON.
     */
    public Observable<BMHttpResult<String>> bm_sendSmsCode(String phone) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_sendSmsCode(timestamp, mRequestHelper.getSign(timestamp), phone);
    }

    /**
     * 检测新版本。
     */
    public Observable<BMHttpResult<AppUpdateInfoBean>> bm_getNewAppVersionInfo() {
        // Calls the service's bm_getNewAppVersion with the fixed APP_OS and APP_PLAN values.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getNewAppVersion(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), APP_OS, APP_PLAN);
    }

    /**
     * 我的患者（按姓名搜索），返回 BMPatientListNewBean（app/consultation/getMyDoctorPatientListByPatientName）。
     */
    public Observable<BMHttpResult<BMPatientListNewBean>> bm_getMyPatientListByPatientName(int pageNum, String patientName) {
        // The page size is fixed at PAGE_SIZE. The five-argument bm_getMyPatientListByPatientName
        // further down lets the caller choose it and returns a different bean.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyDoctorPatientListByPatientName(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, patientName);
    }

    public Observable<BMHttpResult<BMHisDoctorBean>> bm_getDoctorInfo() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<List<MultipleBean>>> bm_getMultiples() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMultiples(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMSystemTypeBean>> bm_getDictionariesList(String dictType) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDictionariesList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), dictType);
    }

    public Observable<BMHttpResult<List<BMHealthReportInfoBean>>> bm_selectLiverHealthReportInfo(String serviceCode) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_selectLiverHealthReportInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), serviceCode);
    }

    public Observable<BMHttpResult<String>> bm_selectPdfUrl(String physicalExaminationId, String serviceCode) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_selectPdfUrl(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), physicalExaminationId, serviceCode);
    }

    /**
     * Calls bm_searchHistory; the two group lists below call bm_getDoctorGroup and
     * bm_getDoctorInfoForGroup.
     */
    public Observable<BMHttpResult<List<SearchHistoryInfoBean>>> bm_getDoctorSearchHistoryList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_searchHistory(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<List<DoctorGroupInfoBean>>> bm_getDoctorGroupList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorGroup(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * deptId is a String here, although most ids in this class are ints.
     */
    public Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_getDoctorInfoListByGroup(String deptId, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorInfoForGroup(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), deptId, pageNum, pageSize);
    }

    /**
     * 搜索医生，参数按 BMCommonService.bm_searchDoctor 的顺序原样传递。
     */
    public Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_getDoctorInfoListBySearch(String resource, int doctorId, int state) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_searchDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), resource, doctorId, state);
    }

    public Observable<BMHttpResult<DoctorRecommendInfoBean>> bm_getDoctorInfoListForFollow(int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorInfoForFollow(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize);
    }

    /**
     * 推荐医师：向问诊发送医生名片。
     */
    public Observable<BMHttpResult<Object>> bm_sendRecommendDoctor(int doctorId, int consultationId) {
        // The service takes consultationId before doctorId, the reverse of this method's
        // parameters, so the two are passed in swapped order. Keep both in step if either
        // signature changes.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_sendDoctorInfoForRecommend(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consultationId, doctorId);
    }

    public Observable<BMHttpResult<Object>> bm_followDoctor(int doctorId, int state) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_followDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId, state);
    }

    public Observable<BMHttpResult<String>> bm_getUserSigByUserNo(String userNo) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getUserSigByUserNo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), userNo);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultationInfo(int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getDoctorConsultationInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
        }
        return mCommonService.bm_getDoctorConsultationInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    public Observable<BMHttpResult<String>> bm_jpushSysMsgRecordPushNewDoctor() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_jpushSysMsgRecordPushNewDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * Goes out with no timestamp, sign or Authorization. The response is the bare entity rather
     * than a BMHttpResult, so bm_flatResponse does not apply.
     */
    public Observable<BaidubceTokenEntity> bm_getBaidubceToken(String grant_type, String client_id, String client_secret) {
        return mCommonService.bm_getBaidubceToken(grant_type, client_id, client_secret);
    }

    /**
     * Another header-less call like bm_getBaidubceToken. image is passed through as the String the
     * caller supplies.
     */
    public Observable<BMIdcardEntity> bm_getIDCard(String access_token, String id_card_side, String image) {
        return mCommonService.bm_getIDCard(access_token, id_card_side, image);
    }

    /**
     * The methods from here to getDoctorCmfSetState drop the bm_ prefix but add the same three
     * headers.
     */
    public Observable<BMHttpResult<BMCmfSettingConfigBean>> loadCmfConfig() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.loadCmfConfig(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * state is sent as a String, not a number.
     */
    public Observable<BMHttpResult<String>> setDoctorCmfSetState(String state) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.setDoctorCmfSetState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), state);
    }

    public Observable<BMHttpResult<String>> getDoctorCmfSetState() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.getDoctorCmfSetState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * OFFLINE_CATEGORY is inserted between pageNum and doctorId, and pageSize again precedes
     * pageNum.
     */
    public Observable<BMHttpResult<OffLineTreatmentBean>> bm_getExternalContactsPatient(int pageSize, int pageNum, int doctorId, String queryDate, String searchValue) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getExternalContactsPatient(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageSize, pageNum, OFFLINE_CATEGORY, doctorId, queryDate, searchValue);
    }

    /**
     * Here the caller supplies the category, and all three values are boxed and may be null.
     */
    public Observable<BMHttpResult<OfflinePhysiotherapyInfoBean>> bm_loadPhysiotherapyList(Integer pageNum, Integer pageSize, Integer category) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadPhysiotherapyList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, category);
    }

    public Observable<BMHttpResult<String>> bm_addShopCar(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addShopCar(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMOfflinePhysiotherapyShopDataBean>> bm_loadShopCarData(int category) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadShopCarData(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), category);
    }

    public Observable<BMHttpResult<String>> bm_editShopCarQty(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_editShopCarQty(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<MyTreatmentSheetInfoBean>> bm_loadMyPhysiotherapyList(Integer pageNum, Integer pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadMyPhysiotherapyList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize);
    }

    public Observable<BMHttpResult<MyTreatmentSheetInfoBean.Rows>> bm_loadMyPhysiotherapyDetail(Integer physiotherapyId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadMyPhysiotherapyDetail(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), physiotherapyId);
    }

    /**
     * 体检套餐列表，不按状态和名称过滤。
     */
    public Observable<BMHttpResult<PhysicalPackageBean>> bm_loadPhysicalPackage(int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadPhysicalPackage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), null, null, pageNum, pageSize);
    }

    public Observable<BMHttpResult<PhysicalExaminationDetailBean>> bm_loadPhysicalPackageDetail(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadPhysicalPackageDetail(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    /**
     * 发送体检套餐。
     */
    public Observable<BMHttpResult<String>> bm_sendPhysicalPackage(Integer packageId, Integer visitReminderDays, Integer proposalReminderDays, Integer consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        // For example, packageId 5 with a null visitReminderDays sends packageId and the other
        // non-null keys but no visitReminderDays key, because Gson leaves out null map values.
        Map<String, Object> params = new HashMap<>();
        params.put("packageId", packageId);
        params.put("visitReminderDays", visitReminderDays);
        params.put("proposalReminderDays", proposalReminderDays);
        params.put("consultationId", consultationId);
        return mCommonService.bm_sendPhysicalPackage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_putDoctorTeam(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_putDoctorTeam(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_addDoctorTeam(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addDoctorTeam(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMDoctorTeamBean>> bm_getDoctorListTeam() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorListTeam(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMDoctorListBean>> bm_getDoctorList(int pageNum, int pageSize, String doctorName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, doctorName);
    }

    public Observable<BMHttpResult<BMDoctorTeamDetailBean>> bm_getDoctorTeamDetail(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorTeamDetail(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<QuickReplyInfoBean>> bm_getQuickReplyList(int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getQuickReplyList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize);
    }

    public Observable<BMHttpResult<Object>> bm_addQuickReply(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        // Calls the service's bm_addNewQuickReply; bm_editQuickReply below calls
        // bm_editNewQuickReply.
        return mCommonService.bm_addNewQuickReply(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_delQuickReply(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_delQuickReply(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<Object>> bm_editQuickReply(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_editNewQuickReply(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<List<BMDoctorBindAssistantInfoBean>>> bm_getAssistantByDoctorId(Integer doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAssistantByDoctorId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId);
    }

    public Observable<BMHttpResult<Object>> bm_addNewAssistant(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addNewAssistant(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * Both ids are boxed, so nulls pass through to the service.
     */
    public Observable<BMHttpResult<Object>> bm_deleteAssistantById(Integer doctorId, Integer assistantId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteAssistantById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId, assistantId);
    }

    public Observable<BMHttpResult<AccountInfoBean>> bm_getMyAccountList(int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyAccountList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize);
    }

    public Observable<BMHttpResult<Boolean>> bm_accountCancel() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_accountCancel(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<Integer>> bm_addDoctorConsultation(int doctorId, int type) {
        long timestamp = mRequestHelper.getTimestamp();
        // Builds {"doctorId":..,"type":..}. Both values are ints, so both keys are always present.
        // The Map overload below calls the same endpoint with whatever fields the caller provides.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("type", type);
        return mCommonService.bm_addDoctorConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 开通问诊服务（服务须知页）：请求体为调用方给出的字段，如 videoMoney、phoneMoney。
     */
    public Observable<BMHttpResult<Integer>> bm_addDoctorConsultation(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addDoctorConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 批量添加出诊时间，整个列表作为 JSON 数组发送。
     */
    public Observable<BMHttpResult<String>> bm_addDoctorSchedule(List<Map<String, Object>> scheduleList) {
        long timestamp = mRequestHelper.getTimestamp();
        // An empty list sends [], and a null list sends the text null, because Gson writes both as
        // they are.
        return mCommonService.bm_addDoctorSchedule(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(scheduleList));
    }

    public Observable<BMHttpResult<Integer>> bm_addEmr(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addEmr(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 中药开方：新增病历和处方。
     */
    public Observable<BMHttpResult<BMAddTcmPrescribeResult>> bm_addEmrPrescription(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        // Calls the service's bm_addEmrAndPrescription. bm_addWesternErmAndPrescription further
        // down returns the same BMAddTcmPrescribeResult.
        return mCommonService.bm_addEmrAndPrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_addMyOftenList(int phamId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addMyOftenList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), phamId);
    }

    /**
     * 保存中药模板：isNew 为 true 时 POST 新建，否则 PUT 修改。
     */
    public Observable<BMHttpResult<Object>> bm_addNewChineseMedicineTemplate(boolean isNew, Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        if (isNew) {
            return mCommonService.bm_addNewChineseMedicineTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
        }
        return mCommonService.bm_updateChineseMedicineTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_addNewMechanism(Integer doctorId, Integer mechanismId) {
        long timestamp = mRequestHelper.getTimestamp();
        // A null id is left out of the JSON rather than sent as null.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("mechanismId", mechanismId);
        return mCommonService.bm_addNewMechanism(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_addNewMyNotice(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addNewMyNotice(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_addOrUpdateFreeClinic(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addOrUpdateFreeClinic(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_addPrescription(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addPrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_addPrescriptionTemplate(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addPrescriptionTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * phamName is sent as a plain argument, not a JSON body.
     */
    public Observable<BMHttpResult<Object>> bm_addUsedChineseMedicine(String phamName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addUsedChineseMedicine(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), phamName);
    }

    public Observable<BMHttpResult<BMAddTcmPrescribeResult>> bm_addWesternErmAndPrescription(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_addWesternErmAndPrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * All three values are sent as Strings, the two ids included.
     */
    public Observable<BMHttpResult<String>> bm_changeConsultation(String content, String doctorId, String patientId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_changeConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), content, doctorId, patientId);
    }

    /**
     * Takes the same phone, smsCode and uuid trio as bm_login, but as separate arguments next to
     * the doctor id, and this call does carry Authorization.
     */
    public Observable<BMHttpResult<String>> bm_changeDoctorPhone(int id, String phone, String smsCode, String uuid) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_changeDoctorPhone(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, phone, smsCode, uuid);
    }

    public Observable<BMHttpResult<Integer>> bm_changeEmr(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_changeEmr(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_changePrescriptionState(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_changePrescriptionState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<Integer>> bm_changePrescriptionTemplate(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_changePrescriptionTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<BMBlackListPharmacyResultBean>> bm_checkDrugToxicity(String pharmacyName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkDrugToxicity(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pharmacyName);
    }

    public Observable<BMHttpResult<List<BMCheckDrugBean>>> bm_checkDrugs(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkDrugs(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_checkFaceVerificationSwitch(String configKey) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkFaceVerificationSwitch(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), configKey);
    }

    /**
     * The coordinates are boxed Doubles passed as given; bm_checkGetInfoWithNoLocation below sends
     * neither.
     */
    public Observable<BMHttpResult<BMCheckRecord>> bm_checkGetInfo(Double latitude, Double longitude) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkGetInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), latitude, longitude);
    }

    public Observable<BMHttpResult<BMCheckRecord>> bm_checkGetInfoWithNoLocation() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkGetInfoWithNoLocation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * The order patientId, medicalReportType, id is kept in the service call.
     */
    public Observable<BMHttpResult<Boolean>> bm_checkPatientInfoState(int patientId, int medicalReportType, int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkPatientInfoState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId, medicalReportType, id);
    }

    public Observable<BMHttpResult<InquiriesStateBean>> bm_checkPatientWithDoctor(Integer patientId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkPatientWithDoctor(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId);
    }

    /**
     * The two overloads return different result types: Integer ids give a CheckPharmacyResultBean,
     * while a String name and type give a CheckPharmacyStateResultBean. A call with two null
     * literals does not compile, because both overloads fit.
     */
    public Observable<BMHttpResult<CheckPharmacyResultBean>> bm_checkPharmacyState(Integer phamVendorId, Integer prescriptionId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkPharmacyState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), phamVendorId, prescriptionId);
    }

    public Observable<BMHttpResult<CheckPharmacyStateResultBean>> bm_checkPharmacyState(String pharmacyName, String pharmacyType) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_checkPharmacyState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pharmacyName, pharmacyType);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<String>> bm_copyDoctorLastWeekScheduleListDate(String date, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_copyDoctorLastWeekScheduleListDate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), date);
        }
        return mCommonService.bm_copyDoctorLastWeekScheduleListDate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), date, doctorId);
    }

    public Observable<BMHttpResult<Boolean>> bm_deleteImageById(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteImageById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    /**
     * ids is one String handed over unchanged; this method neither joins nor splits it.
     */
    public Observable<BMHttpResult<String>> bm_deleteJpushSysMsgRecord(String ids) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteJpushSysMsgRecord(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), ids);
    }

    public Observable<BMHttpResult<Object>> bm_deleteMyNotice(Integer noticeId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteMyNotice(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), noticeId);
    }

    public Observable<BMHttpResult<String>> bm_deleteMyOftenList(int ids) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteMyOftenList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), ids);
    }

    public Observable<BMHttpResult<Integer>> bm_deletePrescriptionTemplate(int ids) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deletePrescriptionTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), ids);
    }

    public Observable<BMHttpResult<Object>> bm_deleteTemplateById(int ids) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteTemplateById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), ids);
    }

    public Observable<BMHttpResult<Object>> bm_deleteUsedChineseMedicine(String ids) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_deleteUsedChineseMedicine(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), ids);
    }

    /**
     * 修改问诊设置；值为 null 的字段不会写入 JSON。
     */
    public Observable<BMHttpResult<Integer>> bm_editDoctorConsultation(int id, Integer type, Double price1, Double price2, Double price3, Integer open, int flog) {
        // For example, id 5, price1 30.0 and flog 1 with every other value null sends only id,
        // price1 and flog. id and flog are ints, so they are always present.
        long timestamp = mRequestHelper.getTimestamp();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("price1", price1);
        params.put("price2", price2);
        params.put("price3", price3);
        params.put("open", open);
        params.put("flog", flog);
        return mCommonService.bm_editDoctorConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_endConsultation(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_endConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<String>> bm_exitConsultation(int id, String withdrawalReason) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_exitConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, withdrawalReason);
    }

    public Observable<BMHttpResult<Integer>> bm_exitDoctorTeam(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_exitDoctorTeam(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<List<BMDecoctingMethodBean>>> bm_getAllDecocotionType() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAllDecocotionType(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<AppConfigInfoBean>> bm_getAppConfigInfo() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAppConfigInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<Integer>> bm_getAssistantStateByConsultationId(int consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getAssistantStateByConsultationId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consultationId);
    }

    public Observable<BMHttpResult<BMPrescriptionStateBean>> bm_getByApprovalStatePrescription(int pageNum, int state) {
        long timestamp = mRequestHelper.getTimestamp();
        // The page size is fixed at PAGE_SIZE, and two null arguments sit between it and state.
        return mCommonService.bm_getByApprovalStatePrescription(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state);
    }

    public Observable<BMHttpResult<CheckPharmacyResultBean>> bm_getClassicPharmacyByVendorId(String classicPrescriptionId, int phamVendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getClassicPharmacyByVendorId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), classicPrescriptionId, phamVendorId);
    }

    public Observable<BMHttpResult<BMCommentBean>> bm_getCommentsList(int pageNum, int pageSize, String isAsc, String orderByColumn) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getCommentsList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn);
    }

    public Observable<BMHttpResult<BMConsultationBillBean>> bm_getConsultationBillList(int pageNum, String date) {
        long timestamp = mRequestHelper.getTimestamp();
        // Same layout as bm_getByApprovalStatePrescription: the fixed PAGE_SIZE, two nulls, then
        // the date as a String.
        return mCommonService.bm_getConsultationBillList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, date);
    }

    public Observable<BMHttpResult<HistoryConsultationDetailBean>> bm_getConsultationById(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getConsultationById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMImageDiagnoseBean.RowsBean>> bm_getConsultationInfo(int id, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getConsultationInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
        }
        return mCommonService.bm_getConsultationInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, doctorId);
    }

    public Observable<BMHttpResult<BMDiagnoseCountBean>> bm_getCountMap(int state) {
        // Sends only the state; no paging is added.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getCountMap(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), state);
    }

    public Observable<BMHttpResult<BMDistinctDoctorBean>> bm_getDistinctDoctorName(int pageNum, int pageSize, String doctorName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDistinctDoctorName(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, doctorName);
    }

    public Observable<BMHttpResult<AnonymousPatientInfoBean>> bm_getDoctorAnonymousUser(int pageNum) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorAnonymousUser(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE);
    }

    public Observable<BMHttpResult<String>> bm_getDoctorCodePhoto() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorCodePhoto(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMDoctorConsultationInfo>> bm_getDoctorConsultation(int id, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getDoctorConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
        }
        return mCommonService.bm_getDoctorConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, doctorId);
    }

    public Observable<BMHttpResult<AppointmentDoctorMechanismBean>> bm_getDoctorConsultationMechanismByDoctorId() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorConsultationMechanismByDoctorId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMSysTitleNameBean>> bm_getDoctorTitleDict() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getDoctorTitleDict(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<BMEmrBean>> bm_getEmr(int consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getEmr(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consultationId);
    }

    public Observable<BMHttpResult<BMHistoryChatRecordsBean>> bm_getHistoryChat(String conversationID, int pageNum, int pageSize, String isAsc, String orderByColumn) {
        // conversationID comes first here, while bm_imGetHistory below takes the same values with
        // conversationID last, so check which method a caller uses before reordering arguments.
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getHistoryChat(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), conversationID, pageNum, pageSize, isAsc, orderByColumn);
    }

    public Observable<BMHttpResult<ConsultationStateBean>> bm_getInConsultationState(String patientId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getInConsultationState(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId);
    }

    public Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getLatestPrescriptionInfo(int vendorId, int prescriptionId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getLatestPrescriptionInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), vendorId, prescriptionId);
    }

    /**
     * 我的常用中药：phamVendorId 为 -1 时查我的常用药（只要启用的），否则查该药房开放的药。
     */
    public Observable<BMHttpResult<UseChineseMedicineBean>> bm_getMyChineseMedicineList(int phamVendorId, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        if (phamVendorId == -1) {
            return mCommonService.bm_getMyChineseMedicineList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), true, pageNum, pageSize);
        }
        return mCommonService.bm_getMyChineseMedicineList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), phamVendorId, pageNum, pageSize);
    }

    /**
     * The two overloads differ only by phamVendorId, which sits between processMethod and pageNum.
     * Java picks by the number of ints passed, so a miscounted call reaches the other endpoint
     * shape.
     */
    public Observable<BMHttpResult<ChineseMedicineTemplateBBean>> bm_getMyChineseTemplate(int perscriptionTypeId, int processMethod, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyChineseTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), perscriptionTypeId, processMethod, pageNum, pageSize);
    }

    public Observable<BMHttpResult<ChineseMedicineTemplateBBean>> bm_getMyChineseTemplate(int perscriptionTypeId, int processMethod, int phamVendorId, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyChineseTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), perscriptionTypeId, processMethod, phamVendorId, pageNum, pageSize);
    }

    public Observable<BMHttpResult<BMFollowUpListBean>> bm_getMyFollowList(int pageNum, int pageSize, String isAsc, String orderByColumn) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyFollowList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getMyNewList(int pageNum, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            // Both branches send pageNum, the fixed PAGE_SIZE and two nulls; only the trailing
            // doctorId differs.
            return mCommonService.bm_getMyNewList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null);
        }
        return mCommonService.bm_getMyNewList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, doctorId);
    }

    public Observable<BMHttpResult<BMOftenDrugBean>> bm_getMyOftenList(int pageNum, int pageSize, String isAsc, String orderByColumn, int prescriptionTypeId, Integer phamVendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        // prescriptionTypeId is required, while phamVendorId may be null.
        return mCommonService.bm_getMyOftenList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn, prescriptionTypeId, phamVendorId);
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<BMMedicalHistoryBean>> bm_getMyPatientListByPatientId(int pageNum, Integer patientId, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        // patientId is sent in both branches; only the trailing doctorId is added.
        if (doctorId == -1) {
            return mCommonService.bm_getMyPatientListByPatientId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, patientId);
        }
        return mCommonService.bm_getMyPatientListByPatientId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, patientId, doctorId);
    }

    /**
     * Returns a BMPatientListBean through the service's bm_getMyPatientListByPatientName, whereas
     * the two-argument overload returns a BMPatientListNewBean from another endpoint.
     */
    public Observable<BMHttpResult<BMPatientListBean>> bm_getMyPatientListByPatientName(int pageNum, int pageSize, String isAsc, String orderByColumn, String patientName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getMyPatientListByPatientName(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn, patientName);
    }

    public Observable<BMHttpResult<BMDrugBean>> bm_getMyYaoList(int pageNum, int pageSize, String isAsc, String orderByColumn, String searchValue, int prescriptionTypeId, Integer phamVendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        // searchValue sits between orderByColumn and prescriptionTypeId.
        return mCommonService.bm_getMyYaoList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn, searchValue, prescriptionTypeId, phamVendorId);
    }

    public Observable<BMHttpResult<BMPatientHistoryPrescriptionInfoBean>> bm_getPatientHistoryPrescriptionById(int pageNum, int pageSize, Integer patientId, Integer doctorId, Integer perscriptionTypeId, Integer processMethod) {
        long timestamp = mRequestHelper.getTimestamp();
        // Each of the four Integer filters may be null.
        return mCommonService.bm_getPatientHistoryPrescriptionById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, patientId, doctorId, perscriptionTypeId, processMethod);
    }

    /**
     * patientId comes first, then doctorId, then the paging values; bm_getPatientImageListById
     * below takes no doctorId at all.
     */
    public Observable<BMHttpResult<BMPatientHistoryRecordInfoBean>> bm_getPatientHistoryRecordById(Integer patientId, int doctorId, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPatientHistoryRecordById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId, doctorId, pageNum, pageSize);
    }

    public Observable<BMHttpResult<PatientMedicalImageBean>> bm_getPatientImageListById(Integer patientId, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPatientImageListById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId, pageNum, pageSize);
    }

    public Observable<BMHttpResult<PatientRecordInfoBean>> bm_getPatientInfoById(Integer patientId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPatientInfoById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientId);
    }

    /**
     * -1 表示不按加工方式过滤。
     */
    public Observable<BMHttpResult<List<PharmacyInfoBean>>> bm_getPharmacyByProcessMethod(int processMethod) {
        long timestamp = mRequestHelper.getTimestamp();
        if (processMethod == -1) {
            return mCommonService.bm_getPharmacyByProcessMethod(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
        }
        return mCommonService.bm_getPharmacyByProcessMethod(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), processMethod);
    }

    /**
     * Takes a vendor id, not a process method, although its name is close to
     * bm_getPharmacyByProcessMethod.
     */
    public Observable<BMHttpResult<List<PharmacyInfoBean>>> bm_getPharmacyByProcessMethodList(int vendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPharmacyByProcessMethodList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), vendorId);
    }

    public Observable<BMHttpResult<OppositeBean>> bm_getPharmacyExcessOrOpposite(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPharmacyExcessOrOpposite(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_getPhysicalShareUrlData(Integer physiotherapyId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPhysicalShareUrlData(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), physiotherapyId);
    }

    public Observable<BMHttpResult<BMHisPrescriptionDtoBean>> bm_getPrescriptionFromId(Integer id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPrescriptionFromId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<BMPrescriptionTemplateBean>> bm_getPrescriptionTemplate(int pageNum, int pageSize, String isAsc, String orderByColumn, int perscriptionTypeId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getPrescriptionTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn, perscriptionTypeId);
    }

    public Observable<BMHttpResult<List<ProcessingMode>>> bm_getProcessMethod() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getProcessMethod(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<List<BMAreaBean>>> bm_getProvinceDict() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getProvinceDict(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * pageSize precedes pageNum. The filters are boxed and may be null, and cityName is text.
     */
    public Observable<BMHttpResult<BMRecruitBean>> bm_getRecruitListPage(int pageSize, int pageNum, Integer cityId, Integer educationId, Integer jobExperienceId, String cityName, Integer provinceId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getRecruitListPage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageSize, pageNum, cityId, educationId, jobExperienceId, cityName, provinceId);
    }

    public Observable<BMHttpResult<RecruitServiceDetailInfoBean>> bm_getRecruitServiceDetailById(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getRecruitServiceDetailById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    public Observable<BMHttpResult<List<BMReportResultBean>>> bm_getReportTypeList() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getReportTypeList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    public Observable<BMHttpResult<String>> bm_getShareUrlData(Integer prescriptionId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getShareUrlData(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), prescriptionId);
    }

    public Observable<BMHttpResult<BMSysDeptNameBean>> bm_getSysDept(int deptTypeId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getSysDept(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), deptTypeId);
    }

    /**
     * 处方详情（app/prescription/{id}）。该接口没有 doctorId 参数，doctorId 不发送。
     */
    public Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getTCMPrescriptionById(Integer id, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getTCMPrescriptionById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    /**
     * 处方详情（app/eap/prescription/{id}），不带 doctorId。
     */
    public Observable<BMHttpResult<BMPrescriptionDetailBean>> bm_getTCM_SignPrescriptionById(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getTCMPrescriptionDetailById(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, null);
    }

    public Observable<BMHttpResult<ChineseTemplateDetailBean>> bm_getTemplateDetailInfo(int id) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getTemplateDetailInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
    }

    /**
     * trainTypeId is required, while status and orderByParam may be null.
     */
    public Observable<BMHttpResult<TrainPageListInfoBean>> bm_getTrainListPage(int pageSize, int pageNum, int trainTypeId, Integer status, Integer orderByParam) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getTrainListPage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageSize, pageNum, trainTypeId, status, orderByParam);
    }

    /**
     * -1 表示不指定医生：按患者姓名查询；其他值按 doctorId 查询。
     */
    public Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuEndList(int pageNum, int state, int doctorId, String patientName) {
        long timestamp = mRequestHelper.getTimestamp();
        // When a doctorId is given, patientName is dropped rather than sent alongside it. The two
        // list methods below split the same way.
        if (doctorId == -1) {
            return mCommonService.bm_getTuEndList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, patientName);
        }
        return mCommonService.bm_getTuEndList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, doctorId);
    }

    /**
     * -1 表示不指定医生：按患者姓名查询；其他值按 doctorId 查询。
     */
    public Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuTalkingList(int pageNum, int state, int doctorId, String patientName) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getTuTalkingList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, patientName);
        }
        return mCommonService.bm_getTuTalkingList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, doctorId);
    }

    /**
     * -1 表示不指定医生：按患者姓名查询；其他值按 doctorId 查询。
     */
    public Observable<BMHttpResult<BMImageDiagnoseBean>> bm_getTuWaitList(int pageNum, int state, int doctorId, String patientName) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_getTuWaitList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, patientName);
        }
        return mCommonService.bm_getTuWaitList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE, null, null, state, doctorId);
    }

    public Observable<BMHttpResult<VendorProcessPriceBean>> bm_getVendorProcessPrice(int vendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getVendorProcessPrice(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), vendorId);
    }

    public Observable<BMHttpResult<BMWaitDealVideoListBean>> bm_getWaitDealList(int pageNum) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getWaitDealList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, PAGE_SIZE);
    }

    public Observable<BMHttpResult<WaitSendResultBean>> bm_getWaitSendShareUrl(Integer prescriptionId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_getWaitSendShareUrl(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), prescriptionId);
    }

    public Observable<BMHttpResult<BMHistoryChatRecordsBean>> bm_imGetHistory(int pageNum, int pageSize, String isAsc, String orderByColumn, String conversationID) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_imGetHistory(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn, conversationID);
    }

    public Observable<BMHttpResult<BMJPushSysMsgRecordBean>> bm_jpushSysMsgRecordList(int pageNum, int pageSize, String isAsc, String orderByColumn) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_jpushSysMsgRecordList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), pageNum, pageSize, isAsc, orderByColumn);
    }

    public Observable<BMHttpResult<BMNoticeListInfoBean.Rows>> bm_loadMyNoticeDetail(Integer noticeId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadMyNoticeDetail(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), noticeId);
    }

    public Observable<BMHttpResult<BMNoticeListInfoBean>> bm_loadMyNoticeList(Integer doctorId, Integer pageNum, Integer pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadMyNoticeList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), doctorId, pageNum, pageSize);
    }

    public Observable<BMHttpResult<List<ClassicsGroup>>> bm_loadTemplateTypeGroup() {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadTemplateTypeGroup(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization());
    }

    /**
     * The page size is fixed at PAGE_SIZE; bm_loadTemplateWithType below takes no paging at all.
     */
    public Observable<BMHttpResult<ClassicTemplateBean>> bm_loadTemplateWithSearch(String name, int pageNum) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadTemplateWithSearch(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), name, pageNum, PAGE_SIZE);
    }

    public Observable<BMHttpResult<ClassicTemplateBean>> bm_loadTemplateWithType(Integer categoryTwoId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_loadTemplateWithType(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), categoryTwoId);
    }

    public Observable<BMHttpResult<BMPhonePatientInfoBean>> bm_lodePhonePatientInfo(String phone) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_lodePhonePatientInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), phone);
    }

    /**
     * 缺药登记。
     */
    public Observable<BMHttpResult<Integer>> bm_onSendRegistrationRequest(String phamName, Integer phamVendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        // A null phamName or phamVendorId is left out of the JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("phamName", phamName);
        params.put("phamVendorId", phamVendorId);
        return mCommonService.bm_onSendRegistrationRequest(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_onSubmitReport(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_onSubmitReport(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Object>> bm_putDoctorEditInfo(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_putDoctorEditInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<String>> bm_putDoctorInfo(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_putDoctorInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * patientName precedes phone.
     */
    public Observable<BMHttpResult<BindPhonePatientInfoBean>> bm_queryConsultationWithPhoneAndName(String patientName, String phone) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_queryConsultationWithPhoneAndName(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), patientName, phone);
    }

    public Observable<BMHttpResult<QuickSquareSuccessBean>> bm_quickSquare(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_quickSquare(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * -1 表示不指定医生（医生本人），调用不带 doctorId 的接口；其他值作为 doctorId 发送。
     */
    public Observable<BMHttpResult<String>> bm_receiveConsultation(int id, int doctorId) {
        long timestamp = mRequestHelper.getTimestamp();
        if (doctorId == -1) {
            return mCommonService.bm_receiveConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id);
        }
        return mCommonService.bm_receiveConsultation(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, doctorId);
    }

    public Observable<BMHttpResult<Boolean>> bm_relatedByVendorId(int vendorId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_relatedByVendorId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), vendorId);
    }

    public Observable<BMHttpResult<HistoryConsultationDetailBean>> bm_saveConsultationInfo(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_saveConsultationInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_saveOrUpdate(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_saveOrUpdate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    public Observable<BMHttpResult<Integer>> bm_savePatientInputInfo(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_savePatientInputInfo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 搜索中药：phamVendorId 为 -1 时搜平台药品，否则搜该药房开放的药品。
     */
    public Observable<BMHttpResult<SearchChineseMedicineBean>> bm_searchChineseMedicineList(int phamVendorId, String searchValue, int pageNum, int pageSize) {
        long timestamp = mRequestHelper.getTimestamp();
        if (phamVendorId == -1) {
            return mCommonService.bm_searchChineseMedicineList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), searchValue, pageNum, pageSize);
        }
        return mCommonService.bm_searchChineseMedicineList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), searchValue, phamVendorId, pageNum, pageSize);
    }

    /**
     * 按省份和名称搜索机构，queryPlatform 与 pageSize 不发送（服务端默认）。
     */
    public Observable<BMHttpResult<BMSearchReservationResultBean>> bm_searchInstitutionList(String mechanismName, Integer provinceId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_searchInstitutionList(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), mechanismName, provinceId, null, null);
    }

    /**
     * id goes first, then consultationId.
     */
    public Observable<BMHttpResult<Object>> bm_sendQuestionnaireTemplate(int id, int consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_sendQuestionnaireTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), id, consultationId);
    }

    /**
     * Does the same as bm_addNewChineseMedicineTemplate(false, params).
     */
    public Observable<BMHttpResult<Object>> bm_updateChineseMedicineTemplate(Map<String, Object> params) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_updateChineseMedicineTemplate(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toJsonBody(params));
    }

    /**
     * 上传公告图片（本地路径）。
     */
    public Observable<BMHttpResult<UploadImageForNoticeResultBean>> bm_uploadImageNotice(List<String> filePaths) {
        // filePaths is read when the Observable is subscribed, not when the method is called, so
        // changes the caller makes to the list before subscribing are uploaded. An empty or null
        // list ends in onError, because no part is built.
        long timestamp = mRequestHelper.getTimestamp();
        return Observable.defer(() -> mCommonService.bm_uploadImageNotice(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(filePaths, null)));
    }

    /**
     * 保存患者影像资料：patientId 与本地图片一起以 multipart 上传。
     */
    public Observable<BMHttpResult<Object>> bm_uploadNewImage(int patientId, List<String> filePaths) {
        // The patientId field is always added, so the body has at least one part and an empty
        // image list still sends a request.
        long timestamp = mRequestHelper.getTimestamp();
        Map<String, String> fields = new HashMap<>();
        // patientId goes as text, so 15 becomes "15".
        fields.put("patientId", String.valueOf(patientId));
        return Observable.defer(() -> mCommonService.bm_uploadNewImage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(filePaths, fields)));
    }

    /**
     * 上传线下患者病历图片：只上传有 localPath 的条目。
     */
    public Observable<BMHttpResult<List<MedicalUploadImageResultBean>>> bm_uploadPatientInputInfoImage(List<MedicalUploadImageResultBean> images) {
        long timestamp = mRequestHelper.getTimestamp();
        List<String> paths = new ArrayList<>();
        // As in bm_imgUpload(List), the paths are collected when the method is called, and null
        // entries are skipped. If no entry has a localPath, the request ends in onError.
        if (images != null) {
            for (MedicalUploadImageResultBean image : images) {
                // 只有本地路径的条目需要上传，已上传的条目 localPath 为空
                if (image != null && !TextUtils.isEmpty(image.getLocalPath())) {
                    paths.add(image.getLocalPath());
                }
            }
        }
        return Observable.defer(() -> mCommonService.bm_uploadPatientInputInfoImage(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), bm_toMultipartBody(paths, null)));
    }

    public Observable<BMHttpResult<Object>> bm_whetherVideoIntoRoomByConsultationId(int consultationId) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.bm_whetherVideoIntoRoomByConsultationId(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consultationId);
    }

    /**
     * Adds the same three headers despite lacking the bm_ prefix.
     */
    public Observable<BMHttpResult<AssistantOnlineState>> getAssistantStateByConIdAndAssistantNo(int consultationId, String assistantNo) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.getAssistantStateByConIdAndAssistantNo(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), consultationId, assistantNo);
    }

    public Observable<BMHttpResult<BMDialecticalSearchResult>> loadDialecticalSearch(String icdType, String icdStandardDiseaseName) {
        long timestamp = mRequestHelper.getTimestamp();
        return mCommonService.loadDialecticalSearch(timestamp, mRequestHelper.getSign(timestamp),
                mRequestHelper.getAuthorization(), icdType, icdStandardDiseaseName);
    }

    /**
     * Sends no timestamp, sign or Authorization and returns the raw ResponseBody. Whoever consumes
     * it must close it so that OkHttp can release the connection.
     */
    public Observable<ResponseBody> uploadErrorFiles(String appId, String deviceType, String osVersion, String deviceModel, String log) {
        return mCommonService.uploadErrorFiles(appId, deviceType, osVersion, deviceModel, log);
    }
}
