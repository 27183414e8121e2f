/*
 * Shows the doctor's list of consultation chats, with waiting and video counters, and keeps it in
 * step with instant messaging and push notifications. The presenter loads pages of rows into
 * mData, and bm_onRefreshCompleted binds them through a load-more wrapper; each row then looks up
 * its group conversation for the unread count and last message. When the fragment becomes visible
 * with a stored token, it either refreshes or, when the IM login status is 3, asks for doctor info
 * first. bm_getUserSigByUserNoSuccess logs into the calling and meeting components. After the
 * calling login succeeds, it routes any launch push, sets the push alias and installs message
 * listeners. Those listeners redraw or reload rows, and a forced offline or expired signature
 * sends the user back to login.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ToolTm.GenerateTestIMUserSig;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMIMPushMessageFromWeb;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushMessageExtra;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMIMLoginSuccessEvent;
import com.talnozo.doctor.eventbus.BMMessageTipDotEvent;
import com.talnozo.doctor.eventbus.BMNotificationExtras2Event;
import com.talnozo.doctor.eventbus.BMRefreshInfoEvent;
import com.talnozo.doctor.eventbus.BMWaitTipDotEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.model.TRTCCalling;
import com.talnozo.doctor.model.impl.TRTCCallingImpl;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.video.BMWaitVideoListActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainComponent;
import com.talnozo.doctor.util.IMFunc;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 描述：消息界面
 */

