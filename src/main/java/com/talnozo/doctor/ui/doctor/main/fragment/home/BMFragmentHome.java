/*
 * Drives the doctor home screen. It reads the login token and stored doctor info from
 * BMUserStorage to choose one of three header panels and fill the counters. It builds the banner
 * and menu lists, whose item clicks open other screens. Network work goes to
 * BMFragmentHomePresenter, which answers through the BMFragmentHomeContract.View callbacks below.
 * Most clicks first pass eachHandle, which stops logged-out users and approval states 0, 1 and 3.
 * The quick-prescribing and offline-treatment items share one flow: loadRecordType records which
 * item started it, an optional location lookup feeds a check-in query, and the check-in result or
 * a dialog confirmation ends in startBMPatientManageActivity.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMHomeMenuBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMLocation;
import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMAuthSuccessEvent;
import com.talnozo.doctor.eventbus.BMChangeStateEvent;
import com.talnozo.doctor.eventbus.BMNotificationExtras2Event;
import com.talnozo.doctor.eventbus.BMRefreshInfoEvent;
import com.talnozo.doctor.eventbus.MainViewPageChangeEvent;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.adapter.BMHomeAdapter;
import com.talnozo.doctor.ui.doctor.adapter.BMHomeGuideAdapter;
import com.talnozo.doctor.ui.doctor.adapter.BMHomeSettingAdapter;
import com.talnozo.doctor.ui.doctor.addpatient.BMAddPatientActivity;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.care.BMHealthCareActivity;
import com.talnozo.doctor.ui.doctor.comment.BMPatientCommentActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMAgreeAuthenticationDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMCheckRecordDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMPhysicianCertificationDialog;
import com.talnozo.doctor.ui.doctor.dialog.DoctorIntroDialog;
import com.talnozo.doctor.ui.doctor.doctorauthentication.BMDoctorAuthenticationActivity;
import com.talnozo.doctor.ui.doctor.followup.BMFollowUpManageActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.video.BMWaitVideoListActivity;
import com.talnozo.doctor.ui.doctor.headimg.BMDoctorHeadActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainComponent;
import com.talnozo.doctor.ui.doctor.messagecenter.BMMessageCenterActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.notice.BMMyNoticeMainActivity;
import com.talnozo.doctor.ui.doctor.offline.BMOfflinePhysiotherapyActivity;
import com.talnozo.doctor.ui.doctor.offline.treatment.BMOfflineTreatmentActivity;
import com.talnozo.doctor.ui.doctor.patient.BMPatientManageActivity;
import com.talnozo.doctor.ui.doctor.patient.anonymous.BMPatientAnonymousActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateActivity;
import com.talnozo.doctor.ui.doctor.recruit.BMRecruitServiceActivity;
import com.talnozo.doctor.ui.doctor.reservation.BMReservationSettingActivity;
import com.talnozo.doctor.ui.doctor.setting.clinic.BMFreeClinicSettingActivity;
import com.talnozo.doctor.ui.doctor.setting.prescription.BMPrescriptionSettingActivity;
import com.talnozo.doctor.ui.doctor.setting.welcome.BMWelcomeSettingActivity;
import com.talnozo.doctor.ui.doctor.train.BMTrainListPageActivity;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.util.BMLocationManager;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.view.BannerIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the click listener for the comment counter and toolbar icons,
 * as the pull-to-refresh handler and as the load-more listener. Views are bound through
 * ButterKnife, and the presenter and storage are injected in bm_initInjector.
 */
