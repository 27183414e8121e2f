/*
 * Runs one chat consultation. It loads the consultation, logs into the IM SDK if needed and binds
 * the group chat. It then switches the bottom bar, menus, status text and countdown according to
 * the consultation state. Each action shows a loading dialog, calls a presenter method and resumes
 * in the matching bm_*Success callback, which usually reloads the consultation. Custom IM messages
 * are parsed as key/content cards and drawn in drawCustomMessage. The static mId and sTopChat are
 * shared by all instances, so only the topmost chat reacts to global EventBus events, and
 * video-room events count only while mInMeeting is set.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.meeting.eventbus.AssistantEvent;
import com.tencent.liteav.meeting.eventbus.MessageEvent;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AssistantOnlineState;
import com.talnozo.doctor.bean.BMChatHealthReportBean;
import com.talnozo.doctor.bean.BMConsultationSummaryBean;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMIMInviteMessage;
import com.talnozo.doctor.bean.BMIMQuestionMessage;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMOtherPatientInfoTodayBean;
import com.talnozo.doctor.bean.BMQuestionExtra;
import com.talnozo.doctor.bean.ChatMenuModel;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.QuestionnaireBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;
import com.talnozo.doctor.bean.im.BMSummaryCardBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMConfirmInvitation;
import com.talnozo.doctor.eventbus.BMInviteConfirmChatGroupEvent;
import com.talnozo.doctor.eventbus.BMSendErmEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.consultationsummary.tcm.BMTCMSummaryActivity;
import com.talnozo.doctor.ui.doctor.consultationsummary.west.BMConsultationSummaryActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMChangePatientDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMCommonDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.doctor_list.BMDoctorRecommendListActivity;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter.ChatCardImageAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter.ChatHeathReportAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter.ChatMenuAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.dialog.ConfirmReceiveDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire.BMQuestionnaireDetailActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.BMQuickReplyActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;
import com.talnozo.doctor.ui.doctor.health.BMHealthReportInfoActivity;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.ui.doctor.medicalhistory.BMMedicalHistoryActivity;
import com.talnozo.doctor.ui.doctor.my_treatment.BMTreatmentSheetDetailActivity;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMMyPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailActivity;
import com.talnozo.doctor.ui.doctor.pdf.PDFReaderActivity;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationActivity;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationDetailActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit.BMEditPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.referral.BMReferralEditActivity;
import com.talnozo.doctor.ui.doctor.report.BMReportActivity;
import com.talnozo.doctor.util.BMWeekUtil;
import com.talnozo.doctor.view.dialog.ChooseQuestionnaireTemplateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 图文问诊会话：与患者聊天，也是一次问诊的操作中心。
 * <p>
 * 打开方式（Intent extras）：
 * "id"（问诊 id）或 "rowsBean"（至少带 id 的 BMImageDiagnoseBean.RowsBean）；可选 "patientName"、
 * "doctorId"（助理端查询时带上问诊所属医生）、"doctorDeptTypeId"（医生科室名称）、"jumpVideo"
 * （加载后直接发起视频）、"tcmPrescriptionDetail"（按历史处方续方）。
 * <p>
 * 待接诊时底部是接诊 / 拒绝；咨询中可以聊天并使用菜单（小结、处方、转诊、视频、随访、推荐医生、
 * 照片、快捷回复）和“更多”（结束问诊、退诊、问诊单、体检套餐、举报）；结束后只能查看。
 * 视频诊室（MeetingMainActivity）与本页通过 EventBus 的 MessageEvent 交换助理进出状态，
 * 收到的邀请（BMInviteConfirmChatGroupEvent）由本页转给 ConsultationInvitationActivity。
 */
public class BMGraphicInquiryActivity extends BaseActivity implements BMGraphicInquiryContract.View {

    /**
     * 正在打开的问诊 id；主界面收到该会话的消息时不再弹通知，推送也不再重复打开。-1 表示没有。
     */
    public static int mId = -1;

    /** 最上层（最后显示）的会话页；邀请、开方结果等全局事件只由它处理。 */
    private static WeakReference<BMGraphicInquiryActivity> sTopChat;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them and ignores
     * every result that is not RESULT_OK.
     */
    private static final int REQUEST_QUICK_REPLY = 101;
    private static final int REQUEST_RECOMMEND_DOCTOR = 102;
    private static final int REQUEST_SUMMARY = 103;
    private static final int REQUEST_PRESCRIPTION = 104;
    private static final int REQUEST_REFERRAL = 105;

    /** bm_checkPatientInfoState 的调用方：开处方 / 转诊 */
    private static final int CHECK_FOR_PRESCRIPTION = 1;
    /**
     * The flag goes to bm_checkPatientInfoState and comes back as the state argument of
     * bm_onPatientInfoStateSuccess. That is how the callback knows whether to open the
     * prescription or the referral screen.
     */
    private static final int CHECK_FOR_REFERRAL = 2;

    /** 问诊状态 */
    private static final int STATE_WAIT_RECEIVE = 1;
    /**
     * Only these two states accept actions: state 1 shows accept and reject, and state 2 allows
     * chatting and the menus. Every other code (stateName covers 0 to 6) is rendered read-only.
     */
    private static final int STATE_TALKING = 2;

    /** 问诊类型：视频问诊 */
    private static final int TYPE_VIDEO = 2;

    /**
     * The menu labels also act as dispatch keys. onMenuClick switches on the menuName of the
     * clicked ChatMenuModel, so these strings must match those names exactly.
     */
    private static final String MENU_SUMMARY = "问诊小结";
    private static final String MENU_PRESCRIPTION = "处方";
    private static final String MENU_REFERRAL = "转诊";
    private static final String MENU_VIDEO = "视频问诊";
    private static final String MENU_FOLLOW = "随访";
    private static final String MENU_RECOMMEND = "推荐医生";
    private static final String MENU_PHOTO = "照片";
    private static final String MENU_QUICK_REPLY = "快捷回复";

    @Inject
    BMGraphicInquiryPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    ImageView imgBack;
    TextView textTitle;
    TextView tvRightEnd;
    ImageView imgPull;
    RelativeLayout rlHead;
    ImageView imgClock;
    TextView textState;
    TextView textCountDown;
    LinearLayout llHead;
    ChatLayout chatLayout;
    LinearLayout llAcceptsState;
    TextView tvAcceptsHint;
    Button btnReject;
    Button btnAccept;
    TextView mTvChatRecords;
    LinearLayout mLlVideoTipRoot;
    TextView mTvSwitchingConsultations;

    private BMLoadingDialog mLoadingDialog;

    /**
     * Stays -1 unless the intent supplies an id. bm_initUiAndListener finishes the page when the
     * id is not positive, so all later code can assume a positive id.
     */
    private int mConsultationId = -1;
    /** 查询 / 接诊时带的医生 id：医生本人为 -1，助理端为问诊所属医生 */
    private int mDoctorIdParam = -1;
    /**
     * Read from the "doctorDeptTypeId" extra, or taken from the consultation when that extra is
     * empty. isTcmDoctor checks it for "中医" when the stored doctor has no department type.
     */
    private String mDoctorDeptName;
    private boolean isAssistant;
    private boolean mJumpVideo;
    private BMPrescriptionDetailBean mTcmPrescriptionDetail;

    private BMImageDiagnoseBean.RowsBean mConsultationInfo;
    /**
     * Cleared by the first successful load, so the one-time actions (history prescription or
     * jumpVideo) do not run again when the consultation is reloaded.
     */
    private boolean mFirstLoad = true;
    /**
     * Set once chatLayout has been bound to the group. After that, setupChat returns at once, so
     * reloads never bind the chat again.
     */
    private boolean mChatInfoSet;
    /**
     * Prevents a second signature request while a login is pending. It is cleared by the login
     * result and by bm_onError, so a failed attempt can be retried.
     */
    private boolean mLoggingIn;
    /** 接诊、结束、退诊等改变了问诊状态：返回时告诉列表页刷新 */
    private boolean mStateChanged;
    /** 会话里收到的问诊卡片（确认接诊弹窗展示其内容） */
    private BMIMQuestionMessage mQuestionMessage;
    /** 开方页返回的处方 id，发处方卡片时使用 */
    private int mNewPrescriptionId = -1;
    /** 本页打开了视频诊室，诊室的 MessageEvent 由本页处理 */
    private boolean mInMeeting;
    /** 已打开体检套餐选择页，等待 EventBus 回传所选套餐 */
    private boolean mWaitPhysicalPick;
    /** 已接受、正在登记状态的邀请 */
    private BMIMInviteMessage mPendingInvite;
    /** 当前问诊的助理状态（大于 0 表示有医助协助） */
    private int mAssistantState;