public class BMFragmentSession extends BaseFragment implements BMFragmentSessionContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.tv_action_bar)
    TextView mTvActionBar;
    @BindView(R.id.rl_session_wait)
    FrameLayout mRlSessionWait;
    @BindView(R.id.rl_session_ing)
    RelativeLayout mRlSessionIng;
    @BindView(R.id.rl_session_end)
    RelativeLayout mRlSessionEnd;
    @BindView(R.id.rlv_session)
    RecyclerView mRlvSession;
    @BindView(R.id.tv_wait_num)
    TextView mTvWaitNum;
    @BindView(R.id.tv_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.rl_video_wait)
    FrameLayout mRlVideoWait;
    /**
     * Created lazily on the first result in bm_onRefreshCompleted and bound to mData, so later
     * changes to mData only need a notify on the wrapper.
     */
    private CommonAdapter<BMImageDiagnoseBean.RowsBean> mCommonAdapter;
    /**
     * Wraps mCommonAdapter to add the load-more footer; it is the adapter actually set on the
     * list, so every notify call goes through it.
     */
    private LoadMoreWrapper<BMImageDiagnoseBean.RowsBean> mLoadMoreWrapper;

    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @Inject
    BMFragmentSessionPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    // 聊天列表
    private final List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList<>();
    /**
     * Shared, single instance so the same object can be added after login and removed again in
     * onDestroyView.
     */
    private final IMEventListener currentIMEventListener = new IMEventListener(){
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

    /**
     * Held in a field so a repeated login can remove the previous listener before adding a new
     * one, and onDestroyView can detach it.
     */
    private V2TIMSimpleMsgListener mSimpleMsgListener;

    @BindView(R.id.view_state_bar)
    View viewStateBar;

    public static BaseFragment newInstance() {
        return new BMFragmentSession();
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMainComponent.class).bm_inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        // This fragment is its own pull handler, so checkCanDoRefresh and onRefreshBegin below
        // drive the pull-to-refresh.
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);

        // The cast needs the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException; the spacer is sized to the status bar height to push content below
        // it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStateBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewStateBar.setLayoutParams(layoutParams);

        mRlvSession.setLayoutManager(new LinearLayoutManager(getActivity()));
        SimpleItemAnimator animator = ((SimpleItemAnimator) mRlvSession.getItemAnimator());
        // Turning off change animations stops a row from cross-fading each time notifyItemChanged
        // redraws it for a new message.
        animator.setSupportsChangeAnimations(false);

        // The three counters open the same screen and differ only in defaultShowPage: 0 for
        // waiting, 1 for in progress, 2 for ended.
        mRlSessionWait.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BMImageDiagnoseActivity.class);
            intent.putExtra("defaultShowPage", 0);
            startActivity(intent);

        });
        mRlSessionIng.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BMImageDiagnoseActivity.class);
            intent.putExtra("defaultShowPage", 1);
            startActivity(intent);

        });
        mRlSessionEnd.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BMImageDiagnoseActivity.class);
            intent.putExtra("defaultShowPage", 2);
            startActivity(intent);
        });

        //视频会诊
        mRlVideoWait.setOnClickListener(v -> {
            BMWaitVideoListActivity.forward(getActivity());
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list rather than the content argument, so a pull starts a refresh only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvSession, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // Without a token there is nothing to load, so the header is closed at once instead of
        // spinning until a result that never comes.
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            mPresenter.bm_onRefresh();
        } else {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bm_initUI, so both subscribers below stay live for the
        // fragment's whole life.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bm_initData() {
        // The first load reuses the same token check and IM-status branch that runs on each return
        // to the fragment.
        onSupportVisible();
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_main_session;
    }


    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean bmImageDiagnoseBean, boolean isRefresh) {

        // The placeholder follows only this response: an empty load-more page also shows it and
        // hides the list, even when earlier rows are still in mData.
        if (bmImageDiagnoseBean == null || bmImageDiagnoseBean.getRows() == null || bmImageDiagnoseBean.getRows().size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRlvSession.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRlvSession.setVisibility(View.VISIBLE);
        }
        // A refresh replaces the rows, and a load-more page is appended; a null response leaves
        // mData unchanged apart from the clear.
        if (isRefresh) {
            mData.clear();
        }
        if (bmImageDiagnoseBean != null && bmImageDiagnoseBean.getRows() != null) {
            mData.addAll(bmImageDiagnoseBean.getRows());
        }

        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getActivity(), R.layout.recycler_item_session_message, mData) {
                @Override
                protected void convert(final ViewHolder holder, BMImageDiagnoseBean.RowsBean rowsBean, final int position) {

                    // The conversation id is built from the row's group id, for example group id
                    // 42 gives "group_42", and it doubles as the view tag for the async lookup.
                    final String conversationId = "group_" + rowsBean.getGroupId();
                    final TextView tvMsgNumView = holder.getView(R.id.tv_msg_num);
                    tvMsgNumView.setTag(conversationId);
                    // Badge, time and preview are cleared before the async lookup, so a recycled
                    // row never shows another conversation's data while it waits.
                    tvMsgNumView.setVisibility(View.INVISIBLE);
                    ((TextView) holder.getView(R.id.tv_message_time)).setText("");
                    ((TextView) holder.getView(R.id.tv_top_message)).setText("");
                    V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
                        @Override
                        public void onSuccess(V2TIMConversation conversation) {
                            // The callback can arrive after the view has been rebound to another
                            // row; a tag mismatch means the result is stale and is dropped.
                            if (!conversationId.equals(tvMsgNumView.getTag())) {
                                return;
                            }
                            if (conversation != null && conversation.getLastMessage() != null) {
                                TextView tvMsgNum = holder.getView(R.id.tv_msg_num);
                                TextView tvMessageTime = holder.getView(R.id.tv_message_time);
                                TextView tvTopMessage = holder.getView(R.id.tv_top_message);
                                if (conversation.getUnreadCount() > 0) {
                                    tvMsgNum.setText(String.valueOf(conversation.getUnreadCount()));
                                    tvMsgNum.setVisibility(View.VISIBLE);
                                    // Any row with unread messages raises the tip dot; this
                                    // adapter never posts a false event, so clearing the dot is
                                    // left to other code.
                                    EventBus.getDefault().post(new BMMessageTipDotEvent(true));
                                } else {
                                    tvMsgNum.setVisibility(View.INVISIBLE);
                                }
                                V2TIMMessage v2TIMMessage = conversation.getLastMessage();
                                tvMessageTime.setText(TimeUtils.formatTimeForChat(v2TIMMessage.getTimestamp()));
                                // Non-text messages show a bracketed label instead of content;
                                // element types not listed leave the preview blank, as cleared
                                // above.
                                switch (v2TIMMessage.getElemType()) {
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                        tvTopMessage.setText(v2TIMMessage.getTextElem().getText());
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                        tvTopMessage.setText("[其他消息]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                        tvTopMessage.setText("[图片]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                        tvTopMessage.setText("[语音]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                                        tvTopMessage.setText("[视频]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                                        tvTopMessage.setText("[文件]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                                        tvTopMessage.setText("[定位]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                                        tvTopMessage.setText("[表情]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                                        tvTopMessage.setText("[群提示]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                                        tvTopMessage.setText("[聊天记录]");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e(code + "消息异常：" + desc);
                        }
                    });

                    CircleImageView ivHeader = holder.getView(R.id.iv_header);
                    TextView tvPatientSex = holder.getView(R.id.tv_patient_sex);
                    TextView tvPatientAge = holder.getView(R.id.tv_patient_age);
                    TextView tvPatientName = holder.getView(R.id.tv_patient_name);
                    TextView tvType = holder.getView(R.id.tv_type);
                    View viewBottom = holder.getView(R.id.view_bottom);
                    // The avatar is the male drawable only when the sex name is exactly "男"; any
                    // other value, null included, gets the female one.
                    Glide.with(getActivity())
                            .load("男".equals(rowsBean.getSexName()) ? R.drawable.session_item_head_man : R.drawable.session_item_head_woman)
                            .into(ivHeader);
                    tvPatientSex.setText(rowsBean.getSexName());
                    // An age of 0 shows "--岁"; for example, 35 shows "35岁".
                    tvPatientAge.setText(rowsBean.getPatientAge() == 0 ? "--岁" : rowsBean.getPatientAge() + "岁");
                    tvPatientName.setText(TextUtils.isEmpty(rowsBean.getPatientName()) ? "未知" : rowsBean.getPatientName());

                    // Type ids map to labels; 4 and any unlisted id fall to the default label
                    // "咨询问诊".
                    switch (rowsBean.getConsultationTypeId()) {
                        case 1:
                            tvType.setText("图文问诊");
                            break;
                        case 2:
                            tvType.setText("视频问诊");
                            break;
                        case 3:
                            tvType.setText("团队问诊");
                            break;
                        case 5:
                            tvType.setText("体检报告解读");
                            break;
                        case 6:
                            tvType.setText("极速问诊");
                            break;
                        case 7:
                            tvType.setText("体检咨询");
                            break;
                        case 8:
                            tvType.setText("肝健康专项");
                            break;
                        default:
                            tvType.setText("咨询问诊");
                            break;
                    }

                    // The divider is hidden on the last row only; since the position comes from
                    // mData, adding a page moves the hidden divider to the new last row.
                    viewBottom.setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            };


            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    try {
                        // Opens the chat by row id and patient name; a negative position, for
                        // example a view no longer bound, is ignored.
                        if (position >= 0) {
                            Intent intent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                            BMImageDiagnoseBean.RowsBean rowsBean = mData.get(position);
                            intent.putExtra("id", rowsBean.getId());
                            intent.putExtra("patientName", rowsBean.getPatientName());
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mLoadMoreWrapper = new LoadMoreWrapper<BMImageDiagnoseBean.RowsBean>(mCommonAdapter);
            // Inflated with the list as parent but not attached, so its layout params fit the list
            // while the wrapper places it.
            View loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvSession, false);
            mLoadMoreWrapper.setLoadMoreView(loadMoreView);
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvSession.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRlvSession.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvSession.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        // Closes the pull header whether the data came from a pull, a push or a visibility
        // refresh.
        if (mPtrLayout != null) {
            if (mPtrLayout.isRefreshing()) {
                mPtrLayout.refreshComplete();
            }
        }
    }


    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        if (mLoadMoreWrapper != null) {
            // Passes the presenter's flag to the wrapper, which decides whether the footer keeps
            // asking for pages.
            mLoadMoreWrapper.setLoadAll(isLoadAll);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMRefreshInfoEvent event) {
        // A refresh-info event reloads doctor info rather than the list.
        mPresenter.bm_getDoctorInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMNotificationExtras2Event event) {
        // A notification event goes through the same token and IM-status check as becoming
        // visible.
        onSupportVisible();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Nothing loads without a stored token; with one, a login status of 3 asks for doctor
        // info, and any other status refreshes the list directly.
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            // IM 未登录时先获取医生信息
            if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                mPresenter.bm_getDoctorInfo();
            } else {
                mPresenter.bm_onRefresh();
            }

        }
    }

    @Override
    public void bm_getUserSigByUserNoSuccess(String userSig) {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        // Goes on only with a named doctor in storage and while the login status is still 3, so a
        // second signature result after login does nothing.
        if (doctorInfo == null || TextUtils.isEmpty(doctorInfo.getName()) || V2TIMManager.getInstance().getLoginStatus() != 3) {
            return;
        }

        //登录
        TRTCCalling trtcCalling = TRTCCallingImpl.sharedInstance(getActivity());
        // The doctor number is the IM user id and userSig its signature; both the calling and the
        // meeting logins below use the same pair.
        trtcCalling.login(GenerateTestIMUserSig.SDKAPPID, doctorInfo.getDoctorNo(), userSig, new TRTCCalling.ActionCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast("登录腾讯组件失败，所有功能不可用[" + errCode + "]" + errMsg);
            }

            @Override
            public void onSuccess() {

                // The success callback can arrive after the fragment has left its activity, so
                // routing stops when there is no activity or intent.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().getIntent() == null) {
                    return;
                }

                initPush(getActivity().getIntent());
                // The login event is posted only after the calling login succeeds; a failed login
                // shows a toast and none of the push, alias or listener setup runs.
                EventBus.getDefault().post(new BMIMLoginSuccessEvent());
                //设置当前用户的ID为Alias
                JPushInterface.setAlias(getActivity(),
                        Integer.parseInt((System.currentTimeMillis() + "").substring(5)),
                        doctorInfo.getId() + "");
                LogUtils.d("JPush Alias：" + (JPushInterface.getRegistrationID(getActivity())));
                Timber.i("登录腾讯组件成功");
                // Listeners are installed only after a successful login, so list updates from new
                // messages start from this point.
                initIMListener();
            }
        });

        TRTCMeeting meeting = TRTCMeeting.sharedInstance(getActivity());
        // The meeting login runs alongside the calling login and does not wait for it; only on
        // code 0 is the doctor's name and avatar set as the meeting profile.
        meeting.login(GenerateTestIMUserSig.SDKAPPID, doctorInfo.getDoctorNo(), userSig, (code, desc) -> {
            if (code == 0) {
                meeting.setSelfProfile(doctorInfo.getName(), doctorInfo.getHeadImgUrl(), (code1, desc1) -> {
                    if (code1 != 0) {
                        ToastUtil.showToast("TRTCMeeting setSelfProfile failed" + "\n" + code1 + ":" + desc1);
                    }
                });
            } else {
                ToastUtil.showToast("TRTCMeeting login failed" + "\n" + code + ":" + desc);
            }
        });

        // The list reloads at once, while both logins are still pending.
        mPresenter.bm_onRefresh();
    }


    private void initIMListener() {
        TUIKit.addIMEventListener(currentIMEventListener);

        // Removing the old listener first keeps a repeated login from adding a second one and
        // handling each message twice.
        if (mSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
        }
        mSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                BMFragmentSession.this.onNewMessages(groupID);
            }


            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);

                // Invite messages are logged and skipped, so they never redraw a row or refresh
                // the list.
                if (MessageInfoUtil.isInviteMessage(customData)) {
                    LogUtils.d("消息列表新消息：" + new String(customData));
                    return;
                }
                BMFragmentSession.this.onNewMessages(groupID);
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both IM listeners added in initIMListener, so callbacks stop once the view is
        // gone; the field is nulled so a later login starts fresh.
        TUIKit.removeIMEventListener(currentIMEventListener);
        if (mSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
            mSimpleMsgListener = null;
        }
    }

    private void reLogin() {
        // Clears the stored user, sets the firstLogin flag to false, and removes the push alias
        // using a new sequence number built as in the login path.
        mUserStorage.logout();
        MMKV.defaultMMKV().putBoolean("firstLogin", false);
        JPushInterface.deleteAlias(getContext(), Integer.parseInt((System.currentTimeMillis() + "").substring(5)));
        ToastUtil.showToast("用户已在其他设备上登录。");
        // Opens the login screen from this fragment; the current activity is not finished here.
        startActivity(new Intent(getActivity(), BMLoginActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // Driven by the wrapper's footer; the presenter replies through bm_onRefreshCompleted with
        // isRefresh false and then bm_onLoadCompleted.
        mPresenter.bm_onLoadMore();
    }


    @Override
    public void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean rowsBean, int type) {
        // The whole row is passed as "rowsBean"; type ids 1 to 4 are copied into "type", and any
        // other id starts the screen with no "type" extra.
        Intent intent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        if (rowsBean.getConsultationTypeId() == 1) {//表示为图文问诊
            intent.putExtra("type", 1);
        } else if (rowsBean.getConsultationTypeId() == 2) {//表示为视频问诊
            intent.putExtra("type", 2);
        } else if (rowsBean.getConsultationTypeId() == 3) {//表示为团队问诊
            intent.putExtra("type", 3);
        } else if (rowsBean.getConsultationTypeId() == 4) {
            intent.putExtra("type", 4);
        }
        startActivity(intent);
    }

    @Override
    public void bm_setDiagnoseCount(BMDiagnoseCountBean bmDiagnoseCountBean) {
        //设置图文问诊和视频问诊的个数
        if (bmDiagnoseCountBean.getWaitList() > 0) {
            mTvWaitNum.setVisibility(View.VISIBLE);
            mTvWaitNum.setText(String.valueOf(bmDiagnoseCountBean.getWaitList()));
            EventBus.getDefault().post(new BMWaitTipDotEvent(true));
        } else {
            mTvWaitNum.setVisibility(View.INVISIBLE);
            mTvWaitNum.setText("");
            EventBus.getDefault().post(new BMWaitTipDotEvent(false));
        }

        // The video count only updates its own badge and posts no dot event.
        if (bmDiagnoseCountBean.getSpList() > 0) {
            mTvVideoNum.setVisibility(View.VISIBLE);
            mTvVideoNum.setText(String.valueOf(bmDiagnoseCountBean.getSpList()));
        } else {
            mTvVideoNum.setVisibility(View.INVISIBLE);
            mTvVideoNum.setText("");
        }
    }

    /**
     * A message for a listed group redraws just that row, and convert fetches its new unread count
     * and preview; an unknown group means a new chat, so the whole list reloads.
     */
    public void onNewMessages(String groupId) {
        for (int i = 0; i < mData.size(); i++) {
            // Only the first matching row is updated, and a row with a null group id would throw
            // here.
            if (mData.get(i).getGroupId().equals(groupId)) {
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyItemChanged(i);
                }
                return;
            }
        }
        mPresenter.bm_onRefresh();
    }

    private void initPush(Intent intent) {
        Log.i("initPush", "initPush:-------1 intent.getExtras:" + intent.getExtras());
        // Two push formats are read from the launch intent: an "ext" JSON extra carrying a group
        // id, then a notification payload in the data URI or the "JMessageExtra" extra.
        if (intent.getExtras() != null) {

            String extValue = "";
            if (IMFunc.isBrandXiaoMi()) {

            } else {
                extValue = intent.getExtras().getString("ext");
            }

            Log.i("initPush", "initPush:-------1 intent.extValue:" + extValue);

            if (!TextUtils.isEmpty(extValue)) {
                Log.i("initPush", "initPush:------- start 001");
                BMIMPushMessageFromWeb bmIMPushMessageFromWeb = BMJsonUtils.getGson().fromJson(extValue, BMIMPushMessageFromWeb.class);
                if (!TextUtils.isEmpty(bmIMPushMessageFromWeb.getGroupId())) {
                    Log.i("initPush", "initPush:------- start 002");
                    // The id is the part after the first underscore, for example "group_42" gives
                    // 42; the chat opens only when it differs from BMGraphicInquiryActivity.mId.
                    int defaultShowPage = Integer.parseInt(bmIMPushMessageFromWeb.getGroupId().split("_")[1]);
                    if (defaultShowPage != BMGraphicInquiryActivity.mId) {
                        Log.i("initPush", "initPush:------- start 003");
                        Intent rowIntent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                        // Only the id is set on the new row, so the chat screen gets a minimal row
                        // rather than a full one.
                        BMImageDiagnoseBean.RowsBean rowsBean = new BMImageDiagnoseBean.RowsBean();
                        rowsBean.setId(defaultShowPage);
                        rowIntent.putExtra("rowsBean", rowsBean);
                        startActivity(rowIntent);
                        Log.i("initPush", "initPush:------- start 003");
                    }
                }

            }
        }


        String jpushMessage = null;
        // The data URI wins; the "JMessageExtra" extra is read only when there is no URI text.
        if (intent.getData() != null) {
            jpushMessage = intent.getData().toString();
            Log.i("initPush", "initPush:-------2 intent.data:" + jpushMessage);
        }

        if (TextUtils.isEmpty(jpushMessage) && intent.getExtras() != null) {
            jpushMessage = intent.getExtras().getString("JMessageExtra");
        }

        if (TextUtils.isEmpty(jpushMessage)) {
            return;
        }

        // Parse errors and missing fields are caught and printed, so a bad payload never stops the
        // login success path that calls this.
        try {
            Log.i("initPush", "initPush:-------2 开始解析");
            BMJPushMessageExtra bmjPushMessageExtra = BMJsonUtils.getGson().fromJson(jpushMessage, BMJPushMessageExtra.class);
            BMJPushMessageExtra.NExtrasBean nExtras = bmjPushMessageExtra.getN_extras();
            if (nExtras != null) {
                Log.i("initPush", "initPush:-------2 n_extras not null");
                BMJPushMessageExtra.NExtrasBean.ExtraBeanBean extraBean = nExtras.getExtraBean();
                if (extraBean != null) {
                    Log.i("initPush", "initPush:-------2 extraBean not null");
                    jumpFromJPush(extraBean.getMsgType(), extraBean.getBussinessId());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jumpFromJPush(int msgType, Integer bussinessId) {
        // Message types 5 and 6 both fetch the consultation by its business id, and the result
        // opens the chat through bm_getConsultationInfoJpushSuccess; other types are ignored.
        if (msgType == 5) {
            Log.i("initPush", "initPush:-------2 msgType == 5");
            mPresenter.bm_getConsultationInfoJpush(bussinessId);
        } else if (msgType == 6) {
            mPresenter.bm_getConsultationInfoJpush(bussinessId);
        }
    }

}