public class BMFragmentHome extends BaseFragment implements BMFragmentHomeContract.View, View.OnClickListener, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.img_doctor_head)
    CircleImageView mImageDoctorHead;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.nestedSc)
    NestedScrollView mNestedSc;
    /**
     * Injected in bm_initInjector and attached to this fragment as its view in bm_initUI. Results
     * of its requests come back through the bm_on... callbacks of this class.
     */
    @Inject
    BMFragmentHomePresenter mPresenter;
    @BindView(R.id.tv_wait_time)
    TextView mTvWaitTime;
    @BindView(R.id.img_wait_patient_head)
    CircleImageView mImgWaitPatientHead;
    @BindView(R.id.tv_wait_patient_name)
    TextView mTvWaitPatientName;
    @BindView(R.id.tv_wait_patient_age)
    TextView mTvWaitPatientAge;
    @BindView(R.id.tv_more_wait)
    TextView mTvMoreWait;
    @BindView(R.id.tv_go_video)
    TextView mTvGoVideo;

    /**
     * banner
     */
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * banner指示器
     */
    @BindView(R.id.banner_indicator)
    BannerIndicatorView mBannerIndicatorView;

    /**
     * 功能菜单
     */
    @BindView(R.id.rv_home_menu)
    RecyclerView mRvHomeMenu;
    /**
     * Created on the first run of initRecyclerViewTab, which also sets its click listener. Later
     * runs reuse it and only pass new data through setData, so one listener handles every click.
     */
    private BMHomeAdapter mMenuAdapter;

    /**
     * 第二个菜单
     */
    @BindView(R.id.rv_second_menu)
    RecyclerView mRvSecondMenu;
    private BMHomeAdapter mSecondMenuAdapter;

    /**
     * Its click handler looks items up in homeMenuGuideList by position, not in the adapter's own
     * copy, so that list must hold the same order that was passed to setHomeGuideList.
     */
    private BMHomeGuideAdapter mGuideAdapter;

    /**
     * 操作指南
     */
    @BindView(R.id.rv_guide)
    RecyclerView mRvGuide;

    /**
     * Its click handler indexes homeMenuSettingList by position. That list has three or four items
     * depending on deptTypeId, so the list and the adapter must be filled from the same build.
     */
    private BMHomeSettingAdapter mSettingAdapter;
    /**
     * 首页设置
     */
    @BindView(R.id.rv_home_setting_menu)
    RecyclerView mRvHomeSettingMenu;

    /**
     * Shared with the BannerImageAdapter built in initRecyclerViewTab. bm_onTrainInfoSizeSuccess
     * clears and refills this same list before calling setDatas. While the list is empty and a
     * token is present, initRecyclerViewTab asks the presenter for the training info size.
     */
    private List<BMHomeMenuBean> homeBannerList = new ArrayList<>();

    /**
     * Each of these menu lists is cleared and refilled on every run of initRecyclerViewTab, so
     * repeated runs do not duplicate items.
     */
    private List<BMHomeMenuBean> homeMenuBeanList = new ArrayList<>();
    private List<BMHomeMenuBean> secondMenuBeanList = new ArrayList<>();
    private List<BMHomeMenuBean> homeMenuGuideList = new ArrayList<>();
    private List<BMHomeMenuBean> homeMenuSettingList = new ArrayList<>();

    @BindView(R.id.rl_doctor_info_state_not_login)
    RelativeLayout mRlDoctorInfoStateNotLogin;
    @BindView(R.id.rl_doctor_info_state_not_certified)
    RelativeLayout mRlDoctorInfoStateNotCertified;
    @BindView(R.id.rl_doctor_info_state_authentication)
    RelativeLayout mRlDoctorInfoStateAuthentication;

    /**
     * The single source for login state and doctor data on this screen. Throughout the class, an
     * empty token means the user is logged out.
     */
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.rl_wait_deal_root)
    ConstraintLayout mRlWaitDealRoot;
    @BindView(R.id.v_dot_name_patient)
    View mVDotNamePatient;
    @BindView(R.id.rl_anonymous_patient_qty)
    RelativeLayout mRlAnonymousPatientQty;
    @BindView(R.id.tv_anonymous_patient_qty)
    TextView mTvAnonymousPatientQty;
    /**
     * Created lazily the first time the agreement condition holds in refreshDoctorInfoUI, then
     * reused on later refreshes. It is closed by bm_onAgreeAuthenticationSuccess when the
     * presenter reports success.
     */
    private BMAgreeAuthenticationDialog mAgreeAuthenticationDialog;
    /**
     * Holds the loading dialog currently shown, if any. bm_showLoading replaces it, and
     * bm_hideLoading clears it to null once it is dismissed.
     */
    private BMLoadingDialog mLoadingDialog;

    public static BaseFragment newInstance() {
        return new BMFragmentHome();
    }

    @Override
    public void bm_initInjector() {
        // Pulls the BMMainComponent from the host and injects mPresenter and mUserStorage. Both
        // fields are used from bm_initUI onward.
        getComponent(BMMainComponent.class).bm_inject(this);
    }

    @BindView(R.id.tv_click_login)
    TextView mTvClickLogin;
    @BindView(R.id.rl_patient_qty)
    RelativeLayout mRlPatientQty;
    @BindView(R.id.tv_patient_qty)
    TextView mTvPatientQty;
    @BindView(R.id.tv_comment_qty)
    TextView mTvCommentQty;
    @BindView(R.id.rl_prescription_qty)
    RelativeLayout mRlPrescriptionQty;
    @BindView(R.id.tv_prescription_qty)
    TextView mTvPrescriptionQty;
    @BindView(R.id.rl_comment_qty)
    RelativeLayout mRlCommentQty;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;

    /**
     * Picks the header panel and counters from cached storage, without a network call. No token
     * gives the not-logged-in panel with zero counters. A token with approval state 0, 1 or 3
     * gives the not-certified panel with zero counters. Any other state gives the full panel. If a
     * token is present but the doctor info is null, no view is touched and the menus are not
     * built. Example: token set, state 2, deptTypeId 2 leads to the full panel with the
     * anonymous-patient counter shown.
     */
    private void refreshDoctorInfoUI() {
        if (TextUtils.isEmpty(mUserStorage.getToken())) {
            //没有登录
            mRlDoctorInfoStateNotLogin.setVisibility(View.VISIBLE);
            mRlDoctorInfoStateAuthentication.setVisibility(View.GONE);
            mRlDoctorInfoStateNotCertified.setVisibility(View.GONE);
            // The default head image replaces whatever head image a previous logged-in state
            // loaded.
            Glide.with(getActivity()).load(R.drawable.ic_man_doctor_default_head).into(mImageDoctorHead);
            mTvPatientQty.setText("0");
            mTvAnonymousPatientQty.setText("0");
            mTvPrescriptionQty.setText("0");
            mTvCommentQty.setText("0");
            // Builds the menus for a logged-out user. isInitMenu stays false on this path, so the
            // menus are rebuilt on each refresh while logged out.
            initRecyclerViewTab();
            return;
        }
        // Read once here. The full-panel branch below still reads storage again for the head image
        // and deptTypeId.
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        if (doctorInfo != null) {
            // Runs before the switch, so on the first refresh in the full-panel state the menus
            // are built while isInitMenu is still false. The flag is set just after this.
            initRecyclerViewTab();
            switch (doctorInfo.getApprovalState()) {
                case 0:
                case 1: //审核中
                case 3:
                    //没有认证
                    mRlDoctorInfoStateNotLogin.setVisibility(View.GONE);
                    mRlDoctorInfoStateAuthentication.setVisibility(View.GONE);
                    mRlDoctorInfoStateNotCertified.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.drawable.ic_man_doctor_default_head).into(mImageDoctorHead);
                    mTvPatientQty.setText("0");
                    mTvAnonymousPatientQty.setText("0");
                    mTvPrescriptionQty.setText("0");
                    mTvCommentQty.setText("0");
                    break;
                // Any approval state other than 0, 1 and 3 counts as authenticated here.
                default:
                    //认证
                    mRlDoctorInfoStateNotLogin.setVisibility(View.GONE);
                    mRlDoctorInfoStateAuthentication.setVisibility(View.VISIBLE);
                    mRlDoctorInfoStateNotCertified.setVisibility(View.GONE);
                    // The placeholder shows while the head URL loads.
                    Glide.with(getActivity()).load(mUserStorage.getDoctorInfo().getHeadImgUrl()).placeholder(R.drawable.ic_man_doctor_default_head).into(mImageDoctorHead);
                    mTvDoctorName.setText(String.format("%s的工作室", doctorInfo.getName()));
                    mTvPatientQty.setText(String.valueOf(doctorInfo.getPatientCount()));
                    // INVISIBLE rather than GONE keeps the dot's space in the layout. The null
                    // check avoids unboxing a null Integer when comparing with 1.
                    mVDotNamePatient.setVisibility(doctorInfo.getPatientAddMsgState() != null && doctorInfo.getPatientAddMsgState() == 1 ? View.VISIBLE : View.INVISIBLE);
                    // Only deptTypeId 2 shows the anonymous-patient counter. For any other value,
                    // the counter is hidden and its text is left unchanged.
                    if (mUserStorage.getDoctorInfo() != null && mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
                        mRlAnonymousPatientQty.setVisibility(View.VISIBLE);
                        // A null anonymous count is shown as "0".
                        mTvAnonymousPatientQty.setText(String.valueOf(doctorInfo.getAnonymousUserCount() != null ? doctorInfo.getAnonymousUserCount() : "0"));
                        mVDotAnonymousNamePatient.setVisibility(doctorInfo.getNoticeMsgState() != null && doctorInfo.getNoticeMsgState() == 1 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        mRlAnonymousPatientQty.setVisibility(View.GONE);
                    }
                    mTvPrescriptionQty.setText(String.valueOf(doctorInfo.getPrescriptionCount()));
                    mTvCommentQty.setText(String.valueOf(doctorInfo.getCommentCount()));
                    // Locks the menus after they are built for an authenticated doctor. From then
                    // on, initRecyclerViewTab returns at once, so the settings list keeps the
                    // items chosen from deptTypeId at that build.
                    isInitMenu = true;
                    // The agreement dialog appears only when registerSource is "2" and
                    // empowerState is "1". It cannot be dismissed by back or by an outside tap, so
                    // the user must agree, which goes to the presenter.
                    if("2".equals(doctorInfo.getRegisterSource()) && "1".equals( doctorInfo.getEmpowerState())){
                        if(mAgreeAuthenticationDialog == null){
                            mAgreeAuthenticationDialog = new BMAgreeAuthenticationDialog(getActivity(),R.style.CustomDialog);
                            mAgreeAuthenticationDialog.setCancelable(false);
                            mAgreeAuthenticationDialog.setCanceledOnTouchOutside(false);
                            mAgreeAuthenticationDialog.setOnDialogContentClickListener(new BMAgreeAuthenticationDialog.onDialogContentClickListener() {
                                @Override
                                public void onAgreementClick(String url) {
                                    // Agreement links open in BMWebActivity, with the URL passed
                                    // under "url".
                                    Intent intent = new Intent(getActivity(), BMWebActivity.class);
                                    intent.putExtra("url",url);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAgreeClick() {
                                   // The result arrives in bm_onAgreeAuthenticationSuccess, which
                                   // closes the dialog on success.
                                   mPresenter.bm_onAgreeAuthentication();
                                }
                            });
                        }
                        // Refreshes can run several times while the dialog is up, and this check
                        // keeps show from being called again.
                        if(!mAgreeAuthenticationDialog.isShowing()){
                            mAgreeAuthenticationDialog.show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs each time this fragment becomes visible. It first redraws from cached storage so the
     * header is right at once. When logged in, it then asks for a list refresh and fresh doctor
     * info, whose callbacks redraw again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshDoctorInfoUI();
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            mPresenter.bm_onRefresh();
            mPresenter.bm_getDoctorInfo();
        }
    }

    /**
     * Latest vertical scroll offset of mNestedSc, written by its scroll listener and read by
     * checkCanDoRefresh.
     */
    private int mScrollY;

    @BindView(R.id.vBar)
    View mVBar;
    @BindView(R.id.tv_tip_not_certified)
    TextView mTvTipNotCertified;
    @BindView(R.id.v_dot_anonymous_name_patient)
    View mVDotAnonymousNamePatient;

    @Override
    public void bm_initUI(View mView) {
        //状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mVBar.getLayoutParams();
        // Sizes the spacer view to the status bar height. The cast requires mVBar's parent to be a
        // LinearLayout.
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParams);

        EventBus.getDefault().register(this);
        // Attaches the view before any listener below can trigger a presenter call.
        mPresenter.attachView(this);
        //下拉
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes, such as those on the banner or the guide row, from starting a
        // pull refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setBackgroundResource(R.drawable.bg_doctor_home_background);
        mPtrLayout.getHeader().setRefreshTipTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mPtrLayout.getHeader().setRefreshTipTimeColor(ContextCompat.getColor(getContext(), R.color.black));
        mPtrLayout.getHeader().setRefreshProgressBarColor(ContextCompat.getColor(getContext(), R.color.black));

        mNestedSc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mScrollY = scrollY);
        //医生头像
        mImageDoctorHead.setOnClickListener(v -> {
            // Needs both a passing gate and stored doctor info. Request code 200 is checked in
            // onActivityResult.
            if (eachHandle() || mUserStorage.getDoctorInfo() == null) return;
            Intent intent = new Intent(getActivity(), BMDoctorHeadActivity.class);
            intent.putExtra("headPath", mUserStorage.getDoctorInfo().getHeadImgUrl());
            // Uses request code 200.
            startActivityForResult(intent, 200);
        });

        //患者
        mRlPatientQty.setOnClickListener(v -> EventBus.getDefault().post(new MainViewPageChangeEvent(2)));

        //匿名患者
        mRlAnonymousPatientQty.setOnClickListener(v -> {
            if (eachHandle()) return;
            BMPatientAnonymousActivity.forward(getActivity());
        });

        //开方
        mRlPrescriptionQty.setOnClickListener(v -> {
            if (eachHandle()) return;
            startActivity(new Intent(getActivity(), BMMyPrescriptionActivity.class));
        });

        //点评
        mRlCommentQty.setOnClickListener(this);
        // These toolbar views have no bound fields, so they are looked up in the root view and
        // sent to onClick.
        mView.findViewById(R.id.imageViewEdit).setOnClickListener(this);
        mView.findViewById(R.id.imageViewMessage).setOnClickListener(this);
        mView.findViewById(R.id.textDocIntro).setOnClickListener(this);
        // Both views call eachHandle only for its side effects, which are the login screen, the
        // certification dialog or the under-review toast. The return value is ignored.
        mTvClickLogin.setOnClickListener(v -> eachHandle());
        mTvTipNotCertified.setOnClickListener(v -> eachHandle());
    }

    private void refreshRecord(){
        if (TextUtils.isEmpty(mUserStorage.getToken())) return;
        BMHisDoctorBean info = mUserStorage.getDoctorInfo();
        if (info != null) {
            switch (info.getApprovalState()) {
                case 0:
                case 3:
                case 1:
                    return;
                default:
                    break;
            }
        }
        mPresenter.bm_checkGetInfoWithNoLocation();
    }

    /**
     * The location manager is created once and reused, and onDestroy stops its updates.
     * startLocation shows the loading dialog. onSuccess stores the position and asks the presenter
     * for check-in info at those coordinates. onFinish shows any non-null message and hides the
     * loading dialog.
     */
    private void loadLocation(){
        if (locationManager == null) {
            locationManager = new BMLocationManager(getActivity());
        }
        locationManager.startLocationUpdates(new BMLocationManager.onBMLocationCallBack() {
                @Override
                public void startLocation() {
                    bm_showLoading();
                }

                @Override
                public void onSuccess(double latitude, double longitude, String addressName, String fullAddress) {
                    // Stored application-wide. createCheckMap later reads it to send checkType "1"
                    // with the address and coordinates.
                    MyApplication.mCurrentLocation = new BMLocation(latitude, longitude, addressName, fullAddress);
                    LogUtils.d("线下治疗进入===" + addressName);
                    mPresenter.bm_checkGetInfo(latitude, longitude);
                }

                @Override
                public void onFinish(String message) {
                    if (message != null) {
                        ToastUtils.showShort(message);
                    }
                    bm_hideLoading();
                }
            });
    }

    /**
     * Message types 5 and 6 both fetch consultation details for the business id, which then arrive
     * in bm_getConsultationInfoJpushSuccess. Any other type is ignored.
     */
    private void jumpFromJPush(int msgType, Integer bussinessId) {
        if (msgType == 5) {
            Log.i("initPush", "initPush:-------2 msgType == 5");
            mPresenter.bm_getConsultationInfoJpush(bussinessId);
        } else if (msgType == 6) {
            mPresenter.bm_getConsultationInfoJpush(bussinessId);
        }
    }

    /**
     * Null until loadLocation first runs. onDestroy checks for null before stopping updates.
     */
    private BMLocationManager locationManager;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewEdit:
                if (eachHandle()) return;
                // Skipped when eachHandle stops the action, as in the branches below.
                startActivity(new Intent(getActivity(), BMDoctorAuthenticationActivity.class));
                break;
            case R.id.imageViewMessage://消息中心
                if (eachHandle()) return;
                startActivity(new Intent(getActivity(), BMMessageCenterActivity.class));
                break;
            case R.id.textDocIntro:
                // Nothing is shown while the stored doctor info is null.
                BMHisDoctorBean bmHisDoctorBean = mUserStorage.getDoctorInfo();
                if (bmHisDoctorBean == null) break;
                new DoctorIntroDialog(getActivity(), bmHisDoctorBean.getBriefIntroduction()).show();
                break;
            // Opens patient comments after the gate. The three ids share one branch.
            case R.id.rl_comment_qty: //点评
            case R.id.textPraiseNum:
            case R.id.textPraiseNumHint:
                if (eachHandle()) return;
                startActivity(new Intent(getActivity(), BMPatientCommentActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Maps the certification dialog's choice to an authenticationType extra: type 0 gives 1, type
     * 1 gives 2, and any other type gives 3. Approval state 3 also adds isShow true. Example:
     * state 3 and type 1 send isShow true with authenticationType 2. The dialog is cancelled after
     * the activity starts.
     */
    private void showPhysicianCertificationDialog(int approvalState) {
        BMPhysicianCertificationDialog dialog = new BMPhysicianCertificationDialog(getActivity(), R.style.MyDialog);
        //监听点击接口
        dialog.setListener(type -> {
            Intent intent = new Intent(getActivity(), BMAuthorityOneActivity.class);
            if(approvalState == 3){
                intent.putExtra("isShow", true);
            }
            switch (type) {
                case 0:
                    intent.putExtra("authenticationType", 1);
                    break;
                case 1:
                    intent.putExtra("authenticationType", 2);
                    break;
                default:
                    intent.putExtra("authenticationType", 3);
                    break;
            }
            startActivity(intent);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * The mechanism chosen for the current check-in. bm_onCheckInfoSuccess resets it to -1 and "",
     * confirmCheck and bm_onConfirmConsultationSuccess update it, and startBMPatientManageActivity
     * passes it on.
     */
    private int mCheckRecordId;
    private String mCheckRecordName;

    @Override
    public void bm_getDoctorInfoSuccess(BMHisDoctorBean user) {
        refreshDoctorInfoUI();
    }

    //刷新成功
    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean model, boolean hasNext) {
        refreshDoctorInfoUI();
        // Skips the call when the layout is not bound or no refresh is in progress.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    //加载成功
    @Override
    public void bm_onLoadCompleted(boolean hasNext) {

    }

    @Override
    public void bm_onTrainInfoSizeSuccess(boolean enable) {
        homeBannerList.clear();
        mBanner.setVisibility(View.VISIBLE);
        mBannerIndicatorView.setVisibility(View.VISIBLE);
        if (enable) {
            homeBannerList.add(new BMHomeMenuBean("培训", R.drawable.banner_1));
        }
        homeBannerList.add(new BMHomeMenuBean("医责险", R.drawable.banner_2));

        // The indicator's page count must match the list size set here, because onPageSelected
        // passes the banner position straight to it.
        mBannerIndicatorView.setup(homeBannerList.size());
        mBannerIndicatorView.setCurrentPage(0);

        mBanner.setDatas(homeBannerList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Set only in the full-panel branch of refreshDoctorInfoUI. While it is false, each call to
     * initRecyclerViewTab rebuilds all menus.
     */
    private boolean isInitMenu = false;

    /**
     * Builds the banner and the four menu lists with their adapters. It returns at once after the
     * menus have been built for an authenticated doctor. Adapters and their click listeners are
     * created once, and later runs only replace their data.
     */
    private void initRecyclerViewTab() {
        if(isInitMenu )return;
        // Ties banner playback to this fragment's lifecycle. Auto loop is turned off, so pages
        // change only by swiping.
        mBanner.addBannerLifecycleObserver(this);
        mBanner.isAutoLoop(false);
        // The adapter is given the same homeBannerList object that bm_onTrainInfoSizeSuccess
        // refills.
        mBanner.setAdapter(new BannerImageAdapter<BMHomeMenuBean>(homeBannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BMHomeMenuBean data, int position, int size) {
                Glide.with(getActivity())
                        .load(data.res)
                        .into(holder.imageView);

                // The target is chosen by the page's label text. These labels come only from
                // bm_onTrainInfoSizeSuccess.
                holder.imageView.setOnClickListener(view -> {
                    if (data.menuName.equals("医责险")) {
                        Intent intent = new Intent(getActivity(), BMWebActivity.class);
                        intent.putExtra("title", "医责险");
                        intent.putExtra("customType", "PatientEducationArticles");
                        intent.putExtra("url", BMConstants.DOCTOR_INSURANCE);
                        startActivity(intent);
                    }else if (data.menuName.equals("培训")) {
                        startActivity(new Intent(getActivity(), BMTrainListPageActivity.class));
                    }
                });
            }
        });

        // Keeps the indicator in step with the current banner page. The scroll callbacks are not
        // used.
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBannerIndicatorView.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //功能菜单
        homeMenuBeanList.clear();
        // Seven items in a four-column grid give two rows: four items, then three.
        homeMenuBeanList.add(new BMHomeMenuBean("邀请患者", R.drawable.home_menu_inviting_patients));
        homeMenuBeanList.add(new BMHomeMenuBean("开方", R.drawable.home_menu_quick_square));
        homeMenuBeanList.add(new BMHomeMenuBean("处方模板", R.drawable.home_menu_prescription_template));
        homeMenuBeanList.add(new BMHomeMenuBean("随访", R.drawable.home_menu_follow_up));
        homeMenuBeanList.add(new BMHomeMenuBean("线下治疗", R.drawable.home_menu_offline_physical_therapy));
        homeMenuBeanList.add(new BMHomeMenuBean("门诊预约", R.drawable.home_menu_outpatient_appointment));
        homeMenuBeanList.add(new BMHomeMenuBean("公告", R.drawable.home_menu_edit_announcement));

        mRvHomeMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        if (mMenuAdapter == null) {
            mMenuAdapter = new BMHomeAdapter(getActivity());
            // The switch below matches each item's label exactly, so any renamed label falls to
            // the default toast.
            mMenuAdapter.setOnItemClickListener((view, position) -> {
                // Gated before any target opens. Logged-out or uncertified users get the login
                // screen, the dialog or the toast instead.
                if (eachHandle()) return;
                switch (mMenuAdapter.getHomeMenuBeanList().get(position).menuName) {
                    case "邀请患者": //邀请患者
                        startActivity(new Intent(getActivity(), BMAddPatientActivity.class));
                        break;
                    // Records the flow type before asking for location, because the check-in
                    // result handled later reads loadRecordType to choose the target screen.
                    case "开方": //快速开方(开始定位)
                        loadRecordType = 0;
                        BMPermissionShowUtils.showLocationPermissionRequest(requireActivity(), new BMPermissionCallBack() {
                            @Override
                            public void onAgree() {
                                // With permission, the location is fetched and the check-in query
                                // carries coordinates.
                                loadLocation();
                            }
                            @Override
                            public void onRefuse() {
                                // Without permission, check-in info is fetched with no location.
                                // Any position stored earlier in MyApplication.mCurrentLocation is
                                // still used by createCheckMap.
                                mPresenter.bm_checkGetInfoWithNoLocation();
                            }
                        });
                        break;
                    case "处方模板":
                        // With no stored doctor info, the tap does nothing.
                        if (mUserStorage.getDoctorInfo() == null){
                            return;
                        }
                        // deptTypeId 2 opens the TCM template screen. Any other value, including
                        // null, opens the standard template screen.
                        if (mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
                            startActivity(new Intent(getActivity(), BMTCMPrescriptionActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), BMPrescriptionTemplateActivity.class));
                        }
                        break;
                    case "随访":
                        startActivity(new Intent(getActivity(), BMFollowUpManageActivity.class));
                        break;
                    case "公告": //发布公告
                        startActivity(new Intent(getActivity(), BMMyNoticeMainActivity.class));
                        break;
                    case "线下治疗":
                        // Same flow as the quick-prescribing item, but with type 1, which leads to
                        // the offline-treatment screen.
                        loadRecordType = 1;
                        BMPermissionShowUtils.showLocationPermissionRequest(requireActivity(), new BMPermissionCallBack() {
                            @Override
                            public void onAgree() {
                                loadLocation();
                            }
                            @Override
                            public void onRefuse() {
                                mPresenter.bm_checkGetInfoWithNoLocation();
                            }
                        });
                        break;
                    case "门诊预约":
                        startActivity(new Intent(getActivity(), BMReservationSettingActivity.class));
                        break;
                    case "外治理疗":
                        startActivity(new Intent(getActivity(), BMOfflinePhysiotherapyActivity.class));
                        break;
                    case "标准处方":
                        startActivity(new Intent(getActivity(), BMHealthCareActivity.class));
                        break;
                    default:
                        ToastUtil.showToast("功能建设中，尽情期待~");
                        break;
                }
            });
            mRvHomeMenu.setAdapter(mMenuAdapter);
        }
        // Passes the freshly built list on every run, including runs where the adapter already
        // existed.
        mMenuAdapter.setData(homeMenuBeanList);

        //第二菜单
        secondMenuBeanList.clear();
        // Two items fill one row of the four-column grid.
        secondMenuBeanList.add(new BMHomeMenuBean("学习成长", R.drawable.home_yycc));
        secondMenuBeanList.add(new BMHomeMenuBean("税筹服务", R.drawable.home_sc));

        mRvSecondMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        if (mSecondMenuAdapter == null) {
            mSecondMenuAdapter = new BMHomeAdapter(getActivity());
            // Gated like the first menu.
            mSecondMenuAdapter.setOnItemClickListener((view, position) -> {
                if (eachHandle()) return;
                switch (mSecondMenuAdapter.getHomeMenuBeanList().get(position).menuName) {
                    case "学习成长":
                        startActivity(new Intent(getActivity(), BMTrainListPageActivity.class));
                        break;
                    case "招聘":
                        startActivity(new Intent(getActivity(), BMRecruitServiceActivity.class));
                        break;
                    case "患教文章":
                        ToastUtil.showToast("该功能暂未开放，请稍后再试");
                        break;
                    case "税筹服务":
                        // The tax page opens with customType "TaxPreparation". onWebViewClickEvent
                        // listens for "WebView_Custom_TaxPreparation", which carries the same
                        // suffix.
                        Intent intent1 = new Intent(getActivity(), BMWebActivity.class);
                        intent1.putExtra("title", "税筹服务");
                        intent1.putExtra("customType", "TaxPreparation");
                        intent1.putExtra("url", BMConstants.TAX_COOPERATION);
                        startActivity(intent1);
                        break;
                    default:
                        ToastUtil.showToast("功能建设中，尽情期待~");
                        break;
                }
            });
            mRvSecondMenu.setAdapter(mSecondMenuAdapter);
        }
        mSecondMenuAdapter.setData(secondMenuBeanList);

        //操作指南
        homeMenuGuideList.clear();
        // Three guide cards, scrolled horizontally.
        homeMenuGuideList.add(new BMHomeMenuBean("工作室指南", R.drawable.home_guide_3));
        homeMenuGuideList.add(new BMHomeMenuBean("问诊使用指南", R.drawable.home_guide_4));
        homeMenuGuideList.add(new BMHomeMenuBean("药房通知", R.drawable.home_guide_2));

        mRvGuide.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (mGuideAdapter == null) {
            mGuideAdapter = new BMHomeGuideAdapter(getActivity());
            // Guide clicks are not gated, so the guide pages open even when logged out.
            mGuideAdapter.setOnItemClickListener((view, position) -> {
                switch (homeMenuGuideList.get(position).menuName) {
                    case "工作室指南":
                        Intent intent3 = new Intent(getActivity(), BMWebActivity.class);
                        intent3.putExtra("url", BMConstants.WEB_004);
                        startActivity(intent3);
                        break;
                    case "问诊使用指南":
                        Intent intent = new Intent(getActivity(), BMWebActivity.class);
                        intent.putExtra("url", BMConstants.WEB_005);
                        startActivity(intent);
                        break;
                    case "开方指南":
                        break;
                    case "药房通知":
                        ToastUtil.showToast("暂无通知");
                        break;
                    default:
                        ToastUtil.showToast("功能建设中，尽情期待~");
                        break;
                }
            });
            mRvGuide.setAdapter(mGuideAdapter);
        }
        mGuideAdapter.setHomeGuideList(homeMenuGuideList);

        //首页设置
        homeMenuSettingList.clear();
        // The settings list has three items, plus one more when deptTypeId is 2. Example: with
        // deptTypeId 2, "义诊设置" moves from position 1 to position 2.
        homeMenuSettingList.add(new BMHomeMenuBean("问诊设置", R.drawable.home_setting_consultation_settings));
        //中医显示处方及服务设置
        if (mUserStorage != null && mUserStorage.getDoctorInfo()!= null &&  mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
            homeMenuSettingList.add(new BMHomeMenuBean("处方及服务设置", R.drawable.home_setting_service_settings));
        }
        homeMenuSettingList.add(new BMHomeMenuBean("义诊设置", R.drawable.home_setting_free_clinic));
        homeMenuSettingList.add(new BMHomeMenuBean("欢迎语设置", R.drawable.home_setting_welcome_message));
        mRvHomeSettingMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mSettingAdapter == null) {
            mSettingAdapter = new BMHomeSettingAdapter(getActivity());
            // Gated like the menus. The item is looked up by position in homeMenuSettingList.
            mSettingAdapter.setOnItemClickListener((view, position) -> {
                if (eachHandle()) return;
                switch (homeMenuSettingList.get(position).menuName) {
                    case "问诊设置":
                        startActivity(new Intent(getActivity(), BMWorkSettingActivity.class));
                        break;
                    case "处方及服务设置":
                        startActivity(new Intent(getActivity(), BMPrescriptionSettingActivity.class));
                        break;
                    case "义诊设置":
                        startActivity(new Intent(getActivity(), BMFreeClinicSettingActivity.class));
                        break;
                    case "欢迎语设置":
                        // Nothing happens while the stored doctor info is null. Its id selects
                        // the settings to load. The screen opens in bm_onDoctorWelcomeInfoSuccess.
                        if (mUserStorage.getDoctorInfo() == null) return;
                        mPresenter.bm_getDoctorWelcomeSettingInfo(mUserStorage.getDoctorInfo().getId());
                        break;
                    default:
                        ToastUtil.showToast("功能建设中，尽情期待~");
                        break;
                }
            });
            mRvHomeSettingMenu.setAdapter(mSettingAdapter);
        }
        // After this, while the banner list is still empty and a token is present, the training
        // info size is requested. Its answer fills the banner in bm_onTrainInfoSizeSuccess.
        mSettingAdapter.setHomeSettingList(homeMenuSettingList);
        //未登录过数据为空
        if (homeBannerList.size() == 0 && !TextUtils.isEmpty(mUserStorage.getToken())) {
            //获取
            mPresenter.bm_queryTrainInfoSize();
        }
    }

    /**
     * Returns true when the caller must stop, after doing the matching side effect. The checks run
     * in order: no token opens login; null doctor info lets the action through; approval state 0
     * or 3 opens the certification dialog; state 1 shows the under-review toast. Example: state 3
     * opens the dialog with isShow set and returns true.
     */
    private boolean eachHandle() {
        if (TextUtils.isEmpty(mUserStorage.getToken())) {
            startActivity(new Intent(getActivity(), BMLoginActivity.class));
            return true;
        }
        BMHisDoctorBean info = mUserStorage.getDoctorInfo();
        if (info != null) {
            if (info.getApprovalState() == 0 || info.getApprovalState() == 3) {
                showPhysicianCertificationDialog(info.getApprovalState());
                return true;
            } else if (info.getApprovalState() == 1) {
                ToastUtil.showToast("您提交的资质认证材料，正在审核中，请耐心等待。");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                EventBus.getDefault().post(new BMRefreshInfoEvent());
            }
        }
    }

    @Override
    public void bm_onError(Throwable mError, int position) {
        //加载失败
        bm_loadError(mError);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (mScrollY > 0) {
            return false;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvHomeMenu, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            //刷新数据
            mPresenter.bm_onRefresh();
            mPresenter.bm_getDoctorInfo();
        } else {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // 上拉加载
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void getBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.stopLocationUpdates();
        }
    }

    /**
     * Posted after the head image changes, among other places. Reloading doctor info leads to
     * bm_getDoctorInfoSuccess and a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMRefreshInfoEvent event) {
        mPresenter.bm_getDoctorInfo();
    }


    /**
     * A successful authentication reloads doctor info, and the header then switches panels in
     * refreshDoctorInfoUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMAuthSuccessEvent event) {
        mPresenter.bm_getDoctorInfo();
    }


    @Override
    public int bm_initContentView() {
        return R.layout.fragment_main_home;
    }

    /**
     * Redraws from cached storage only, with no network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(BMChangeStateEvent event) {
        refreshDoctorInfoUI();
    }

    /**
     * WebView 中自定义按钮的点击事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWebViewClickEvent(String event) {
        if (event != null) {
            if (event.equals("WebView_Custom_TaxPreparation")) {  //税筹服务
                mPresenter.onRegisterNow(3, "");
            } else if (event.equals("WebView_Custom_PatientEducationArticles")) {
                mPresenter.onRegisterNow(4, "");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean rowsBean, int code) {
        Intent inquiry = new Intent(getActivity(), BMGraphicInquiryActivity.class);
        inquiry.putExtra("rowsBean", rowsBean);
        if (rowsBean.getConsultationTypeId() == 1) {
            inquiry.putExtra("type", 1);
        } else if (rowsBean.getConsultationTypeId() == 2) {
            inquiry.putExtra("type", 2);
        } else if (rowsBean.getConsultationTypeId() == 3) {
            inquiry.putExtra("type", 3);
        } else if (rowsBean.getConsultationTypeId() == 4) {
            inquiry.putExtra("type", 4);
        }
        startActivity(inquiry);
    }

    @Override
    public void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMNotificationExtras2Event event) {
        ThreadUtils.runOnUiThread(() -> {
            jumpFromJPush(event.getMsgType(), event.getBussinessId());
        });
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);

    }

    @Override
    public void bm_onDoctorWelcomeInfoSuccess(BMDoctorWelcomeSetInfoBean setInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("setInfo", setInfo);
        Intent intent = new Intent(getActivity(), BMWelcomeSettingActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void bm_onWaitDealListSuccess(BMWaitDealVideoListBean.RowsDTO waitDeals) {
        if (waitDeals == null) {
            mRlWaitDealRoot.setVisibility(View.GONE);
        } else {
            mRlWaitDealRoot.setVisibility(View.VISIBLE);
            if (waitDeals.getCurrentDateDay() == null) { //没有日期时显示完整日期
                mTvWaitTime.setText(waitDeals.getStartYmdTime());
            } else {
                mTvWaitTime.setText(waitDeals.getCurrentDateDay() + " " + waitDeals.getStartHmTime());
            }
            mTvWaitPatientName.setText(waitDeals.getPatientName());
            mTvWaitPatientAge.setText(String.format("%s  %d岁", waitDeals.getSexName(), waitDeals.getPatientAge()));
            // A null sexName falls through to the default head image.
            switch (waitDeals.getSexName() == null ? "" : waitDeals.getSexName()) {
                case "男":
                    mImgWaitPatientHead.setImageResource(R.drawable.session_item_head_man);
                    break;
                case "女":
                    mImgWaitPatientHead.setImageResource(R.drawable.session_item_head_woman);
                    break;
                default:
                    mImgWaitPatientHead.setImageResource(R.drawable.ic_man_doctor_default_head);
                    break;
            }
            // The button text depends on the state, and state 2 also sets jumpVideo in the click
            // handler below.
            switch (waitDeals.getConsultationState()) {
                case 1:
                    mTvGoVideo.setText("立即接诊");
                    mTvGoVideo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mTvGoVideo.setText("视频问诊");
                    mTvGoVideo.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTvGoVideo.setText("");
                    mTvGoVideo.setVisibility(View.GONE);
                    break;
            }
            // Listeners are set again on each call, so they always use the most recent waitDeals.
            mTvMoreWait.setOnClickListener(view -> BMWaitVideoListActivity.forward(requireActivity()));
            mTvGoVideo.setOnClickListener(view -> {
                Intent inquiry = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                inquiry.putExtra("id", waitDeals.getConsultationId());
                inquiry.putExtra("patientName",waitDeals.getPatientName());
                if (waitDeals.getConsultationState() == 2){
                    inquiry.putExtra("jumpVideo",true);
                }
                startActivity(inquiry);
            });
        }
    }

    /**
     * -1 until a menu item sets it. At -1, startBMPatientManageActivity opens nothing.
     */
    private int loadRecordType = -1; //0 快速开方  1 线下治疗
    @Override
    public void bm_onCheckInfoSuccess(BMCheckRecord record, boolean loading) {
        mCheckRecordName = "";
        mCheckRecordId = -1;
        if (record != null) {
            if (record.getCheckRecord() != null) { //之前已经打卡过了
                mCheckRecordName = record.getCheckRecord().getMechanismName();
                mCheckRecordId = record.getCheckRecord().getMechanismId();
            }
            //判断是否存在关联机构,不存在则直接进入
            if (!record.getRelatedMechanismFLag()) {
                startBMPatientManageActivity();
            } else {
                if (record.getPopUpFlag() == null || record.getPopUpFlag() == true) {
                    showCheckDialog(record, loading);
                } else{
                    startBMPatientManageActivity();
                }
            }
        } else {
            ToastUtil.showToast("医生出诊打卡信息异常,请联系管理员!");
        }
    }

    /**
     * Back can close this dialog but an outside tap cannot. On confirm, if the earlier check-in
     * had checkSource "2" and a different mechanism is picked, a second dialog asks the user to
     * confirm. "确认出诊" confirms the earlier mechanism, not the picked one. "未出诊" closes both
     * dialogs and shows the hotline dialog. In every other case, the picked mechanism is
     * confirmed.
     */
    private void showCheckDialog(BMCheckRecord record, boolean loading) {
        BMCheckRecordDialog dialog = new BMCheckRecordDialog(getActivity(), R.style.CustomDialog);
        //外部不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnDialogConfirmClickListener(dto -> {
            if (record.getCheckRecord() != null && record.getCheckRecord().getCheckSource().equals("2")) { //之前点击过定位打卡

                if (dto.getMechanismId() == record.getCheckRecord().getMechanismId()) { //点的跟定位打卡一样
                    confirmCheck(dto);
                    dialog.dismiss();
                } else {
                    String content = "您的账号目前登录在【" + record.getCheckRecord().getMechanismName() + "】，请确认当前出诊机构";
                    BMDialogUtils.showDialog(getActivity(), "出诊确认", content, false, "确认出诊",
                            (dialog1, which) -> {
                                dialog1.dismiss();
                                BMCheckRecord.MechanismListDTO dto1 = new BMCheckRecord.MechanismListDTO();
                                dto1.setMechanismId(record.getCheckRecord().getMechanismId());
                                dto1.setMechanismName(record.getCheckRecord().getMechanismName());
                                confirmCheck(dto1);
                                dialog.dismiss();
                            }, "未出诊",
                            (dialog12, which) -> {
                                dialog12.dismiss();
                                dialog.dismiss();
                                showTellPhone();
                            });
                }
            } else {
                confirmCheck(dto);
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Fills the mechanism list after show, and passes on the loading flag received with the
        // record.
        dialog.setRecordList(record.getMechanismList(), loading);
    }

    /**
     * Shows the hotline dialog. "拨打" opens the dialer with the number already filled in. A device
     * with no dialer gets a toast instead of a crash, and other exceptions toast their message.
     */
    public void showTellPhone() {
        BMDialogUtils.showDialog(getActivity(), "客服热线", "4000000000", true, "拨打", (dialog1, which) -> {

            try {
                Uri telUri = Uri.parse("tel:" + "4000000000");
                Intent t = new Intent(Intent.ACTION_DIAL, telUri);
                t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(t);
            } catch (ActivityNotFoundException ex) {
                ToastUtil.showToast("当前设备不支持拨号");
            } catch (Exception e) {
                ToastUtil.showToast("拨号异常" + e.getMessage());
            }
            dialog1.cancel();

        }, "取消",
                (dialog12, which) -> dialog12.cancel());
    }

    /**
     * Sets mCheckRecordId before the request, so startBMPatientManageActivity sends the chosen id
     * once bm_onConfirmConsultationSuccess reports state 1.
     */
    private void confirmCheck(BMCheckRecord.MechanismListDTO dto) {
        mCheckRecordId = dto.getMechanismId();
        Map<String, Object> map = createCheckMap(dto);
        mPresenter.bm_confirmConsultation(map);
    }

    /**
     * Builds the check-in request body. checkSource is always "1". With a stored location,
     * checkType is "1" along with the address and coordinates. Without one, checkType is "2" and
     * no location keys are added. Example: a stored location leads to six keys before the two
     * mechanism keys.
     */
    private Map<String, Object> createCheckMap(BMCheckRecord.MechanismListDTO dto) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkSource", "1");
        if (MyApplication.mCurrentLocation != null) {
            map.put("checkType", "1");
            map.put("addrInfo", MyApplication.mCurrentLocation.fullAddress);
            map.put("latitude", MyApplication.mCurrentLocation.latitude);
            map.put("longitude", MyApplication.mCurrentLocation.longitude);
        } else {
            map.put("checkType", "2");
        }
        map.put("mechanismId", dto.getMechanismId());
        map.put("mechanismName", dto.getMechanismName());
        return map;
    }

    /**
     * Type 0 opens patient management in quick-prescribing mode with the mechanism name. Type 1
     * opens offline treatment with the mechanism id. Any other type, including the starting -1,
     * does nothing.
     */
    private void startBMPatientManageActivity() {
        if (loadRecordType == 0){
            Intent intent = new Intent(getActivity(), BMPatientManageActivity.class);
            intent.putExtra("isQuickSquare", true);
            intent.putExtra("checkRecord", mCheckRecordName);
            startActivity(intent);
        }else if (loadRecordType == 1){
            Intent intent = new Intent(getActivity(), BMOfflineTreatmentActivity.class);
            intent.putExtra("mechanismId", mCheckRecordId);
            startActivity(intent);
        }

    }

    @Override
    public void bm_onConfirmConsultationSuccess(int state, String mechanismName) {
        if (state == 1) {
            mCheckRecordName = mechanismName;
            ToastUtil.showToast("机构出诊成功");
            startBMPatientManageActivity();
        }
    }

    /**
     * 显示loading
     */
    @Override
    public void bm_showLoading() {
        if (null != mLoadingDialog) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(requireActivity(), "");
    }

    /**
     * 隐藏loading
     */
    @Override
    public void bm_hideLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onAgreeAuthenticationSuccess(boolean isSuccess) {
        if(isSuccess){
            if(mAgreeAuthenticationDialog != null && mAgreeAuthenticationDialog.isShowing()){
                mAgreeAuthenticationDialog.dismiss();
            }
        }else{
            ToastUtil.showToast("操作异常,请稍后重试");
        }
    }

    @Override
    public void bm_onRegisterSuccess(int registerEdition) {
        if (registerEdition == 3){
            ToastUtil.showToast("您的申请已提交，请您注意平台工作人员来电！");
        }else  if (registerEdition == 4){
            ToastUtil.showToast("您的申请已提交，请您注意平台工作人员来电！");
        }
    }
}