    private final List<ChatMenuModel> mMenuList = new ArrayList<>();
    private ChatMenuAdapter mMenuAdapter;
    private RecyclerView mRlvMenu;
    private ImageView mImgMenuSwitch;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The absolute end time in epoch milliseconds that mCountDownTask counts down to.
     * startCountDown sets it before the first tick.
     */
    private long mEndMillis;
    private final Runnable mCountDownTask = new Runnable() {
        @Override
        public void run() {
            if (textCountDown == null) {
                return;
            }
            // The remaining time is recomputed from the clock on every tick, so a late or skipped
            // tick does not make the display drift. When time is up, the task writes zeros and
            // does not post itself again.
            long left = mEndMillis - System.currentTimeMillis();
            if (left <= 0) {
                textCountDown.setText("剩余 00:00:00");
                return;
            }
            // For example, 3725000 ms left gives 3725 s, which shows as "剩余 01:02:05": 3725/3600 =
            // 1, (3725%3600)/60 = 2, 3725%60 = 5.
            long seconds = left / 1000;
            textCountDown.setText(String.format(Locale.CHINA, "剩余 %02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    /** 本会话的新消息：问诊状态变化的提示到来时刷新问诊信息 */
    private final V2TIMAdvancedMsgListener mMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only custom messages in this consultation's group count. Messages that arrive before
            // the first load has set mConsultationInfo are dropped.
            if (mConsultationInfo == null || msg == null || msg.getGroupID() == null
                    || !msg.getGroupID().equals(mConsultationInfo.getGroupId())
                    || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO card = parseCard(msg.getCustomElem().getData());
            if (card == null || card.getKey() == null) {
                return;
            }
            // The status tips come from the server when the consultation changes elsewhere. The
            // end tip also tells a room this page opened to close (code 3) before reloading. The
            // accept, withdraw and timeout tips only reload, so the bottom bar and menus follow
            // the new state.
            switch (card.getKey()) {
                case "health_inquiryOverTips":
                    // 问诊结束：关闭本页打开的视频诊室
                    if (mInMeeting) {
                        EventBus.getDefault().post(new MessageEvent<>(3));
                    }
                    loadConsultationInfo(false);
                    break;
                case "health_receiveTips":
                case "health_returnTicketTips":
                case "health_inquiryOverTimeTips":
                    loadConsultationInfo(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int bm_initContentView() {
        return R.layout.activity_graphic_inquiry;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMGraphicInquiryComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attach comes first because the presenter's callbacks call this view. sTopChat is also
        // refreshed in onResume whenever the page comes back to the front.
        mPresenter.attachView(this);
        sTopChat = new WeakReference<>(this);

        SharedPreferences sp = getSharedPreferences("bm_data", Context.MODE_PRIVATE);
        // LoginType 1 in the "bm_data" preferences marks an assistant login. This flag selects the
        // IM account, whether the doctor id is sent, and which doctor-only features appear.
        isAssistant = sp.getInt("LoginType", -1) == 1;

        Intent intent = getIntent();
        BMImageDiagnoseBean.RowsBean rowsBean = (BMImageDiagnoseBean.RowsBean) intent.getSerializableExtra("rowsBean");
        // An explicit "id" extra wins, and the rowsBean id is only the fallback. For example, with
        // no "id" and a rowsBean whose id is 57, the id is 57. With neither, the id is -1 and the
        // page closes just below.
        mConsultationId = intent.getIntExtra("id", rowsBean == null ? -1 : rowsBean.getId());
        if (isAssistant) {
            // Only an assistant keeps the "doctorId" extra. For a doctor, mDoctorIdParam stays -1
            // in every query and acceptance call.
            mDoctorIdParam = intent.getIntExtra("doctorId", -1);
        }
        mDoctorDeptName = intent.getStringExtra("doctorDeptTypeId");
        mJumpVideo = intent.getBooleanExtra("jumpVideo", false);
        mTcmPrescriptionDetail = (BMPrescriptionDetailBean) intent.getSerializableExtra("tcmPrescriptionDetail");

        String patientName = intent.getStringExtra("patientName");
        if (TextUtils.isEmpty(patientName) && rowsBean != null) {
            patientName = rowsBean.getPatientName();
        }
        textTitle.setText(TextUtils.isEmpty(patientName) ? "图文问诊" : patientName);

        // With no positive id nothing can be loaded. The early return skips the listeners, IM
        // registration and first load, and leaves mId unchanged.
        if (mConsultationId <= 0) {
            ToastUtil.showToast("传递数据异常");
            finish();
            return;
        }
        // Publishes the open consultation through the static mId, so the rest of the app can tell
        // which conversation is on screen.
        mId = mConsultationId;

        imgBack.setOnClickListener(v -> finish());
        // The pull icon reloads with showDetailDialog set to true, so the success callback also
        // opens the details dialog.
        imgPull.setOnClickListener(v -> mPresenter.bm_getConsultationInfo(mConsultationId, true, mDoctorIdParam));
        tvRightEnd.setOnClickListener(v -> showMoreActions());
        mTvChatRecords.setOnClickListener(v -> {
            if (mConsultationInfo != null) {
                BMChatHistoryRecordsActivity.forWord(getViewContext(), mConsultationInfo, false);
            }
        });
        mTvSwitchingConsultations.setOnClickListener(v -> {
            if (mConsultationInfo != null) {
                bm_showLoading();
                // Lists today's other patients of this consultation's doctor. The result arrives
                // in bm_onOtherPatientToday, which hides the loading dialog.
                mPresenter.bm_queryOtherPatientToday(mConsultationInfo.getDoctorId());
            }
        });
        mLlVideoTipRoot.setOnClickListener(v -> startVideo());
        btnAccept.setOnClickListener(v -> showConfirmReceiveDialog());
        // Reject uses the same withdraw flow as the "退诊" item in the more menu: first re-check the
        // state, then pick a reason.
        btnReject.setOnClickListener(v -> startExitConsultation());

        initChatMenu();
        chatLayout.setOnCustomMessageDrawListener(this::drawCustomMessage);
        // The listener is added here and removed in onDestroy. Until then it receives messages
        // from every group and filters them itself.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMessageListener);

        // The first load shows no dialog. Actions that depend on the first load run in its success
        // callback.
        loadConsultationInfo(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the front makes this page the top chat and the owner of mId again. If
        // another chat page was opened on top and has since closed, global events and
        // notifications route back here.
        sTopChat = new WeakReference<>(this);
        if (mConsultationId > 0) {
            mId = mConsultationId;
        }
        // 从视频诊室回到会话
        mInMeeting = false;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick, so the countdown task does not run again after the page is
        // destroyed.
        mHandler.removeCallbacks(mCountDownTask);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMessageListener);
        // Clears the static value only if it still holds this consultation. A newer chat page,
        // such as one started by switching patient or accepting an invite, may already have set
        // mId to its own id.
        if (mId == mConsultationId) {
            mId = -1;
        }
        // Same guard as mId: a newer page that has already taken the top spot keeps it.
        if (sTopChat != null && sTopChat.get() == this) {
            sTopChat = null;
        }
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (mStateChanged) {
            // The list page that opened this screen is told to refresh only after accept, withdraw
            // or end changed the state. The result is set just before the activity finishes.
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private boolean isTopChat() {
        // Global EventBus events are delivered to every instance that subscribes. This check lets
        // only the most recently shown chat act, so a card or invite is handled once.
        return sTopChat != null && sTopChat.get() == this;
    }

    private void loadConsultationInfo(boolean showDetailDialog) {
        mPresenter.bm_getConsultationInfo(mConsultationId, showDetailDialog, mDoctorIdParam);
    }

    // ------------------------------------------------------------------ 界面状态

    @Override
    public void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBean, boolean isShowDetailDialog) {
        // A null result leaves the screen as it is.
        if (rowsBean == null) {
            return;
        }
        updateConsultation(rowsBean);
        if (isShowDetailDialog) {
            showConsultationDetail();
        }
        // Runs only after the first successful load. A history prescription takes precedence over
        // jumpVideo and needs the talking state. For example, with both extras in state 2 only the
        // prescription opens, and in state 1 the video is attempted instead, and startVideo toasts
        // "请先接诊".
        if (mFirstLoad) {
            mFirstLoad = false;
            if (mTcmPrescriptionDetail != null && rowsBean.getState() == STATE_TALKING) {
                openHistoryPrescription();
            } else if (mJumpVideo) {
                startVideo();
            }
        }
    }

    private void updateConsultation(BMImageDiagnoseBean.RowsBean rowsBean) {
        mConsultationInfo = rowsBean;
        // An assistant opened without a "doctorId" extra takes the doctor id from the first
        // consultation loaded. Later reloads, acceptance and invites then send that id.
        if (isAssistant && mDoctorIdParam == -1 && rowsBean.getDoctorId() > 0) {
            mDoctorIdParam = rowsBean.getDoctorId();
        }
        // A department name passed in the intent is kept. Otherwise the consultation's own name is
        // used, for both summary routing and isTcmDoctor.
        if (TextUtils.isEmpty(mDoctorDeptName)) {
            mDoctorDeptName = rowsBean.getDoctorDeptName();
        }
        if (!TextUtils.isEmpty(rowsBean.getPatientName())) {
            textTitle.setText(rowsBean.getPatientName());
        }
        // Called on every update, but it binds the chat only once and may first start the IM
        // login.
        setupChat();

        int state = rowsBean.getState();
        boolean talking = state == STATE_TALKING;
        boolean video = rowsBean.getConsultationTypeId() == TYPE_VIDEO;

        // 待接诊：接诊 / 拒绝；咨询中：可输入；其他状态：只读提示
        if (state == STATE_WAIT_RECEIVE) {
            llAcceptsState.setVisibility(View.VISIBLE);
            tvAcceptsHint.setText("患者已向您发起问诊，请及时接诊");
            btnAccept.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.VISIBLE);
        } else if (talking) {
            llAcceptsState.setVisibility(View.GONE);
        } else {
            llAcceptsState.setVisibility(View.VISIBLE);
            tvAcceptsHint.setText("本次问诊已" + stateName(state));
            btnAccept.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
        }
        // The input bar exists only while talking. The menu grid, which may have been left open,
        // is hidden for every other state.
        chatLayout.getInputLayout().setVisibility(talking ? View.VISIBLE : View.GONE);
        if (!talking) {
            mRlvMenu.setVisibility(View.GONE);
        }

        // The video tip and the switch-patient button appear only for a video consultation in
        // progress. Switching patients is also hidden from assistants.
        mLlVideoTipRoot.setVisibility(video && talking ? View.VISIBLE : View.GONE);
        mTvSwitchingConsultations.setVisibility(video && talking && !isAssistant ? View.VISIBLE : View.GONE);

        // 医生在咨询中可用全部菜单（非视频问诊去掉“视频问诊”），其余只有照片和快捷回复
        if (talking && !isAssistant) {
            mMenuAdapter.setVideoMenuShow(true, -1);
            if (!video) {
                mMenuAdapter.setVideoMenuShow(false, state);
            }
        } else {
            mMenuAdapter.setVideoMenuShow(true, state);
        }
        // The adapter is notified after its video-menu flags change, so the grid shows the new set
        // of entries.
        mMenuAdapter.notifyDataSetChanged();

        if (talking && !isAssistant) {
            // Only a doctor asks for the assistant state. The answer lands in
            // bm_getAssistantStateByConsultationIdSuccess, which adds the helper suffix to the
            // status text.
            mPresenter.bm_getAssistantStateByConsultationId(mConsultationId);
        }
        refreshStateText();
        // The countdown restarts on every update, so a new end time or a change out of state 2
        // takes effect at once.
        startCountDown(rowsBean);
    }

    /**
     * Maps state codes to the wording used after "本次问诊已". Unknown codes read as ended. For
     * example, 5 yields "本次问诊已退诊中".
     */
    private String stateName(int state) {
        switch (state) {
            case 0:
                return "待支付";
            case 1:
                return "待接诊";
            case 2:
                return "咨询中";
            case 3:
                return "结束";
            case 4:
                return "退款";
            case 5:
                return "退诊中";
            case 6:
                return "退诊";
            default:
                return "结束";
        }
    }

    private void refreshStateText() {
        if (mConsultationInfo == null) {
            return;
        }
        // States 0, 1, 2 and 5 show their plain name, 4 and 6 get the past-tense "已" wording, and
        // everything else shows "已结束". The helper suffix is added only while talking and when
        // mAssistantState is above 0.
        int state = mConsultationInfo.getState();
        String text;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 5:
                text = stateName(state);
                break;
            case 4:
                text = "已退款";
                break;
            case 6:
                text = "已退诊";
                break;
            default:
                text = "已结束";
                break;
        }
        if (state == STATE_TALKING && mAssistantState > 0) {
            text += " · 医助协助中";
        }
        textState.setText(text);
    }

    /** 咨询中且有结束时间时，倒计时显示剩余时间 */
    private void startCountDown(BMImageDiagnoseBean.RowsBean rowsBean) {
        // Any pending tick is removed first, so repeated updates never run two countdowns at once.
        mHandler.removeCallbacks(mCountDownTask);
        Date end = parseTime(rowsBean.getEndTime());
        // The countdown shows only when the consultation is talking, the end time parses and it is
        // still in the future. In every other case the clock and the text are hidden.
        if (rowsBean.getState() == STATE_TALKING && end != null && end.getTime() > System.currentTimeMillis()) {
            mEndMillis = end.getTime();
            imgClock.setVisibility(View.VISIBLE);
            textCountDown.setVisibility(View.VISIBLE);
            // Running the task once fills in the text straight away. The task then re-posts itself
            // every second.
            mCountDownTask.run();
        } else {
            imgClock.setVisibility(View.GONE);
            textCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * Tries the pattern with seconds first, then the one without. A time that has seconds matches
     * the first. A time that stops at minutes fails the first, because the seconds are missing,
     * and matches the second. Anything else gives null, which hides the countdown.
     */
    private static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** 标题下拉：问诊详情 */
    private void showConsultationDetail() {
        // Needs a loaded consultation. It is called only from the load callback after
        // updateConsultation has stored one.
        BMImageDiagnoseBean.RowsBean info = mConsultationInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("患者：").append(nullToEmpty(info.getPatientName()))
                .append(" ").append(nullToEmpty(info.getSexName()))
                .append(" ").append(info.getPatientAge()).append("岁");
        if (!TextUtils.isEmpty(info.getConsultationNo())) {
            sb.append("\n问诊编号：").append(info.getConsultationNo());
        }
        // The status line is copied from textState, so it includes the "医助协助中" suffix when a
        // helper is present.
        sb.append("\n问诊状态：").append(textState.getText());
        if (!TextUtils.isEmpty(info.getStartTime())) {
            sb.append("\n问诊时间：").append(info.getStartTime());
            if (!TextUtils.isEmpty(info.getEndTime())) {
                sb.append(" 至 ").append(info.getEndTime());
            }
        }
        sb.append("\n病情描述：").append(nullToEmpty(info.getIllnessDesc()));
        new AlertDialog.Builder(this)
                .setTitle("问诊详情")
                .setMessage(sb.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ 会话（IM）

    /** 打开问诊群的会话；IM 未登录时先取 sig 登录 */
    private void setupChat() {
        // Returns when the chat is already bound, the consultation is not loaded yet, or it has no
        // group id. Reloads therefore cost nothing once the chat is bound.
        if (mChatInfoSet || mConsultationInfo == null || TextUtils.isEmpty(mConsultationInfo.getGroupId())) {
            return;
        }
        // When IM is not logged in, the signature is requested at most once at a time. Binding
        // then continues from the login onSuccess, which calls setupChat again. A missing account
        // number means no login is attempted.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            String userNo = myUserNo();
            if (!mLoggingIn && !TextUtils.isEmpty(userNo)) {
                mLoggingIn = true;
                mPresenter.bm_getUserSigByUserNo(userNo);
            }
            return;
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(mConsultationInfo.getGroupId());
        groupInfo.setChatName(mConsultationInfo.getPatientName());
        chatLayout.setChatInfo(groupInfo);
        mChatInfoSet = true;
    }

    @Override
    public void bm_getUserSigByUserNoSuccess(String userSig) {
        // Both login callbacks move to the UI thread before touching mLoggingIn, views or toasts.
        // On success, setupChat runs again and now reaches the binding step.
        V2TIMManager.getInstance().login(myUserNo(), userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    mLoggingIn = false;
                    setupChat();
                });
            }

            @Override
            public void onError(int code, String desc) {
                runOnUiThread(() -> {
                    mLoggingIn = false;
                    ToastUtil.showToast("登录腾讯组件失败[" + code + "]" + desc);
                });
            }
        });
    }

    /** 当前登录者的 IM 账号：医生 DC…，助理 AS… */
    private String myUserNo() {
        // Picks the IM account by role from stored profiles. It returns null when the profile is
        // missing, which keeps setupChat from requesting a signature.
        if (isAssistant) {
            BMHisAssistantBean assistant = mUserStorage.getAssistantInfo();
            return assistant == null ? null : assistant.getAssistantNo();
        }
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        return doctor == null ? null : doctor.getDoctorNo();
    }

    /**
     * Unlike myUserNo, the name and avatar fall back to an empty string. They are passed only to
     * the meeting room.
     */
    private String myName() {
        if (isAssistant) {
            BMHisAssistantBean assistant = mUserStorage.getAssistantInfo();
            return assistant == null ? "" : assistant.getName();
        }
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        return doctor == null ? "" : doctor.getName();
    }

    private String myHeadImage() {
        if (isAssistant) {
            BMHisAssistantBean assistant = mUserStorage.getAssistantInfo();
            return assistant == null ? "" : assistant.getHeadImg();
        }
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        return doctor == null ? "" : doctor.getHeadImgUrl();
    }

    private void sendText(String text) {
        // Empty or null text, such as a quick reply with no content, is not sent.
        if (!TextUtils.isEmpty(text)) {
            chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        }
    }

    private void sendCard(Object card) {
        // Cards are serialised with the shared Gson instance into the same key/content JSON that
        // parseCard and drawCustomMessage read back.
        chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(BMJsonUtils.getGson().toJson(card)), false);
    }

    // ------------------------------------------------------------------ 菜单

    /** 输入栏右侧的“+”展开 / 收起菜单（ChatMenuAdapter），菜单在输入栏下方 */
    private void initChatMenu() {
        // mMenuList is handed to the adapter by reference. Clicks index into it, and the bounds
        // check drops any position outside it.
        mMenuAdapter = new ChatMenuAdapter(mMenuList);
        mMenuAdapter.setVideoMenuShow(true, -1);
        mMenuAdapter.setOnChatMenuClickListener((view, position) -> {
            if (position >= 0 && position < mMenuList.size()) {
                onMenuClick(mMenuList.get(position).menuName);
            }
        });
        // The menu grid is built in code with four columns and added at the end of chatLayout. It
        // stays hidden until the "+" button toggles it.
        mRlvMenu = new RecyclerView(this);
        mRlvMenu.setLayoutManager(new GridLayoutManager(this, 4));
        mRlvMenu.setAdapter(mMenuAdapter);
        mRlvMenu.setBackgroundColor(0xFFF9F9F9);
        mRlvMenu.setVisibility(View.GONE);
        chatLayout.addView(mRlvMenu, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mImgMenuSwitch = new ImageView(this);
        mImgMenuSwitch.setImageResource(android.R.drawable.ic_input_add);
        mImgMenuSwitch.setContentDescription("更多功能");
        // Converts dp to pixels. At density 3.0 the padding is 24 px and the button (size below)
        // is 132 px square.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mImgMenuSwitch.setPadding(padding, padding, padding, padding);
        mImgMenuSwitch.setOnClickListener(v ->
                mRlvMenu.setVisibility(mRlvMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        // Because the "+" button sits inside the input layout, it disappears with that layout in
        // every state except talking.
        chatLayout.getInputLayout().addView(mImgMenuSwitch, new LinearLayout.LayoutParams(size, size));
    }

    private void onMenuClick(String menuName) {
        // Menu clicks do nothing before the consultation has loaded, because every entry needs its
        // data.
        if (mConsultationInfo == null) {
            return;
        }
        // The grid collapses before the selected action runs, so it is not left open behind the
        // next screen or dialog.
        mRlvMenu.setVisibility(View.GONE);
        switch (menuName) {
            case MENU_SUMMARY:
                // A null emrId becomes -1, which opens the summary for filling in. An existing id
                // opens that summary for editing.
                openSummary(mConsultationInfo.getEmrId() == null ? -1 : mConsultationInfo.getEmrId(), false);
                break;
            case MENU_PRESCRIPTION:
                // 先看诊疗流程开关，打开时需患者资料完善才能开方
                bm_showLoading();
                // The reply arrives in bm_onCheckFaceVerificationSwitchSuccess. From there the
                // flow either checks the patient's details first or opens the prescription screen
                // directly.
                mPresenter.bm_checkFaceVerificationSwitch();
                break;
            case MENU_REFERRAL:
                // Referral always requires complete patient details. There is no switch check as
                // there is for prescriptions.
                checkPatientInfo(CHECK_FOR_REFERRAL);
                break;
            case MENU_VIDEO:
                startVideo();
                break;
            case MENU_FOLLOW:
                showFollowTimePicker();
                break;
            case MENU_RECOMMEND:
                // The picked doctor comes back through onActivityResult (REQUEST_RECOMMEND_DOCTOR)
                // and is then sent through the presenter.
                startActivityForResult(new Intent(this, BMDoctorRecommendListActivity.class), REQUEST_RECOMMEND_DOCTOR);
                break;
            case MENU_PHOTO:
                // 会话组件（ChatLayout）还不能发送图片消息
                ToastUtil.showToast("暂未开通");
                break;
            case MENU_QUICK_REPLY:
                // The chosen reply comes back through onActivityResult and is sent as plain text.
                startActivityForResult(new Intent(this, BMQuickReplyActivity.class), REQUEST_QUICK_REPLY);
                break;
            default:
                break;
        }
    }

    /** 标题栏“更多” */
    private void showMoreActions() {
        if (mConsultationInfo == null) {
            return;
        }
        int state = mConsultationInfo.getState();
        List<String> items = new ArrayList<>();
        // Only a consultation in progress offers end, withdraw and questionnaire. The examination
        // package is offered to doctors only, and report is always available.
        if (state == STATE_TALKING) {
            items.add("结束问诊");
            items.add("退诊");
            items.add("发送问诊单");
            if (!isAssistant) {
                items.add("发送体检套餐");
            }
        }
        items.add("举报");
        String[] array = items.toArray(new String[0]);
        // The clicked label is passed back, so onMoreAction must switch on exactly the strings
        // added above.
        new AlertDialog.Builder(this)
                .setItems(array, (dialog, which) -> onMoreAction(array[which]))
                .show();
    }

    private void onMoreAction(String action) {
        switch (action) {
            case "结束问诊":
                confirmEndConsultation();
                break;
            case "退诊":
                startExitConsultation();
                break;
            case "发送问诊单":
                bm_showLoading();
                // Loads the questionnaire templates of this consultation's doctor. The list
                // arrives in bm_onQuestionnaireTemplateSuccess.
                mPresenter.bm_getQuestionnaireTemplate(mConsultationInfo.getDoctorId());
                break;
            case "发送体检套餐":
                // The flag is set before the picker opens, so onPhysicalPackageChosen accepts one
                // package posted back while it is set.
                mWaitPhysicalPick = true;
                startActivity(new Intent(this, BMPhysicalExaminationActivity.class));
                break;
            case "举报":
                startActivity(new Intent(this, BMReportActivity.class));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ 接诊 / 拒绝 / 退诊 / 结束

    private void showConfirmReceiveDialog() {
        if (mConsultationInfo == null) {
            return;
        }
        // Prefers the question card captured by drawInquiryCard, so the dialog shows what the
        // patient sent.
        BMIMQuestionMessage message = mQuestionMessage;
        if (message == null || message.getContent() == null) {
            // 会话里还没有问诊卡片时用问诊信息里的患者资料
            message = new BMIMQuestionMessage();
            BMQuestionExtra extra = new BMQuestionExtra();
            // Builds a substitute detail line from the consultation. With no name or sex and age
            // 30 it reads "  30岁".
            extra.setDetail(nullToEmpty(mConsultationInfo.getPatientName()) + " "
                    + nullToEmpty(mConsultationInfo.getSexName()) + " " + mConsultationInfo.getPatientAge() + "岁");
            message.setContent(extra);
        }
        ConfirmReceiveDialog dialog = new ConfirmReceiveDialog(this, message, mConsultationInfo);
        dialog.setListener(() -> {
            bm_showLoading();
            // The accept request sends mDoctorIdParam, which is -1 for a doctor and the owning
            // doctor's id for an assistant. Success arrives in bm_consultationSuccess.
            mPresenter.bm_receiveConsultation(mConsultationId, mDoctorIdParam);
        });
        dialog.show();
    }

    @Override
    public void bm_consultationSuccess(String message) {
        bm_hideLoading();
        mStateChanged = true;
        ToastUtil.showToast(TextUtils.isEmpty(message) ? "接诊成功" : message);
        // The reload moves the screen into the talking layout: input bar, menus, countdown and the
        // assistant-state query.
        loadConsultationInfo(false);
    }

    /** 拒绝 / 退诊：先确认问诊当前仍可退诊，再选退诊原因 */
    private void startExitConsultation() {
        bm_showLoading();
        // The state is fetched again before withdrawing, because the server may have changed it
        // since the last load. The loading dialog stays up until the reason list arrives.
        mPresenter.bm_getConsultationInfoForExit(mConsultationId);
    }

    @Override
    public void bm_getConsultationInfoSuccessForExit(BMImageDiagnoseBean.RowsBean rowsBean) {
        if (rowsBean == null) {
            bm_hideLoading();
            return;
        }
        // Only states 1 and 2 can be withdrawn. Any other state is reported and rendered from the
        // fresh data, without asking for a reason.
        if (rowsBean.getState() != STATE_WAIT_RECEIVE && rowsBean.getState() != STATE_TALKING) {
            bm_hideLoading();
            ToastUtil.showToast("本次问诊已" + stateName(rowsBean.getState()));
            updateConsultation(rowsBean);
            return;
        }
        mPresenter.bm_getReturnDiagnoseReason();
    }

    @Override
    public void bm_getReasonList(BMSystemTypeBean reasonListBean) {
        bm_hideLoading();
        // Blank labels are dropped. If none remain, a plain confirmation withdraws with an empty
        // reason.
        List<String> reasons = new ArrayList<>();
        if (reasonListBean != null && reasonListBean.getRows() != null) {
            for (BMSystemTypeBean.RowsBean row : reasonListBean.getRows()) {
                if (!TextUtils.isEmpty(row.getDictLabel())) {
                    reasons.add(row.getDictLabel());
                }
            }
        }
        if (reasons.isEmpty()) {
            showCommonConfirm("确定退诊？", () -> exitConsultation(""));
            return;
        }
        String[] array = reasons.toArray(new String[0]);
        // A one-element array lets the click lambda record the choice. The default is index 0, so
        // pressing OK without touching the list sends the first reason.
        final int[] checked = {0};
        new AlertDialog.Builder(this)
                .setTitle("请选择退诊原因")
                .setSingleChoiceItems(array, 0, (dialog, which) -> checked[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> exitConsultation(array[checked[0]]))
                .show();
    }

    private void exitConsultation(String reason) {
        bm_showLoading();
        mPresenter.bm_exitConsultation(mConsultationId, reason);
    }

    @Override
    public void bm_exitConsultationSuccess(String message, String reason) {
        bm_hideLoading();
        mStateChanged = true;
        ToastUtil.showToast(TextUtils.isEmpty(message) ? "退诊成功" : message);
        // A withdrawn consultation closes the page. finish() then reports RESULT_OK because
        // mStateChanged is set.
        finish();
    }

    private void confirmEndConsultation() {
        showCommonConfirm("确定结束本次问诊？", () -> {
            bm_showLoading();
            mPresenter.bm_endConsultation(mConsultationId);
        });
    }

    @Override
    public void bm_endConsultationSuccess(String message) {
        bm_hideLoading();
        mStateChanged = true;
        ToastUtil.showToast(TextUtils.isEmpty(message) ? "问诊已结束" : message);
        // A room this page opened is told to close (code 3) before the screen reloads into its
        // ended state.
        if (mInMeeting) {
            EventBus.getDefault().post(new MessageEvent<>(3));
        }
        loadConsultationInfo(false);
    }

    /**
     * onConfirm runs only from the save button, after the dialog is dismissed. Cancel just closes
     * it.
     */
    private void showCommonConfirm(String content, Runnable onConfirm) {
        final BMCommonDialog dialog = new BMCommonDialog(this, content, R.style.dialog_physician_certification);
        dialog.setOnItemClickListener(new BMCommonDialog.ItemClickListener() {
            @Override
            public void bm_cancel() {
                dialog.dismiss();
            }

            @Override
            public void bm_save() {
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.show();
    }

    // ------------------------------------------------------------------ 随访

    /** 选随访日期，按距今天数提交 */
    private void showFollowTimePicker() {
        // Turns the picked date into a whole number of days after today. Both dates are set to
        // midnight and the difference is divided by 86400000 and rounded. A date three days ahead
        // gives 3, and a day 23 or 25 hours long still rounds to a whole day.
        final Calendar today = Calendar.getInstance();
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth, 0, 0, 0);
            Calendar start = Calendar.getInstance();
            start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            int days = (int) Math.round((picked.getTimeInMillis() - start.getTimeInMillis()) / 86400000d);
            // Today or earlier gives fewer than 1 day and is refused with a toast. setMinDate
            // below normally prevents such a pick anyway.
            if (days < 1) {
                ToastUtil.showToast("请选择今天以后的日期");
                return;
            }
            bm_showLoading();
            mPresenter.bm_consultationEditFollowTime(days, mConsultationId);
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The dialog opens on tomorrow, and no earlier date can be selected.
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        dialog.setTitle("设置随访时间");
        dialog.show();
    }

    @Override
    public void bm_getConsultationEditFollowTimeSuccess(String message) {
        bm_hideLoading();
        ToastUtil.showToast(TextUtils.isEmpty(message) ? "随访时间设置成功" : message);
    }

    // ------------------------------------------------------------------ 小结 / 处方 / 转诊

    private boolean isTcmDoctor() {
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        // For a doctor with a stored department type, type 2 means Chinese medicine. Assistants,
        // or doctors without a type, fall back to checking whether the department name contains
        // "中医".
        if (!isAssistant && doctor != null && doctor.getDeptTypeId() != null) {
            return doctor.getDeptTypeId() == 2;
        }
        return mDoctorDeptName != null && mDoctorDeptName.contains("中医");
    }

    /**
     * 问诊小结：中医医生用中医小结，其他用西医小结。emrId 为 -1 时是填写；notChange 表示只查看。
     */
    private void openSummary(int emrId, boolean notChange) {
        BMImageDiagnoseBean.RowsBean info = mConsultationInfo;
        // isTcmDoctor picks between the Chinese-medicine and the Western summary screens. Both
        // receive the same extras.
        Intent intent = new Intent(this, isTcmDoctor() ? BMTCMSummaryActivity.class : BMConsultationSummaryActivity.class);
        intent.putExtra("emrId", emrId);
        intent.putExtra("rowsBean", new BMConsultationSummaryBean(info.getId(), info.getPatientName(),
                info.getSexName(), info.getPatientAge(), info.getConsultationNo()));
        if (notChange) {
            intent.putExtra("notChange", true);
        }
        intent.putExtra("doctorId", info.getDoctorId());
        // Prefers the consultation's own department name and falls back to the one from the intent
        // or the first load.
        intent.putExtra("doctorDeptName", TextUtils.isEmpty(info.getDoctorDeptName()) ? mDoctorDeptName : info.getDoctorDeptName());
        intent.putExtra("treatmentTime", info.getCreateTime());
        startActivityForResult(intent, REQUEST_SUMMARY);
    }

    @Override
    public void bm_onCheckFaceVerificationSwitchSuccess(String result) {
        bm_hideLoading();
        // The switch is on for "1" or any-case "true". Any other reply, including null, skips the
        // details check and opens the prescription screen directly.
        boolean on = "1".equals(result) || "true".equalsIgnoreCase(result);
        if (on) {
            checkPatientInfo(CHECK_FOR_PRESCRIPTION);
        } else {
            openPrescription();
        }
    }

    private void checkPatientInfo(int flag) {
        bm_showLoading();
        mPresenter.bm_checkPatientInfoState(flag, mConsultationInfo.getPatientId(), 0, mConsultationId);
    }

    @Override
    public void bm_onPatientInfoStateSuccess(int state, boolean showPatientInfo) {
        bm_hideLoading();
        // Incomplete patient details block both the prescription and the referral flow. The doctor
        // only sees a reminder.
        if (!showPatientInfo) {
            ToastUtil.showToast("患者资料尚未完善，请提醒患者完善资料");
            return;
        }
        if (state == CHECK_FOR_PRESCRIPTION) {
            openPrescription();
        } else if (state == CHECK_FOR_REFERRAL) {
            Intent intent = new Intent(this, BMReferralEditActivity.class);
            intent.putExtra("infoBean", mConsultationInfo);
            startActivityForResult(intent, REQUEST_REFERRAL);
        }
    }

    /** 开处方：西医（科室类型 1）编辑处方，其他开中药处方；开完回传处方 id */
    private void openPrescription() {
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        // Without a stored doctor profile, as in an assistant session, the prescription screen
        // does not open.
        if (doctor == null) {
            return;
        }
        Intent intent;
        // A department type of exactly 1 opens the Western prescription editor. A null or any
        // other type opens the Chinese-medicine screen. Both receive the consultation under the
        // key "consultaion".
        if (doctor.getDeptTypeId() != null && doctor.getDeptTypeId() == 1) {
            intent = new Intent(this, BMEditPrescriptionActivity.class);
            intent.putExtra("consultaion", mConsultationInfo);
            intent.putExtra("isNew", true);
            intent.putExtra("entrance", 1);
            intent.putExtra("emrId", mConsultationInfo.getEmrId() == null ? -1 : mConsultationInfo.getEmrId());
        } else {
            intent = new Intent(this, BMTCMPrescribeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(BMTCMPrescribeActivity.PRESCRIPTION_TYPE_KEY, BMTCMPrescribeActivity.TYPE_PRESCRIPTION_BY_IM);
            bundle.putSerializable("consultaion", mConsultationInfo);
            bundle.putBoolean("isNew", true);
            bundle.putInt("entrance", 1);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, REQUEST_PRESCRIPTION);
    }

    /** 由历史处方续方（BMHistoryPrescriptionDetailActivity 带来的处方） */
    private void openHistoryPrescription() {
        Intent intent = new Intent(this, BMTCMPrescribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BMTCMPrescribeActivity.PRESCRIPTION_TYPE_KEY, BMTCMPrescribeActivity.TYPE_PRESCRIPTION_BY_HISTORY);
        bundle.putSerializable("consultaion", mConsultationInfo);
        bundle.putBoolean("isNew", true);
        bundle.putInt("entrance", 1);
        bundle.putSerializable("tcmPrescriptionDetail", mTcmPrescriptionDetail);
        intent.putExtras(bundle);
        // Cleared after being packed into the bundle, so the history prescription can only be
        // opened once.
        mTcmPrescriptionDetail = null;
        startActivityForResult(intent, REQUEST_PRESCRIPTION);
    }

    @Override
    public void bm_getConsultationInfoSuccessForPrescriptionCard(BMImageDiagnoseBean.RowsBean rowsBean) {
        if (rowsBean == null) {
            return;
        }
        updateConsultation(rowsBean);
        // An id returned by the prescription page wins. Otherwise the consultation's stored
        // prescription id is used, and it is then reset so a later card cannot reuse it. For
        // example, a returned 88 sends card 88. A returned -1 uses getPrescriptionId(). Null on
        // both sides sends no card.
        Integer prescriptionId = mNewPrescriptionId != -1 ? Integer.valueOf(mNewPrescriptionId) : rowsBean.getPrescriptionId();
        mNewPrescriptionId = -1;
        if (prescriptionId == null) {
            return;
        }
        // 处方卡片：{"key":"health_prescriptionCard","content":{"id":处方id,"patientName":…,"doctorName":…}}
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", prescriptionId);
        content.put("patientName", rowsBean.getPatientName());
        content.put("doctorName", rowsBean.getDoctorName());
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("key", "health_prescriptionCard");
        card.put("content", content);
        sendCard(card);
    }

    /** 开方完成后开方页发来的小结卡片 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendErmEvent(BMSendErmEvent event) {
        // Only the top chat sends the summary card, so a chat page further down the stack does not
        // post the same card.
        if (isTopChat() && event != null && event.getSummaryCardBean() != null) {
            sendCard(event.getSummaryCardBean());
        }
    }

    // ------------------------------------------------------------------ 推荐医生 / 问诊单 / 体检套餐

    @Override
    public void bm_sendRecommendDoctorSuccess() {
        bm_hideLoading();
        ToastUtil.showToast("推荐成功");
    }

    @Override
    public void bm_onQuestionnaireTemplateSuccess(List<QuestionnaireBean> questionnaireBeanList) {
        bm_hideLoading();
        if (questionnaireBeanList == null || questionnaireBeanList.isEmpty()) {
            ToastUtil.showToast("暂无问诊单模板");
            return;
        }
        ChooseQuestionnaireTemplateDialog dialog = new ChooseQuestionnaireTemplateDialog(this);
        // Choosing a template sends it for this consultation.
        // bm_onSendQuestionnaireTemplateSuccess confirms it.
        dialog.setOnSendTemplateListener(item -> {
            bm_showLoading();
            mPresenter.bm_sendQuestionnaireTemplate(item.getId(), mConsultationId);
        });
        dialog.show();
        dialog.setInfoList(questionnaireBeanList);
    }

    @Override
    public void bm_onSendQuestionnaireTemplateSuccess() {
        bm_hideLoading();
        ToastUtil.showToast("问诊单已发送");
    }

    /** 体检套餐选择页（BMPhysicalPackageFragment）回传的套餐 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhysicalPackageChosen(PhysicalExaminationDetailBean detailBean) {
        // Packages posted while this page is not waiting are ignored. Clearing the flag first
        // means one pick sends exactly one package.
        if (!mWaitPhysicalPick || detailBean == null) {
            return;
        }
        mWaitPhysicalPick = false;
        bm_showLoading();
        mPresenter.bm_sendPhysicalPackage(detailBean.getId(), null, null, mConsultationId);
    }

    @Override
    public void bm_onSendPhysicalPackageSuccess() {
        bm_hideLoading();
        ToastUtil.showToast("体检套餐已发送");
    }

    // ------------------------------------------------------------------ 切换患者

    @Override
    public void bm_onOtherPatientToday(BMOtherPatientInfoTodayBean otherPatientInfoBean) {
        bm_hideLoading();
        if (otherPatientInfoBean == null || otherPatientInfoBean.getRows() == null || otherPatientInfoBean.getRows().isEmpty()) {
            ToastUtil.showToast("今日暂无其他预约患者");
            return;
        }
        BMChangePatientDialog dialog = new BMChangePatientDialog(this);
        // The current consultation id goes to the dialog together with the list of today's
        // patients.
        dialog.setPatientList(otherPatientInfoBean.getRows(), mConsultationId);
        dialog.setOnChangePatientListener(rowsDTO -> {
            if (rowsDTO == null || rowsDTO.getConsultationId() <= 0) {
                return;
            }
            // Opens a new chat page for the chosen patient and closes this one. onDestroy's mId
            // check leaves the new page's id in place.
            Intent intent = new Intent(this, BMGraphicInquiryActivity.class);
            intent.putExtra("id", rowsDTO.getConsultationId());
            intent.putExtra("patientName", rowsDTO.getPatientName());
            startActivity(intent);
            finish();
        });
        dialog.show();
    }

    // ------------------------------------------------------------------ 视频问诊

    private void startVideo() {
        if (mConsultationInfo == null) {
            return;
        }
        // Video works only while talking. A pending consultation asks the doctor to accept first,
        // and any other state reports that the consultation is over.
        if (mConsultationInfo.getState() != STATE_TALKING) {
            ToastUtil.showToast(mConsultationInfo.getState() == STATE_WAIT_RECEIVE ? "请先接诊" : "本次问诊已" + stateName(mConsultationInfo.getState()));
            return;
        }
        bm_showLoading();
        // The presenter checks whether the room can be entered. Success continues in
        // bm_whetherVideoIntoRoomByConsultationIdSuccess.
        mPresenter.bm_whetherVideoIntoRoomByConsultationId(mConsultationId);
    }

    @Override
    public void bm_whetherVideoIntoRoomByConsultationIdSuccess() {
        bm_hideLoading();
        if (mConsultationInfo == null) {
            return;
        }
        // Only a doctor pushes the notice to the patient. An assistant joins the room without one.
        if (!isAssistant) {
            // 通知患者进入视频诊室
            mPresenter.bm_pushVideoConsulationNotice(mConsultationId, mConsultationInfo.getDoctorId());
        }
        // mInMeeting is set before entering, so onMeetingEvent accepts the room's events. onResume
        // clears it when the user comes back to this page.
        mInMeeting = true;
        MeetingMainActivity.enterRoom(this, mConsultationId, myUserNo(), myName(), myHeadImage(),
                true, true, 2, 0, mConsultationInfo.getDoctorName(), mConsultationInfo.getPatientName());
    }

    /**
     * 视频诊室的事件：0 有人进入（带 id 的是助理），2 助理状态变化；1、3 是本页发给诊室的。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetingEvent(MessageEvent<Object> event) {
        // Room events are ignored unless this page opened the room.
        if (!mInMeeting || event == null) {
            return;
        }
        switch (event.getCode()) {
            case 0:
                // String data is an assistant number. That assistant's state is queried, and
                // bm_onAssistantStateSuccess sends it back to the room as code 1. Without a
                // number, only this page's assistant-state text is refreshed.
                if (event.getData() instanceof String) {
                    // 助理进入诊室：查询其状态后告诉诊室
                    mPresenter.bm_getAssistantStateByConIdAndAssistantNo(mConsultationId, (String) event.getData());
                } else {
                    mPresenter.bm_getAssistantStateByConsultationId(mConsultationId);
                }
                break;
            case 2:
                // The room reports an assistant state change, which is saved through
                // bm_saveOrUpdate. mPendingInvite is null here, so bm_saveOrUpdateSuccess returns
                // at once.
                if (event.getData() instanceof AssistantEvent) {
                    AssistantEvent assistantEvent = (AssistantEvent) event.getData();
                    Map<String, Object> map = new HashMap<>();
                    map.put("consultationId", mConsultationId);
                    map.put("assistantNo", nullToEmpty(assistantEvent.getUserId()));
                    map.put("state", assistantEvent.getState());
                    mPresenter.bm_saveOrUpdate(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bm_onAssistantStateSuccess(AssistantOnlineState assistantOnlineState, String currentAssistantNo) {
        if (assistantOnlineState == null) {
            return;
        }
        // Sends the assistant's id, name and state, plus the number that was queried, back to the
        // room as code 1.
        Map<String, Object> map = new HashMap<>();
        map.put("assistantId", assistantOnlineState.getAssistantId());
        map.put("assistantName", assistantOnlineState.getAssistantName());
        map.put("state", assistantOnlineState.getState());
        map.put("userId", currentAssistantNo);
        EventBus.getDefault().post(new MessageEvent<Object>(1, map));
    }

    @Override
    public void bm_getAssistantStateByConsultationIdSuccess(int currentAssistantNo) {
        // Despite its name, the argument is the assistant state. Any value above 0 adds the helper
        // suffix while talking.
        mAssistantState = currentAssistantNo;
        refreshStateText();
    }

    @Override
    public void bm_saveOrUpdateSuccess(int consulatationType, String message) {
        BMIMInviteMessage invite = mPendingInvite;
        mPendingInvite = null;
        if (invite == null) {
            return;
        }
        // Only the invite flow reaches this point. It is also the only bm_saveOrUpdate caller that
        // shows a loading dialog, so only it hides one.
        bm_hideLoading();
        // 接受邀请后进入被邀请问诊的视频诊室
        if (invite.getConsultationId() == mConsultationId) {
            // 已在本问诊的诊室中则无需再进入
            if (!mInMeeting) {
                startVideo();
            }
            return;
        }
        // An invite for another consultation opens a new chat page with jumpVideo, which enters
        // the room after that page's first load. This page stays open underneath.
        Intent intent = new Intent(this, BMGraphicInquiryActivity.class);
        intent.putExtra("id", invite.getConsultationId());
        intent.putExtra("patientName", invite.getPatientName());
        // The doctor id is attached only when positive. The new page reads it only if the session
        // is an assistant login.
        if (invite.getDoctorId() > 0) {
            intent.putExtra("doctorId", invite.getDoctorId());
        }
        intent.putExtra("jumpVideo", true);
        startActivity(intent);
    }

    // ------------------------------------------------------------------ 邀请

    /** 收到邀请进群的 IM 消息（主界面解析后发来）：打开邀请界面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteReceived(BMInviteConfirmChatGroupEvent event) {
        // Only the top chat forwards the invite, so the invitation screen opens once.
        if (isTopChat() && event != null && !TextUtils.isEmpty(event.getMessage())) {
            ConsultationInvitationActivity.forward(this, event.getMessage());
        }
    }

    /** 在邀请界面接受了邀请：登记助理状态后进入该问诊的视频诊室 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteConfirmed(BMConfirmInvitation event) {
        if (!isTopChat() || event == null || TextUtils.isEmpty(event.getInviteData())) {
            return;
        }
        BMIMInviteMessage invite;
        try {
            // Malformed invite data becomes null and is reported below instead of throwing.
            invite = BMJsonUtils.getGson().fromJson(event.getInviteData(), BMIMInviteMessage.class);
        } catch (Exception e) {
            invite = null;
        }
        if (invite == null || invite.getConsultationId() <= 0) {
            ToastUtil.showToast("邀请信息异常");
            return;
        }
        // An assistant registers itself. A doctor registers the assistant number carried in the
        // invite.
        String assistantNo = isAssistant ? myUserNo() : invite.getAssistantNo();
        // Stored before the request so bm_saveOrUpdateSuccess can tell an invite from a room
        // update. bm_onError clears it if the request fails.
        mPendingInvite = invite;
        Map<String, Object> map = new HashMap<>();
        map.put("consultationId", invite.getConsultationId());
        map.put("assistantNo", nullToEmpty(assistantNo));
        map.put("state", 1);
        bm_showLoading();
        mPresenter.bm_saveOrUpdate(map);
    }

    // ------------------------------------------------------------------ 会话卡片

    private static BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO parseCard(byte[] data) {
        // Decodes the custom payload as UTF-8 JSON into the chat-record card shape. Null data or
        // malformed JSON gives null, and callers skip the message.
        if (data == null) {
            return null;
        }
        try {
            return BMJsonUtils.getGson().fromJson(new String(data, StandardCharsets.UTF_8),
                    BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 画自定义消息：信令类消息不显示；提示类居中显示；卡片类放进气泡，点击打开对应页面。
     * 卡片的 JSON 为 {"key":…, "content":{…}}，与聊天记录（virtualDom.text）同构。
     */
    private void drawCustomMessage(ICustomMessageViewGroup parent, MessageInfo info) {
        V2TIMMessage message = info.getTimMessage();
        if (message == null || message.getCustomElem() == null) {
            return;
        }
        byte[] data = message.getCustomElem().getData();
        // Typing, ignored-dialling and invite signals get an empty placeholder view, so they take
        // no visible space in the chat.
        if (MessageInfoUtil.isTyping(data) || MessageInfoUtil.isOnlineIgnoredDialing(data) || MessageInfoUtil.isInviteMessage(data)) {
            parent.addMessageItemView(new View(this));
            return;
        }
        BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO card = parseCard(data);
        if (card == null || card.getKey() == null) {
            return;
        }
        // c may be null even for a known key, so every branch that reads it checks it first.
        BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c = card.getContent();
        String key = card.getKey();
        switch (key) {
            // ---- 不在会话中显示的消息（与聊天记录一致）
            case "health_medicalReportTip":
            case "health_inquiryOrder":
            case "health_sendCardByDoctorsVisits":
            case "health_orderPaidCard":
            case "health_patient_improve_card":
            case "health_switch":
                // These keys also get an empty placeholder, so they stay invisible in the live
                // chat.
                parent.addMessageItemView(new View(this));
                break;
            // ---- 提示
            case "health_returnTicketTips":
            case "health_openRxTips":
            case "health_receiveTips":
            case "health_RxSuccessTips":
            case "health_sendAlertSysMsgByDoctor":
                // These tips show the server-provided text, or nothing when the content is
                // missing.
                parent.addMessageItemView(tipView(c == null ? "" : c.getContent()));
                break;
            case "health_inquiryOverTimeTips":
                parent.addMessageItemView(tipView("因超时未接诊，已自动退诊，问诊费用退回患者账户"));
                break;
            case "health_inquiryOrderTip":
                parent.addMessageItemView(tipView("已将问诊单发送给患者"));
                break;
            case "health_inquiryOverTips":
                parent.addMessageItemView(tipView("咨询已结束"));
                break;
            case "health_inquiryTips":
                // The welcome tip is shown only for video consultations. For other types it is
                // hidden like a signal.
                if (mConsultationInfo != null && mConsultationInfo.getConsultationTypeId() == TYPE_VIDEO) {
                    parent.addMessageItemView(tipView("温馨提示：\n· 患者购买了您的视频问诊，请在患者预约时间内与患者联系\n"
                            + "· 如在问诊结束前，您位于患者视频沟通，患者可要求全额退款\n"
                            + "· 点击下方视频，等待患者接入之后即可开始问诊"));
                } else {
                    parent.addMessageItemView(new View(this));
                }
                break;
            // ---- 卡片
            case "health_inquiryCard":
            case "health_fastConsultationCard":
            case "health_fastPrescriptionCard":
                // Inquiry cards also record the message for the accept dialog, as well as drawing
                // it.
                drawInquiryCard(parent, data, c);
                break;
            case "health_summaryCard":
                parent.addMessageContentView(cardView("问诊小结", patientDoctor(c), "查看",
                        v -> {
                            if (mConsultationInfo != null) {
                                // Opens the summary read-only (notChange). A card without an id
                                // falls back to the consultation id.
                                openSummary(c != null && c.getId() != null ? c.getId() : mConsultationId, true);
                            }
                        }));
                break;
            case "health_prescriptionCard":
            case "health_openRxFail":
            case "health_RxApprovalCard":
            case "health_RxApproval":
                parent.addMessageContentView(cardView("Rp.电子处方", patientDoctor(c), "查看",
                        v -> {
                            // A prescription card without an id does nothing when tapped.
                            if (c != null && c.getId() != null) {
                                Intent intent = new Intent(this, BMMyPrescriptionDetailActivity.class);
                                intent.putExtra("prescriptionId", c.getId().intValue());
                                intent.putExtra("doctorId", mConsultationInfo == null ? -1 : mConsultationInfo.getDoctorId());
                                startActivity(intent);
                            }
                        }));
                break;
            case "health_projectServiceCard":
                parent.addMessageContentView(cardView("项目消费券", patientDoctor(c), "查看",
                        v -> {
                            // The project detail arrives in bm_onProjectDetailSuccess, which opens
                            // the treatment sheet.
                            if (c != null && c.getPhysiotherapySheetId() != null) {
                                mPresenter.bm_getProjectDetailById(c.getPhysiotherapySheetId());
                            }
                        }));
                break;
            case "health_medicalReportCard":
                drawMedicalReportCard(parent, c);
                break;
            case "liver_health_medicalReportCard":
                drawHealthReportCard(parent, c);
                break;
            case "health_physicalPackage":
                drawPhysicalPackageCard(parent, info, c);
                break;
            case "health_doctorMessageCard":
                if (c != null) {
                    parent.addMessageContentView(cardView("推荐医生",
                            nullToEmpty(c.getName()) + " " + nullToEmpty(c.getDoctorTitleName())
                                    + "\n" + nullToEmpty(c.getHospitalName())
                                    + "\n擅长：" + nullToEmpty(c.getGoodAt()), null, null));
                }
                break;
            case "health_inquiryOrder_answer":
                drawQuestionnaireAnswerCard(parent, c);
                break;
            case "health_consultation_card":
                if (c != null) {
                    parent.addMessageContentView(cardView(nullToEmpty(c.getPatientName()) + " · " + nullToEmpty(c.getPatientSex())
                            + " · " + c.getPatientAge() + "岁", nullToEmpty(c.getIllnessDesc()), null, null));
                }
                break;
            case "health_transfer":
                parent.addMessageContentView(cardView("转诊", c == null ? "" : nullToEmpty(c.getContent()), null, null));
                break;
            case "health_video":
                parent.addMessageContentView(cardView("视频问诊", "", null, null));
                break;
            default:
                break;
        }
    }

    private View tipView(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_chat_custom_tip, null, false);
        // Tips stretch to the full width of the chat row.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.tv_tip)).setText(text);
        return view;
    }

    private View cardView(String title, String body, String action, View.OnClickListener onAction) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_chat_custom_card, null, false);
        // Cards are fixed at 240 dp wide, which is 480 px at density 2.0.
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (240 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.tv_card_title)).setText(title);
        TextView bodyView = view.findViewById(R.id.tv_card_body);
        bodyView.setText(body);
        // An empty body is hidden, so title-only cards such as the video card collapse to one
        // line.
        bodyView.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        TextView actionView = view.findViewById(R.id.tv_card_action);
        // The action label and its listener are set only when both are given. Cards without them
        // add nothing to the action view.
        if (action != null && onAction != null) {
            actionView.setText(action);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(onAction);
        }
        return view;
    }

    private static String patientDoctor(BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        if (c == null) {
            return "";
        }
        return "患者：" + nullToEmpty(c.getPatientName()) + "\n医生：" + nullToEmpty(c.getDoctorName());
    }

    /** 患者发起的问诊卡片：问诊内容、病情描述、预约时间、病情图片 */
    private void drawInquiryCard(ICustomMessageViewGroup parent, byte[] data,
                                 BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        try {
            // Records the latest inquiry card drawn so showConfirmReceiveDialog can show it. A
            // parse failure keeps the previous value.
            mQuestionMessage = BMJsonUtils.getGson().fromJson(new String(data, StandardCharsets.UTF_8), BMIMQuestionMessage.class);
        } catch (Exception ignored) {
        }
        if (c == null) {
            return;
        }
        int typeId = mConsultationInfo == null ? 0 : mConsultationInfo.getConsultationTypeId();
        // Consultation type 6 is titled as patient details. Other types name the consultation type
        // the patient started.
        String title = typeId == 6 ? "患者资料" : "患者向您发起了" + nullToEmpty(c.getConsultationTypeName());
        StringBuilder body = new StringBuilder(nullToEmpty(c.getDetail()));
        // The illness text falls back to the desc field when illnessDesc is empty.
        body.append("\n病情描述：").append(TextUtils.isEmpty(c.getIllnessDesc()) ? nullToEmpty(c.getDesc()) : c.getIllnessDesc());
        // The appointment line needs a video consultation and a start time of at least 10
        // characters. It takes characters 5 to 10 of the start, the first 10 characters for the
        // weekday lookup, and the last five characters of start and end. For example, times ending
        // "09:00" and "09:30" end the line with "09:00-09:30".
        if (typeId == TYPE_VIDEO && !TextUtils.isEmpty(c.getStartTime()) && !TextUtils.isEmpty(c.getEndTime())
                && c.getStartTime().length() >= 10) {
            String start = c.getStartTime();
            String end = c.getEndTime();
            body.append(String.format("\n预约时间：%s %s %s-%s", start.substring(5, 10),
                    BMWeekUtil.bm_getWeekOfString(start.substring(0, 10)),
                    start.substring(start.length() - 5), end.substring(Math.max(0, end.length() - 5))));
        }
        View view = cardView(title, body.toString(), "查看病历", v -> {
            if (mConsultationInfo == null) {
                return;
            }
            Intent intent = new Intent(this, BMMedicalHistoryActivity.class);
            intent.putExtra("patientId", mConsultationInfo.getPatientId());
            intent.putExtra("doctorId", mConsultationInfo.getDoctorId());
            intent.putExtra("patientName", mConsultationInfo.getPatientName());
            intent.putExtra("patientAge", String.valueOf(mConsultationInfo.getPatientAge()));
            intent.putExtra("patientSex", mConsultationInfo.getSexName());
            startActivity(intent);
        });
        List<String> images = c.getCheckImgList();
        if (images != null && !images.isEmpty()) {
            RecyclerView imageList = view.findViewById(R.id.rlv_card_image);
            imageList.setVisibility(View.VISIBLE);
            imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            ChatCardImageAdapter adapter = new ChatCardImageAdapter(new ArrayList<>(images));
            adapter.setOnItemImageClickListener((v, position) -> {
                if (position < 0) {
                    return;
                }
                // The gallery receives the URL list and the tapped index through the MMKV keys
                // "imageUrls" and "imagePosition" instead of through the intent.
                MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(images));
                MMKV.defaultMMKV().putInt("imagePosition", position);
                startActivity(new Intent(this, BMImageGalleryActivity.class));
            });
            imageList.setAdapter(adapter);
        }
        parent.addMessageContentView(view);
    }

    /** 体检报告（PDF） */
    private void drawMedicalReportCard(ICustomMessageViewGroup parent,
                                       BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        if (c == null) {
            return;
        }
        String body = "体检人：" + nullToEmpty(c.getPatientName()) + "\n性别：" + nullToEmpty(c.getPatientSex())
                + "\n年龄：" + c.getPatientAge();
        parent.addMessageContentView(cardView(TextUtils.isEmpty(c.getMedicalReportName()) ? "体检报告" : c.getMedicalReportName(),
                body, "查看报告", v -> {
                    // A missing PDF link shows an error toast instead of opening the reader.
                    if (TextUtils.isEmpty(c.getMedicalReport())) {
                        ToastUtil.showToast("PDF报告文件异常");
                    } else {
                        PDFReaderActivity.forward(this, c.getMedicalReport(), c.getMedicalReportName());
                    }
                }));
    }

    /** 健康报告：报告列表（点开 PDF）与异常指标 */
    private void drawHealthReportCard(ICustomMessageViewGroup parent,
                                      BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        if (c == null) {
            return;
        }
        // Without norm data the body is empty and no action label is given, so there is nothing to
        // tap for abnormal indicators.
        String body = c.getNorm() == null ? "" : nullToEmpty(c.getNorm().getNormName()) + "  " + nullToEmpty(c.getNorm().getAnomalyIndex());
        View view = cardView("健康报告", body, c.getNorm() == null ? null : "查看异常指标",
                v -> mPresenter.bm_selectLiverHealthReportInfo(c.getServiceCode()));
        List<BMChatHealthReportBean.Content.ReportList> reports = c.getReportList();
        if (reports != null && !reports.isEmpty()) {
            RecyclerView reportList = view.findViewById(R.id.rv_report_list);
            reportList.setVisibility(View.VISIBLE);
            reportList.setLayoutManager(new LinearLayoutManager(this));
            ChatHeathReportAdapter adapter = new ChatHeathReportAdapter(reports);
            // Each report row asks for its PDF link. The link opens in bm_onSelectPdfUrlSuccess,
            // and an empty link shows a toast.
            adapter.setOnItemClickListener(report -> mPresenter.bm_selectPdfUrl(report.getPhysicalExaminationId(), c.getServiceCode()));
            reportList.setAdapter(adapter);
        }
        parent.addMessageContentView(view);
    }

    /** 体检套餐：点开后按套餐 id 查详情 */
    private void drawPhysicalPackageCard(ICustomMessageViewGroup parent, MessageInfo info,
                                         BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        if (c == null) {
            return;
        }
        View view = cardView("体检套餐", nullToEmpty(c.getProductTitle()), "查看详情", v -> {
            if (c.getProductId() != null) {
                // The message view and info go through the presenter and come back in
                // bm_onPhysicalDetailInfoSuccess together with the detail.
                mPresenter.bm_loadPhysicalDetailById(c.getProductId(), parent, info);
            }
        });
        if (!TextUtils.isEmpty(c.getImageUrl())) {
            ImageView image = view.findViewById(R.id.img_card);
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(c.getImageUrl()).placeholder(R.drawable.icon_image_loading).into(image);
        }
        parent.addMessageContentView(view);
    }

    /** 患者填写的问诊单：类型 1 为病历，其余为问卷 */
    private void drawQuestionnaireAnswerCard(ICustomMessageViewGroup parent,
                                             BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO c) {
        if (c == null) {
            return;
        }
        String body = "患者：" + nullToEmpty(c.getPatientName()) + "（" + nullToEmpty(c.getPatientSex()) + "  " + c.getPatientAge() + "岁）";
        parent.addMessageContentView(cardView("问诊单", body, "查看", v -> {
            Intent intent;
            // Type "1" opens the medical-record detail for this consultation. Any other type,
            // including null, opens the questionnaire by its id.
            if ("1".equals(c.getType())) {
                intent = new Intent(this, BMHistoryRecordDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("consultationId", mConsultationId);
                intent.putExtras(bundle);
            } else {
                intent = new Intent(this, BMQuestionnaireDetailActivity.class);
                intent.putExtra("questionnaireId", c.getQuestionnaireId());
            }
            startActivity(intent);
        }));
    }

    @Override
    public void bm_onPhysicalDetailInfoSuccess(PhysicalExaminationDetailBean physicalExaminationDetailBean,
                                               ICustomMessageViewGroup iCustomMessageViewGroup, MessageInfo messageInfo) {
        if (physicalExaminationDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", physicalExaminationDetailBean);
        // Opened from chat to view only, so the detail screen is told not to show its send menu.
        bundle.putBoolean("showSendMenu", false);
        Intent intent = new Intent(this, BMPhysicalExaminationDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void bm_onProjectDetailSuccess(MyTreatmentSheetInfoBean.Rows bean) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("sheetDetail", bean);
        Intent intent = new Intent(this, BMTreatmentSheetDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void bm_onSelectLiverHealthReportInfoSuccess(List<BMHealthReportInfoBean> healthReportInfoBeans) {
        // The report list is passed on as a JSON string.
        BMHealthReportInfoActivity.forward(this, BMJsonUtils.getGson().toJson(healthReportInfoBeans));
    }

    @Override
    public void bm_onSelectPdfUrlSuccess(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("PDF报告文件异常");
            return;
        }
        PDFReaderActivity.forward(this, url, "健康体检报告");
    }

    @Override
    public void bm_getTeamImagePathSuccess(List<String> paths, int index) {
        // 团队图片：presenter 的 bm_getTeamImagePath 没有实现，本页不调用
    }

    // ------------------------------------------------------------------ 页面返回

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including the user backing out.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_QUICK_REPLY:
                if (data != null && data.getSerializableExtra("data") instanceof QuickReplyInfoBean.Rows) {
                    sendText(((QuickReplyInfoBean.Rows) data.getSerializableExtra("data")).getTextContent());
                }
                break;
            case REQUEST_RECOMMEND_DOCTOR:
                if (data != null && data.getSerializableExtra("doctor") instanceof DoctorRecommendInfoBean.Rows) {
                    DoctorRecommendInfoBean.Rows doctor = (DoctorRecommendInfoBean.Rows) data.getSerializableExtra("doctor");
                    bm_showLoading();
                    mPresenter.bm_sendRecommendDoctor(doctor.getId(), mConsultationId);
                }
                break;
            case REQUEST_SUMMARY:
                if (data != null && data.getSerializableExtra("summaryCard") instanceof BMSummaryCardBean) {
                    // A returned summary card is posted to the chat. The consultation reloads
                    // either way, because the summary may have changed its emrId.
                    sendCard(data.getSerializableExtra("summaryCard"));
                }
                loadConsultationInfo(false);
                break;
            case REQUEST_PRESCRIPTION:
                // Stores the returned id and reloads the consultation.
                // bm_getConsultationInfoForPrescriptionCard then sends the card with the fresh
                // data.
                mNewPrescriptionId = data == null ? -1 : data.getIntExtra("prescriptionId", -1);
                mPresenter.bm_getConsultationInfoForPrescriptionCard(mConsultationId);
                break;
            case REQUEST_REFERRAL:
                ToastUtil.showToast("转诊已提交");
                loadConsultationInfo(false);
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ 加载 / 出错

    @Override
    public void bm_showLoading() {
        // Only one loading dialog exists at a time. An existing one is dismissed before the new
        // one is shown.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Always cleared afterwards, so a repeated hide is harmless.
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_hideLoading();
        // An error resets the login guard and any pending invite, so the user can retry either
        // flow.
        mLoggingIn = false;
        mPendingInvite = null;
        bm_loadError(throwable);
    }
}
