/*
 * Shows an assistant's home screen with three parts: a three-item menu grid, a horizontal strip of
 * bound-doctor tabs, and a paged list of consultations with unread badges.
 * BMAssistantHomePresenter fills these parts through the view callbacks. Becoming visible, pulling
 * down or picking a doctor tab asks the presenter for data, and consultation pages arrive in
 * bm_onRefreshCompleted, which owns mData and lazily builds the list adapter and its load-more
 * wrapper. After the presenter returns an IM signature, the fragment logs in to the calling and
 * meeting components. A successful calling login handles push extras from the host intent, sets a
 * push alias and starts listening for group messages. Forced offline or an expired signature sends
 * the user back to the login screen.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ToolTm.GenerateTestIMUserSig;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMHomeMenuBean;
import com.talnozo.doctor.bean.BMIMPushMessageFromWeb;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushMessageExtra;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMIMLoginSuccessEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.model.TRTCCalling;
import com.talnozo.doctor.model.impl.TRTCCallingImpl;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainComponent;
import com.talnozo.doctor.ui.assistant.main.fragment.home.adapter.BMAssistantDoctorTabAdapter;
import com.talnozo.doctor.ui.assistant.worksetting.BMAssistantBindDoctorActivity;
import com.talnozo.doctor.ui.doctor.adapter.BMHomeAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.notice.BMMyNoticeMainActivity;
import com.talnozo.doctor.util.BMWeekUtil;
import com.talnozo.doctor.util.IMFunc;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as the presenter's view, as the load-more listener for the patient list, and as the
 * pull-to-refresh handler, so all three kinds of callbacks land on this one instance.
 */
