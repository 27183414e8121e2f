/*
 * Hosts the assistant's two-tab main screen. It builds its injection component, attaches the
 * presenter, loads or restores two root fragments in the frame layout and switches between them
 * from the two bottom tabs. While the screen is alive it listens for incoming IM messages and
 * turns custom invite messages into an EventBus event tagged with which inquiry or meeting screen
 * is open. onDestroy removes that listener, detaches the presenter and logs out of calling. The
 * presenter used in bm_initUiAndListener is only set once bm_initInjector has injected it. The
 * back key uses press-twice-to-exit.
 */
package com.talnozo.doctor.ui.assistant.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMIMInviteMessage;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.eventbus.BMInviteConfirmChatGroupEvent;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.model.TRTCCalling;
import com.talnozo.doctor.model.impl.TRTCCallingImpl;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseMainFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMAssistantFirstFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.mine.BMAssistantSecondFragment;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.ConsultationInvitationActivity;
import com.talnozo.doctor.util.BMAppManager;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 主页
 */
public class BMAssistantMainActivity extends BaseActivity implements
        BMAssistantMainContract.View, HasComponent<BMAssistantMainComponent>,
        View.OnClickListener, BaseMainFragment.OnBackToFirstListener {
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.home_imag)
    ImageView homeImag;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.me_imag)
    ImageView meImag;
    @BindView(R.id.me)
    LinearLayout me;
    @BindView(R.id.linear)
    LinearLayout linear;
    @Inject
    BMAssistantMainPresenter mPresenter;
    private BMAssistantMainComponent mainComponent;
    /**
     * Root fragments indexed by FIRST and SECOND. They are filled once in bm_initUiAndListener,
     * either new or restored, and read by onClick to show one and hide the other.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, since the current time is far more than 1500 ms past zero.
     */
    private long exitTime = 0;
    public static final int FIRST = 0;
    public static final int SECOND = 1;


    @Override
    public int bm_initContentView() {
        return R.layout.activity_assistant_main;
    }

    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Returns null until bm_initInjector has built the component.
     */
    public BMAssistantMainComponent getComponent() {
        return mainComponent;
    }

    @Override
    protected void bm_initInjector() {
        // The builder only null-checks the activity and module arguments; the presenter's
        // dependencies come from the application component.
        mainComponent = DaggerBMAssistantMainComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .bMAssistantMainModule(new BMAssistantMainModule(this))
                .build();
        // Fills mPresenter and the base activity's storage fields; none of them is usable before
        // this call.
        mainComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view must be attached before any request below, because the presenter's callbacks
        // call into it.
        mPresenter.attachView(this);
        // Removed again in onDestroy. The listener is an inner object, so it keeps this activity
        // reachable while it is registered.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(cV2TIMSimpleMsgListener);
        home.setSelected(true);
        home.setOnClickListener(this);
        me.setOnClickListener(this);
        // A non-null result means the fragment manager restored the fragments after recreation, so
        // they are reused instead of adding a second set on top.
        SupportFragment fragment_one = findFragment(BMAssistantFirstFragment.class);
        if (fragment_one == null) {
            mFragments[FIRST] = BMAssistantFirstFragment.newInstance();
            mFragments[SECOND] = BMAssistantSecondFragment.newInstance();
            // FIRST is shown at start, matching home being selected above; the other root is added
            // hidden.
            loadMultipleRootFragment(R.id.frame_layout, FIRST,
                    mFragments[FIRST], mFragments[SECOND]);
        } else {
            mFragments[FIRST] = fragment_one;
            mFragments[SECOND] = findFragment(BMAssistantSecondFragment.class);
        }
        // Comparing from the literal side keeps a missing extra (null) from throwing. Assistant
        // info is fetched only after a login launch.
        if ("login".equals(getIntent().getStringExtra("type"))) {
            mPresenter.bm_getAssistantInfo();
        }
        // Config is requested on every start, whether or not it is a login launch.
        mPresenter.bm_getAppConfigInfo();
        MyApplication.getMyApplication().initSDK();
    }

    private final V2TIMAdvancedMsgListener cV2TIMSimpleMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            super.onRecvMessageRevoked(msgID);
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            super.onRecvNewMessage(v2TIMMessage);
            LogUtils.d("邀请消息+++1");
            // Typing indicators and ignored-dialing signals also arrive as custom elements, so
            // they are filtered out before the invite check.
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                LogUtils.d("邀请消息+++2");
                if (MessageInfoUtil.isTyping(v2TIMMessage.getCustomElem().getData())) {
                    return;
                }
                if (MessageInfoUtil.isOnlineIgnoredDialing(v2TIMMessage.getCustomElem().getData())) {
                    return;
                }
                if (MessageInfoUtil.isInviteMessage(v2TIMMessage.getCustomElem().getData())) {
                    try {
                        LogUtils.d("接收到自定义消息--开始解析==" + new String(v2TIMMessage.getCustomElem().getData()));
                        // The payload bytes are decoded with the platform default charset and
                        // parsed with Gson. A malformed payload, or a null result failing at
                        // toString, lands in the catch below, which only logs.
                        BMIMInviteMessage inviteMessage = BMJsonUtils.getGson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), BMIMInviteMessage.class);
                        LogUtils.d("接收到自定义消息：" + inviteMessage.toString());
                        // 2: meeting in front, 0: inquiry chat in front, 1: inquiry chat in back stack, -1: none
                        int activityType = -1;
                        // The first match wins. For example, with the meeting screen on top the
                        // type is 2 even if an inquiry chat is also in the stack.
                        if (BMAppManager.getAppManager().bm_currentActivityName().equals("MeetingMainActivity")) {
                            activityType = 2;
                        } else if (BMAppManager.getAppManager().bm_currentActivityName().equals("BMGraphicInquiryActivity")) {
                            activityType = 0;
                        } else if (BMAppManager.getAppManager().isActivityInTaskStack(BMGraphicInquiryActivity.class) && !BMAppManager.getAppManager().bm_currentActivityName().equals("BMGraphicInquiryActivity")) {
                            activityType = 1;
                        }
                        // Nothing is posted when no listed screen is open or when an invitation
                        // screen is already in the stack. The subscriber receives the message
                        // re-serialized as JSON with activityType filled in.
                        if ((activityType != -1) && !(BMAppManager.getAppManager().isActivityInTaskStack(ConsultationInvitationActivity.class))) {
                            inviteMessage.setActivityType(activityType);
                            EventBus.getDefault().post(new BMInviteConfirmChatGroupEvent(BMJsonUtils.getGson().toJson(inviteMessage)));
                        }
                    } catch (Exception e) {
                        LogUtils.d("接收到自定义消息：解析失败" + e.getMessage());
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                home.setSelected(true);
                me.setSelected(false);
                // The selected state drives the tab look. showHideFragment takes the fragment to
                // show first and the one to hide second.
                showHideFragment(mFragments[FIRST], mFragments[SECOND]);
                break;
            case R.id.me:
                me.setSelected(true);
                home.setSelected(false);
                showHideFragment(mFragments[SECOND], mFragments[FIRST]);
                break;
        }
    }

    @Override
    public void onBackToFirstFragment() {

    }

    /**
     * Left empty because the presenter has already stored the bean in user storage before calling
     * this.
     */
    @Override
    public void bm_onAssistantInfoBack(BMHisAssistantBean bmHisAssistantBean) {

    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's subscriptions, so no response is delivered to this
        // destroyed view.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        // Mirrors the add in bm_initUiAndListener. Without it the SDK would keep this activity and
        // keep posting invite events.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(cV2TIMSimpleMsgListener);
        // The logout result is only logged; destroy goes on without waiting for it.
        TRTCCallingImpl.sharedInstance(this).logout(new TRTCCalling.ActionCallBack() {
            @Override
            public void onError(int code, String msg) {
                Timber.i("onError code");
            }

            @Override
            public void onSuccess() {
                Timber.i("onSuccess code");
            }
        });
        TRTCMeeting.destroySharedInstance();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11000
            // (1000 ms later) exits, while a press at 12000 (2000 ms later) shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            // Back never reaches super, so the default back handling does not run in either
            // branch.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