public class BMAssistantHomeFragment extends BaseFragment implements BMAssistantHomeContract.View,
        LoadMoreWrapper.OnLoadMoreListener,
        PtrHandler {


    @BindView(R.id.rlv_menu)
    RecyclerView mRlvMenu;
    @BindView(R.id.rlv_doctor_group)
    RecyclerView mRlvDoctorGroup;
    @BindView(R.id.rlv_patient)
    RecyclerView mRlvPatient;
    @BindView(R.id.textName)
    TextView mTvAssistantName;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    /**
     * Outer scroll container; its vertical offset is copied into mScrollY so the pull-to-refresh
     * check can refuse while the page is scrolled down.
     */
    @BindView(R.id.nestedSc)
    NestedScrollView mNestedSc;
    @Inject
    BMAssistantHomePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    /**
     * Holds the fixed menu entries; the list is cleared and rebuilt on each initMenuRecycler call,
     * so menu positions always run 0 to 2.
     */
    private List<BMHomeMenuBean> homeMenuBeanList = new ArrayList<>();
    /**
     * Last vertical scroll offset of mNestedSc; 0 means the outer page is at the top.
     */
    private int mScrollY;

    /**
     * adapter数据源
     */
    private final List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList<>();


    /**
     * Null until the first page of consultations arrives; its creation in bm_onRefreshCompleted
     * decides whether the list is built or only re-notified.
     */
    private CommonAdapter mCommonAdapter;

    private BMAssistantDoctorTabAdapter doctorTabAdapter;
    /**
     * Wraps mCommonAdapter to add the load-more footer. It stays null until bm_onRefreshCompleted
     * runs once, so bm_onLoadCompleted and onNewMessages expect a page to have been delivered
     * first.
     */
    private LoadMoreWrapper mLoadMoreWrapper;


    public BMAssistantHomeFragment() {

    }

    public static BaseFragment newInstance() {
        return new BMAssistantHomeFragment();
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMAssistantMainComponent.class)
                .bm_inject(this);
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // An empty stored token means no signed-in user, so no requests are sent; otherwise each
        // return to this fragment reloads the consultation list and the assistant info.
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            // 刷新 Fragment
            mPresenter.bm_onRefresh();
            mPresenter.bm_getAssistantInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_assistant_home;
    }

    /**
     * Registered with TUIKit in initIMListener, so it only reacts after the calling-component
     * login has succeeded; both kinds of IM session loss end in the same reLogin path.
     */
    private IMEventListener currentIMEventListener = new IMEventListener() {

        @Override
        public void onForceOffline() {
            super.onForceOffline();
            reLogin();
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            reLogin();
        }
    };

    @Override
    public void bm_initUI(View view) {
        // The presenter is attached before any request below, because bm_getBindDoctor and later
        // callbacks report back through this view.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        // Records the scroll offset on every scroll so checkCanDoRefresh can read it without
        // querying the view.
        mNestedSc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mScrollY = scrollY);

        initMenuRecycler();
        initDoctorTabRecycler();
        initPatientRecycler();
        // The bound-doctor request is only sent when assistant info is already stored; with none,
        // the name stays unset and the doctor tabs stay empty until another path fills them.
        BMHisAssistantBean bmHisAssistantBean = mUserStorage.getAssistantInfo();
        if (bmHisAssistantBean != null) {
            mTvAssistantName.setText(bmHisAssistantBean.getName());
            mPresenter.bm_getBindDoctor();
        }
    }

    /**
     * 初始化主菜单列表
     */
    private void initMenuRecycler() {
        homeMenuBeanList.clear();
        //问诊管理
        homeMenuBeanList.add(new BMHomeMenuBean("问诊管理", R.drawable.home_tu));
        //工作室设置
        homeMenuBeanList.add(new BMHomeMenuBean("工作室设置", R.drawable.assistant_work_setting));
        //关联医生
        homeMenuBeanList.add(new BMHomeMenuBean("关联医生", R.drawable.assistant_bind_doctor));

        // Three columns with three entries gives one row of menu buttons.
        mRlvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        BMHomeAdapter adapter = new BMHomeAdapter(getActivity());
        mRlvMenu.setAdapter(adapter);
        adapter.setData(homeMenuBeanList);
        // The position picks the target screen: 0 opens consultation management as a non-doctor,
        // while 1 and 2 open the same bind-doctor screen and differ only in the isBindDoctor extra
        // (true for studio settings, false for linked doctors).
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = null;
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), BMImageDiagnoseActivity.class);
                    intent.putExtra("isDoctor", false);
                    break;
                case 1:
                    intent = new Intent(getActivity(), BMAssistantBindDoctorActivity.class);
                    intent.putExtra("isBindDoctor", true);
                    break;
                case 2:
                    intent = new Intent(getActivity(), BMAssistantBindDoctorActivity.class);
                    intent.putExtra("isBindDoctor", false);
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), BMMyNoticeMainActivity.class));
                    break;
            }
            startActivity(intent);
        });
    }

    /**
     * Re-sets the layout manager on every call but keeps one tab adapter for the fragment's
     * lifetime, so a recreated view reuses the existing click handler and data.
     */
    private void initDoctorTabRecycler() {
        mRlvDoctorGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (doctorTabAdapter == null) {
            doctorTabAdapter = new BMAssistantDoctorTabAdapter();
            doctorTabAdapter
                    .setOnDoctorItemClickListener(bean -> {
                        // The tab is matched by its display name: the synthetic all-doctors entry
                        // added in bm_onBindDoctorInfoBack sets doctor id -1, and any other tab
                        // passes its own id, before the list is reloaded with that filter.
                        if (bean.getName().equals("全部")) {
                            mPresenter.setDoctorId(-1);
                        } else {
                            mPresenter.setDoctorId(bean.getId());
                        }
                        mPresenter.bm_onRefresh();
                    });
        }
        mRlvDoctorGroup.setAdapter(doctorTabAdapter);
    }

    private void initPatientRecycler() {
        // Only the layout manager is set here; the adapter is attached later, once the first page
        // arrives in bm_onRefreshCompleted.
        mRlvPatient.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onLoadMoreRequested() {
        // Like onSupportVisible, paging is skipped when no token is stored.
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            mPresenter.bm_onLoadMore();
        }
    }

    @Override
    public void bm_onAssistantInfoBack(BMHisAssistantBean body) {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // 外层滚动视图未回到顶部时不允许下拉刷新
        if (mScrollY > 0) {
            return false;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvPatient, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull reloads only the bound-doctor tabs, and the header is closed right away instead
        // of waiting for the reply.
        mPresenter.bm_getBindDoctor();
        mPtrLayout.refreshComplete();
    }

    @Override
    public void bm_onError(Throwable throwable) {
        super.bm_loadError(throwable);
    }

    @Override
    public void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> list) {
        // Builds the synthetic all-doctors tab, preselected, and inserts it at index 0 of the list
        // the presenter passed in. This changes that list in place, so a reply of 3 doctors shows
        // 4 tabs.
        BMBindHisDoctorBean bmBindHisDoctorBean = new BMBindHisDoctorBean();
        bmBindHisDoctorBean.isSelect = true;
        bmBindHisDoctorBean.setName("全部");

        list.add(0, bmBindHisDoctorBean);
        doctorTabAdapter.setData(list);
    }

    @Override
    public void bm_getUserSigByUserNoSuccess(String sig) {
        // The login runs only with stored assistant info, because the IM user id and the meeting
        // profile both come from it.
        BMHisAssistantBean bmHisAssistantBean = mUserStorage.getAssistantInfo();
        if (bmHisAssistantBean != null) {
            // 仅在 IM 处于未登录状态时登录
            if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                // Logs in to the calling component with the app id, the assistant number as user
                // id, and the signature just received; the meeting component below gets the same
                // three values.
                TRTCCallingImpl.sharedInstance(getActivity())
                        .login(GenerateTestIMUserSig.SDKAPPID,
                                bmHisAssistantBean.getAssistantNo(),
                                sig
                                , new TRTCCalling.ActionCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtils.d("TRTCCalling Login failed " + i + "_----：" + s);
                                        ToastUtil.showToast("登录腾讯组件失败，所有功能不可用[" + i + "]" + s);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Push extras are only handled after IM login succeeds, so
                                        // a chat screen opened from a notification finds a
                                        // logged-in session. The intent read is the host
                                        // activity's launch intent.
                                        initPush(getActivity().getIntent());
                                        EventBus.getDefault().post(new BMIMLoginSuccessEvent());
                                        // The sequence number is the current millisecond time with
                                        // its first five digits dropped, so a 13-digit value
                                        // leaves 8 digits (at most 99,999,999), which fits in an
                                        // int; the alias is the assistant id as text.
                                        JPushInterface.setAlias(getActivity(), Integer.parseInt(("" + System.currentTimeMillis()).substring(5)), bmHisAssistantBean.getId() + "");
                                        Timber.i("登录腾讯组件成功");
                                        // Message listeners are added here rather than in
                                        // bm_initUI, so they are only attached once the calling
                                        // login has succeeded.
                                        initIMListener();
                                    }
                                });
                TRTCMeeting meeting = TRTCMeeting.sharedInstance(getActivity());
                meeting.login(GenerateTestIMUserSig.SDKAPPID,
                                bmHisAssistantBean.getAssistantNo(),
                                sig, (errCode, errMsg) -> {
                                    if (0 == errCode) {
                                        // The display name and avatar are set only after a zero
                                        // error code, because the profile call needs a logged-in
                                        // meeting session.
                                        meeting.setSelfProfile(bmHisAssistantBean.getName(), bmHisAssistantBean.getHeadImg(), (code, msg) -> {
                                                    if (code == 0) {
                                                        LogUtils.d("setSelfProfile success");
                                                    } else {
                                                        LogUtils.d("setSelfProfile failed\n" + code + "\n" + msg);
                                                    }
                                                });
                                    } else {
                                        ToastUtils.showLong("TRTCMeeting login failed ：" + errMsg);
                                    }
                                });
            }
        }

    }

    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean bean, boolean onRefresh) {
        if (onRefresh) {
            // A refresh replaces the list, while a load-more result is appended to what is already
            // shown.
            mData.clear();
        }
        // Each new page is reversed before it is appended, so rows already shown keep their order.
        List<BMImageDiagnoseBean.RowsBean> rows = new ArrayList<>(bean.getRows());
        Collections.reverse(rows);
        mData.addAll(rows);
        // The first delivered page builds the adapter, its click handler and the load-more
        // wrapper; later pages only notify the existing wrapper, which reads mData directly.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getActivity(), R.layout.fragment_one_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMImageDiagnoseBean.RowsBean rowsBean, int position) {
                    // Each bind asks the IM SDK for the conversation of this row's group, named as
                    // "group_" plus the group id, and sets the unread badge from its count in the
                    // callback; for example, a count of 3 shows "3" and a count of 0 hides the
                    // badge.
                    V2TIMManager.getConversationManager().getConversation("group_" + rowsBean.getGroupId(), new V2TIMValueCallback<V2TIMConversation>() {
                        @Override
                        public void onSuccess(V2TIMConversation v2TIMConversation) {
                            long count = v2TIMConversation.getUnreadCount();
                            TextView tvNum = holder.getView(R.id.tv_num);

                            if (count > 0) {
                                tvNum.setText(String.valueOf(count));
                                tvNum.setVisibility(View.VISIBLE);
                            } else {
                                tvNum.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e(code + "消息异常：" + desc);
                        }
                    });

                    ImageView ivHeader = holder.getView(R.id.iv_header);
                    View viewBottom = holder.getView(R.id.view_bottom);
                    TextView tvName = (TextView) holder.getView(R.id.tv_name);
                    TextView tvState = (TextView) holder.getView(R.id.tv_state);
                    tvState.setVisibility(View.VISIBLE);
                    TextView tvSex = (TextView) holder.getView(R.id.tv_sex);
                    TextView tvAge = (TextView) holder.getView(R.id.tv_age);
                    TextView tvType = (TextView) holder.getView(R.id.tv_type);
                    TextView tvDoctorName = (TextView) holder.getView(R.id.tv_doctor_name);
                    TextView tvDescribe = (TextView) holder.getView(R.id.tv_describe);
                    TextView tvSubscribeTime = (TextView) holder.getView(R.id.tv_subscribe_time);
                    TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                    TextView describeTip = holder.getView(R.id.tv_describe_tip);
                    // Type 5 rows keep the description views' space but hide them (INVISIBLE
                    // rather than GONE), so row height stays the same as other types.
                    if (rowsBean.getConsultationTypeId() == 5) {//体检报告 隐藏描述
                        describeTip.setVisibility(View.INVISIBLE);
                        tvDescribe.setVisibility(View.INVISIBLE);
                    } else {
                        describeTip.setVisibility(View.VISIBLE);
                        tvDescribe.setVisibility(View.VISIBLE);
                    }
                    //性别
                    switch (rowsBean.getSexName() == null ? "" : rowsBean.getSexName()) {
                        case "男":
                            ivHeader.setImageResource(R.drawable.session_item_head_man);
                            break;
                        case "女":
                            ivHeader.setImageResource(R.drawable.session_item_head_woman);
                            break;
                        default:
                            ivHeader.setImageResource(R.drawable.ic_man_doctor_default_head);
                            break;
                    }

                    //医生名称
                    tvDoctorName.setText(rowsBean.getDoctorName());
                    tvDoctorName.setVisibility(TextUtils.isEmpty(rowsBean.getDoctorName()) ? View.INVISIBLE : View.VISIBLE);
                    //问诊状态
                    switch (rowsBean.getState()) {
                        case 0:
                            tvState.setText("待支付");
                            break;
                        case 1:
                            tvState.setText("待接诊");
                            break;
                        case 2:
                            tvState.setText("咨询中");
                            break;
                        case 3:
                            tvState.setText("已完成");
                            break;
                        case 4:
                            tvState.setText("已退款");
                            break;
                        case 5:
                            tvState.setText("退诊中");
                            break;
                        case 6:
                            tvState.setText("已退诊");
                            break;
                    }

                    //底部分隔线
                    if (position == mData.size() - 1) {
                        viewBottom.setVisibility(View.GONE);
                    } else {
                        viewBottom.setVisibility(View.VISIBLE);
                    }

                    //名称
                    tvName.setText(TextUtils.isEmpty(rowsBean.getPatientName()) ? "患者" : rowsBean.getPatientName());
                    //性别
                    tvSex.setText(TextUtils.isEmpty(rowsBean.getSexName()) ? "" : rowsBean.getSexName());
                    //年龄
                    tvAge.setText(TextUtils.isEmpty(rowsBean.getPatientName()) ? "*该患者未完善基本信息" : MessageFormat.format("{0}岁", rowsBean.getPatientAge()));
                    //描述
                    tvDescribe.setText(TextUtils.isEmpty(rowsBean.getPatientName()) ? "" : rowsBean.getIllnessDesc());
                    //类型
                    if (rowsBean.getConsultationTypeId() == 1) {//图文问诊
                        // Each known type id sets its own label, text colour and background; an id
                        // not listed here leaves the values from the previously bound row.
                        tvType.setText("图文问诊");
                        tvType.setTextColor(Color.parseColor("#FF0E7AFA"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round);
                    } else if (rowsBean.getConsultationTypeId() == 2) {//视频问诊
                        tvType.setText("视频问诊");
                        tvType.setTextColor(Color.parseColor("#FF60B2FF"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round_3);
                    } else if (rowsBean.getConsultationTypeId() == 3) {//团队问诊
                        tvType.setText("团队问诊");
                        tvType.setTextColor(Color.parseColor("#FF34D386"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round_2);
                    } else if (rowsBean.getConsultationTypeId() == 5) {//体检报告解读
                        tvType.setText("体检报告解读");
                        tvType.setTextColor(Color.parseColor("#FF0E7AFA"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round_2);
                    } else if (rowsBean.getConsultationTypeId() == 6) {//极速问诊
                        tvType.setText("极速问诊");
                        tvType.setTextColor(Color.parseColor("#FF0E7AFA"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round);
                    } else if (rowsBean.getConsultationTypeId() == 7) {//体检咨询
                        tvType.setText("体检咨询");
                        tvType.setTextColor(Color.parseColor("#FF0E7AFA"));
                        tvType.setBackgroundResource(R.drawable.all_orange_round);
                    }

                    //预约时间 或达到时间
                    if (rowsBean.getConsultationTypeId() == 2) {//视频问诊
                        tvSubscribeTime.setVisibility(View.VISIBLE);
                        String startTime = rowsBean.getStartTime();
                        String endTime = rowsBean.getEndTime();
                        String date = "";
                        String week = "";
                        String startTimeStr = "";
                        String endTimeStr = "";
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            date = startTime.substring(5, 10);
                            week = BMWeekUtil.bm_getWeekOfString(startTime.substring(0, 10));
                            startTimeStr = startTime.substring(startTime.length() - 5);
                            endTimeStr = endTime.substring(endTime.length() - 5);
                        }
                        tvSubscribeTime.setText(String.format("预约时间：%s %s %s-%s", date, week, startTimeStr, endTimeStr));
                        tvTime.setText("");
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(rowsBean.getPayTime());
                        // A single space rather than an empty string is written, which keeps the
                        // appointment line's text non-empty for non-video rows.
                        tvSubscribeTime.setText(" ");
                    }

                    TextView doctorOnlineTagTv = holder.getView(R.id.tv_doctor_online_tag);
                    // INVISIBLE rather than GONE keeps the online tag's space in the row layout
                    // when the doctor is offline.
                    if (rowsBean.isDoctorOnline()) {
                        doctorOnlineTagTv.setVisibility(View.VISIBLE);
                    } else {
                        doctorOnlineTagTv.setVisibility(View.INVISIBLE);
                    }

                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // -1 is RecyclerView's no-position value, seen when a tap lands on a holder
                    // that is no longer bound.
                    if (-1 == position) {
                        return;
                    }
                    try {
                        // Reads the tapped row from mData by adapter position, so positions must
                        // line up with mData indexes; any exception while building or starting the
                        // intent is caught and the tap does nothing.
                        BMImageDiagnoseBean.RowsBean rowsBean = mData.get(position);
                        Intent intent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                        intent.putExtra("doctorId", rowsBean.getDoctorId());
                        intent.putExtra("id", rowsBean.getId());
                        intent.putExtra("patientName", rowsBean.getPatientName());
                        // The extra named doctorDeptTypeId receives the department name, so the
                        // chat screen must read it as text.
                        intent.putExtra("doctorDeptTypeId", rowsBean.getDoctorDeptName());
                        startActivity(intent);
                    } catch (Exception e) {
                    }

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            // The footer view is inflated against mRlvPatient without being attached, so it takes
            // that list's layout params.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvPatient, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvPatient.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRlvPatient.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvPatient.isComputingLayout()) {
                // 数据加载完成调用mLoadMoreWrapper.notifyDataSetChanged()，即刷新列表
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        // Closes the pull-to-refresh header if it is still showing once the data has been applied;
        // the null check covers a reply that arrives without a bound view.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadAll) {
        // Tells the footer whether the last page has been reached; this dereferences
        // mLoadMoreWrapper, so it needs a prior bm_onRefreshCompleted.
        mLoadMoreWrapper.setLoadAll(loadAll);
    }

    /**
     * Reads two push formats from the launch intent in turn: an IM push carried in the "ext"
     * extra, and a JPush message carried in the intent data or the "JMessageExtra" extra.
     */
    private void initPush(Intent intent) {
        Log.i("initPush", "initPush:-------1 intent.getExtras:" + intent.getExtras());
        if (intent.getExtras() != null) {
            String extValue;
            // On devices where IMFunc reports the XiaoMi brand the ext value is forced empty, so
            // the IM-push branch below is skipped there.
            if (IMFunc.isBrandXiaoMi()) {
                extValue = "";
            } else {
                extValue = intent.getExtras().getString("ext");
            }
            Log.i("initPush", "initPush:-------1 intent.extValue:" + extValue);
            BMIMPushMessageFromWeb messageFromWeb;
            if (!TextUtils.isEmpty(extValue)) {
                Log.i("initPush", "initPush:------- start 001");
                // This parse and the group-id split are outside any try block, so malformed JSON
                // or a group id with no "_" throws out of initPush.
                messageFromWeb = BMJsonUtils.getGson().fromJson(extValue, BMIMPushMessageFromWeb.class);
                if (!TextUtils.isEmpty(messageFromWeb.getGroupId())) {
                    Log.i("initPush", "initPush:------- start 002");
                    // Takes the text after the first "_" as the consultation id, so "abc_42" gives
                    // 42, and skips opening a new chat when that id equals
                    // BMGraphicInquiryActivity.mId.
                    int id = Integer.parseInt(messageFromWeb.getGroupId().split("_")[1]);
                    if (id != BMGraphicInquiryActivity.mId) {
                        Log.i("initPush", "initPush:------- start 003");
                        //跳转聊天界面
                        Intent i = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                        BMImageDiagnoseBean.RowsBean rowsBean = new BMImageDiagnoseBean.RowsBean();
                        rowsBean.setId(id);
                        // The chat screen gets a row object carrying only the parsed id, unlike
                        // list taps, which pass separate doctor, id and name extras.
                        i.putExtra("rowsBean", rowsBean);
                        startActivity(i);
                        Log.i("initPush", "initPush:------- start 003");
                    }
                }
            }
        }

        String jsonStr = null;
        // The intent's data URI takes priority; the JMessageExtra extra is only read when there is
        // no data, and with neither the method returns.
        if (intent.getData() != null) {
            jsonStr = intent.getData().toString();
            Log.i("initPush", "initPush:-------2 intent.data:" + jsonStr);
        }
        if (TextUtils.isEmpty(jsonStr) && intent.getExtras() != null) {
            jsonStr = intent.getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        try {
            Log.i("initPush", "initPush:-------2 开始解析");
            // Parsing is wrapped so malformed JSON or missing fields only print a stack trace;
            // navigation is attempted only when both n_extras and its extra bean are present.
            BMJPushMessageExtra messageExtra = BMJsonUtils.getGson().fromJson(jsonStr, BMJPushMessageExtra.class);
            BMJPushMessageExtra.NExtrasBean nExtrasBean = messageExtra.getN_extras();
            if (nExtrasBean != null) {
                Log.i("initPush", "initPush:-------2 n_extras not null");
                BMJPushMessageExtra.NExtrasBean.ExtraBeanBean extraBeanBean = nExtrasBean.getExtraBean();
                if (extraBeanBean != null) {
                    Log.i("initPush", "initPush:-------2 extraBean not null");
                    jumpFromJPush(extraBeanBean.getMsgType(), extraBeanBean.getBussinessId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jumpFromJPush(int msgType, Integer bussinessId) {

    }

    /**
     * Called from the calling-login success callback, so each successful login registers the IM
     * event listener and a new message listener again.
     */
    private void initIMListener() {
        // 增加服务器事件监听
        TUIKit.addIMEventListener(currentIMEventListener);
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID,
                                               String groupID, V2TIMGroupMemberInfo sender,
                                               String text) {
                //接收到来自指定群的文本消息
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Text and custom group messages are handled the same way; only the group id is
                // used, and the message content is ignored.
                onNewMessages(groupID);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID,
                                                 V2TIMGroupMemberInfo sender, byte[] customData) {
                //接收到来自指定群的自定义消息
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                onNewMessages(groupID);
            }
        });
    }


    /**
     * Scans mData for the first row whose group id equals the incoming one and redraws only that
     * row, which re-fetches its unread count in convert. If no loaded row matches, the whole list
     * is reloaded through the presenter, so a message for a consultation not yet shown brings it
     * into the list.
     */
    public void onNewMessages(String groupId) {
        LogUtils.e("新消息:" + groupId);
        for (int i = 0; i < mData.size(); i++) {
            BMImageDiagnoseBean.RowsBean rowsBean = mData.get(i);
            if (rowsBean.getGroupId().equals(groupId)) {
                LogUtils.e("消息匹配刷新");
                mLoadMoreWrapper.notifyItemChanged(i);
                return;
            }
        }
        mPresenter.bm_onRefresh();
    }

    private void reLogin() {
        // Clears stored user data first, so the token checks in onSupportVisible and
        // onLoadMoreRequested skip requests from here on.
        mUserStorage.logout();
        MMKV.defaultMMKV().putBoolean("firstLogin", false);
        // Removes the push alias using a sequence number derived the same way as when the alias
        // was set: the millisecond time without its first five digits.
        JPushInterface.deleteAlias(getContext(), Integer.parseInt(("" + System.currentTimeMillis()).substring(5)));
        ToastUtil.showToast("用户已在其他设备上登录。");
        startActivity(new Intent(getActivity(), BMLoginActivity.class));
    }
}
