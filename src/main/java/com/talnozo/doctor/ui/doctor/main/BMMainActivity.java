/*
 * Hosts the doctor app's four-tab main screen and acts as the hub for push and IM notifications.
 * Setup injects the presenter through the Dagger component, then loads or restores one root
 * fragment per tab into a single container. It also registers an IM message listener and routes
 * any push payload in the launch intent; onNewIntent repeats that routing for later intents. Tab
 * switches go through changeMainPage, which checks login and approval state before showing the
 * second and third tabs. EventBus subscribers switch tabs, drive the unread dot from two shared
 * flags and forward push extras, while presenter callbacks open consultations, post notifications
 * or show the update dialog.
 */
package com.talnozo.doctor.ui.doctor.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMIMInviteMessage;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushMessageExtra;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMAliasOperatorEvent;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.eventbus.BMInviteConfirmChatGroupEvent;
import com.talnozo.doctor.eventbus.BMMessageTipDotEvent;
import com.talnozo.doctor.eventbus.BMNotificationExtras2Event;
import com.talnozo.doctor.eventbus.BMNotificationExtrasEvent;
import com.talnozo.doctor.eventbus.BMRecordRefreshEvent;
import com.talnozo.doctor.eventbus.BMSwitchEvent;
import com.talnozo.doctor.eventbus.BMWaitTipDotEvent;
import com.talnozo.doctor.eventbus.MainViewPageChangeEvent;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.model.TRTCCalling;
import com.talnozo.doctor.model.impl.TRTCCallingImpl;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseMainFragment;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMAgreementTipsDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMPhysicianCertificationDialog;
import com.talnozo.doctor.ui.doctor.dialog.UpdateDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.ConsultationInvitationActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMHomeMainFragment;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMMailMainFragment;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMSecondFragment;
import com.talnozo.doctor.ui.doctor.main.fragment.session.BMSessionMainFragment;
import com.talnozo.doctor.ui.doctor.messagecenter.BMMessageCenterActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;
import com.talnozo.doctor.util.BMAppManager;
import com.talnozo.doctor.util.BMDoubleUtil;
import com.talnozo.doctor.util.BMSPUtil;
import com.talnozo.doctor.util.IMFunc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BMMainActivity extends BaseActivity implements BMMainContract.View,
        HasComponent<BMMainComponent>, View.OnClickListener, BaseMainFragment.OnBackToFirstListener {

    /**
     * Indexes shared by mFragments and tabMenu. changeMainPage uses one index for both, so the
     * fragments and the tab views must be stored in this same order.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;
    private BMMainComponent mMainComponent;

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_tab_main)
    TextView mTvTabMain;
    @BindView(R.id.tv_tab_session)
    TextView mTvTabSession;
    @BindView(R.id.tv_tab_mail)
    TextView mTvTabMail;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Inject
    BMMainPresenter mPresenter;
    @Inject
    BMSPUtil mSPUtil;
    @BindView(R.id.v_dot)
    View mVDot;

    private List<TextView> tabMenu = new ArrayList<>();

    @Inject
    BMUserStorage mUserStorage;

    /**
     * One fragment per tab, filled in bm_initUiAndListener either with new instances or with those
     * the fragment manager restored; lastFragment points at the one currently shown.
     */
    private final SupportFragment[] mFragments = new SupportFragment[4];

    @Override
    public void bm_setStatusBar() {
        // Makes the status bar transparent with dark icons; init applies the chained settings, so
        // it has to stay last in the chain.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void bm_initInjector() {
        // bm_inject fills the @Inject fields, so mPresenter, mSPUtil and mUserStorage stay null
        // until this has run; getComponent hands the same component to the fragments.
        mMainComponent = DaggerBMMainComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .bMMainModule(new BMMainModule(this))
                .build();
        mMainComponent.bm_inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push tapped while this activity already exists arrives here instead of through a new
        // creation, so the new intent is routed again; getIntent is not replaced, so enterType
        // keeps its launch value.
        bm_initPush(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a newer version can show the update dialog
        // each time through onAppNewVersionSuccess.
        mPresenter.bm_getAppConfigInfo();
        mPresenter.bm_getAppNewVersion();

        updateIMState();
    }


    /**
     * Two independent sources for the one red dot, unread IM messages and waiting items;
     * controlShowDot shows the dot while either flag is true.
     */
    private boolean showMsgTip = false;
    private boolean showWaitTip = false;

    /**
     * Asks the IM SDK for the total unread count asynchronously and reports it only as a dot
     * event: 3 unread posts true, 0 posts false, and an error posts nothing, so the dot keeps its
     * last state. When IM is not logged in, both flags are cleared through their events.
     */
    public void updateIMState() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //已登录
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    Log.d("未读", "消息数：" + aLong);
                    if (aLong > 0) {
                        EventBus.getDefault().post(new BMMessageTipDotEvent(true));
                    } else {
                        EventBus.getDefault().post(new BMMessageTipDotEvent(false));
                    }

                }

                @Override
                public void onError(int i, String s) {
                }
            });
        } else {
            //未登录
            EventBus.getDefault().post(new BMMessageTipDotEvent(false));
            EventBus.getDefault().post(new BMWaitTipDotEvent(false));
        }
    }

    @Override
    protected void bm_initUiAndListener() {
        // The listener is a final field so the same instance can be removed in onDestroy.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(cV2TIMSimpleMsgListener);

        // The view must be attached before the presenter call below for the login entry case.
        mPresenter.attachView(this);
        mTvTabMain.setSelected(true);
        mTvTabMain.setOnClickListener(this);
        mTvTabSession.setOnClickListener(this);
        mTvTabMail.setOnClickListener(this);
        mTvTabMine.setOnClickListener(this);

        // Home starts as the shown page, matching the selected mTvTabMain above.
        lastFragment = FIRST;
        // When the home fragment already exists, the fragment manager has restored the set (for
        // example after recreation), so the existing instances are looked up instead of being
        // added a second time.
        SupportFragment firstFragment = findFragment(BMHomeMainFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = BMHomeMainFragment.newInstance();
            mFragments[SECOND] = BMSessionMainFragment.newInstance();
            mFragments[THREE] = BMMailMainFragment.newInstance();
            mFragments[FOUR] = BMSecondFragment.newInstance();

            // All four are added to frame_layout at once, with the FIRST one shown and the rest
            // hidden, so tab switches only show and hide fragments.
            loadMultipleRootFragment(R.id.frame_layout, FIRST, mFragments[FIRST],
                    mFragments[SECOND], mFragments[THREE], mFragments[FOUR]);
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(BMSessionMainFragment.class);
            mFragments[THREE] = findFragment(BMMailMainFragment.class);
            mFragments[FOUR] = findFragment(BMSecondFragment.class);
        }
        // Clearing first keeps the list at four entries if setup runs again; the order must follow
        // FIRST to FOUR.
        tabMenu.clear();
        tabMenu.add(mTvTabMain);
        tabMenu.add(mTvTabSession);
        tabMenu.add(mTvTabMail);
        tabMenu.add(mTvTabMine);

        bm_initPush(getIntent());
        bm_showAgreementDialog();
        // A "type" extra of "login" marks entry straight after login and triggers a doctor info
        // fetch; this screen's success callback does nothing with the result.
        enterType = getIntent().getStringExtra("type");
        if ("login".equals(enterType)) {//首次登录
            mPresenter.bm_getDoctorInfo();
        }
        // Resets the launcher badge count to 0 when the main screen is set up.
        JPushInterface.setBadgeNumber(getViewContext().getApplicationContext(), 0);
    }

    private String enterType;

    /**
     * Consent gate. Until "notFirstLogin" is stored, data collection stays switched off and a
     * dialog is shown that cannot be cancelled or dismissed by an outside touch. Declining keeps
     * collection off and closes the activity; accepting turns it on, stores the flag and
     * initializes the SDKs. On every later launch collection is enabled and the SDKs are
     * initialized straight away, so SDK setup only happens after consent.
     */
    private void bm_showAgreementDialog() {
        if (!MMKV.defaultMMKV().getBoolean("notFirstLogin", false)) {
            JCollectionAuth.setAuth(this.getViewContext().getApplicationContext(), false);
            BMAgreementTipsDialog dialog = new BMAgreementTipsDialog(getViewContext(), R.style.dialog_physician_certification);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            //隐藏导航栏
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Whenever the system bars change, the immersive full-screen flags are applied again,
            // so the navigation bar stays hidden while the dialog is open.
            dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                //系统栏状态变化后重新进入沉浸式全屏
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            });
            dialog.setOnItemClickListener(new BMAgreementTipsDialog.ItemClickListener() {
                @Override
                public void bm_cancel() {
                    JCollectionAuth.setAuth(getViewContext().getApplicationContext(), false);
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void bm_choose() {
                    JCollectionAuth.setAuth(getViewContext().getApplicationContext(), true);
                    dialog.dismiss();
                    MMKV.defaultMMKV().putBoolean("notFirstLogin", true);
                    MyApplication.getMyApplication().initSDK();
                }
            });
            dialog.show();
        } else {
            JCollectionAuth.setAuth(this.getViewContext().getApplicationContext(), true);
            MyApplication.getMyApplication().initSDK();
        }

    }

    /**
     * Takes the push payload from the intent's data URI and falls back to the "JMessageExtra"
     * extra. An empty payload returns at once, which also skips the diagnostic log below.
     * Otherwise the JSON is parsed, and the jump only happens when both n_extras and its extraBean
     * are present; parse failures are caught and printed, so a malformed payload does not stop
     * startup.
     */
    private void bm_initPush(Intent intent) {
        String data = null;
        if (intent.getData() != null) {
            data = intent.getData().toString();
            Log.i("initPush", "initPush:-------2 " + "intent.data:" + data);
        }
        if (TextUtils.isEmpty(data)) {
            if (intent.getExtras() != null) {
                data = intent.getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) return;
        //推送数据中 N_extras 的 extraBean 携带跳转所需的消息类型和业务 id
        try {
            Log.i("initPush", "initPush:-------2 开始解析");
            BMJPushMessageExtra bmJPushMessageExtra = BMJsonUtils.getGson().fromJson(data, BMJPushMessageExtra.class);
            BMJPushMessageExtra.NExtrasBean n_extras = bmJPushMessageExtra.getN_extras();
            if (n_extras != null) {
                Log.i("initPush", "initPush:-------2 n_extras not null");
                BMJPushMessageExtra.NExtrasBean.ExtraBeanBean extraBeanBean = n_extras.getExtraBean();
                if (extraBeanBean != null) {
                    Log.i("initPush", "initPush:-------2 extraBean not null");
                    int msgType = extraBeanBean.getMsgType();
                    Integer bussinessId = extraBeanBean.getBussinessId();
                    bm_jumpFromJPush(msgType, bussinessId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logging only; it runs whether parsing succeeded or failed.
        bm_testPushLog(intent);

    }

    /**
     * Diagnostic logging of the extras and their keys; it changes no state.
     */
    private void bm_testPushLog(Intent intent) {
        Log.i("initPush", "initPush:-------2 " + "intent.getExtras:" + intent.getExtras());
        if (intent.getExtras() != null) {
            Log.i("initPush", "initPush:-------2 " + "intent.getExtras:" + intent.getExtras());
            for (String strings : intent.getExtras().keySet()) {
                Log.i("initPush", "initPush:-------2 " + "intent.getExtras:" + "strings:" + strings);
            }
            String jMessageExtra = intent.getExtras().getString("JMessageExtra");
            Log.i("initPush", "initPush:-------2 " + "intent " + "jMessageExtra:" + jMessageExtra);
            if (jMessageExtra != null) {
                Log.i("initPush", "initPush:-------3");
                Log.i("initPush", "jMessageExtra:" + jMessageExtra);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEvent(BMSwitchEvent event) {
        // The subscriber already runs on the main thread, and runOnUiThread then executes the
        // block immediately. Unlike changeMainPage, this switch skips the login check and the
        // unread refresh.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    // The "change" switch selects the tab at index FOUR. This is the fourth entry
                    // in tabMenu, and the selection is drawn on the Mine tab view. The other
                    // tabs' selections are cleared.
                    if (event.getType().equals("change")) {
                        mTvTabMine.setSelected(true);
                        mTvTabMain.setSelected(false);
                        mTvTabSession.setSelected(false);
                        mTvTabMail.setSelected(false);
                        // Fragments are swapped only on a real change; lastFragment then records
                        // the new page.
                        if (lastFragment != FOUR) {
                            showHideFragment(mFragments[FOUR], mFragments[lastFragment]);
                            lastFragment = FOUR;
                        }
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMChangeEvent event) {
        if (event != null) {
            // Only change type 2 reloads the doctor info; other values are ignored.
            if (event.getChangeType() == 2) {
                mPresenter.bm_getDoctorInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDot(BMMessageTipDotEvent event) {
        if (event != null) {

            // Each overload updates only its own flag, so the other source's state is kept when
            // the dot is recomputed.
            showMsgTip = event.showTip;
            controlShowDot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDot(BMWaitTipDotEvent event) {
        if (event != null) {
            showWaitTip = event.showTip;
            controlShowDot();
        }
    }

    private void controlShowDot() {
        if (!showMsgTip && !showWaitTip) {
            // INVISIBLE rather than GONE keeps the dot's layout space, so the tab bar does not
            // move when it toggles.
            mVDot.setVisibility(View.INVISIBLE);
        } else {
            mVDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BMMainComponent getComponent() {
        return mMainComponent;
    }

    @Override
    public void bm_getDoctorInfoSuccess(BMHisDoctorBean bean) {
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: remove from the app manager stack, detach the presenter, drop the IM
        // listener, then log out of the calling singleton (whose callbacks only log) and destroy
        // the shared meeting instance.
        BMAppManager.getAppManager().bm_finishActivity(this);
        mPresenter.detachView();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(cV2TIMSimpleMsgListener);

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
    public void onBackToFirstFragment() {

    }

    @Override
    public void onClick(View v) {
        // The home tab also posts BMRecordRefreshEvent when logged in, even if home is already
        // shown. Session and mail share one case, and the view id picks the index: tv_tab_session
        // goes to SECOND and tv_tab_mail goes to THREE.
        switch (v.getId()) {
            case R.id.tv_tab_main:
                changeMainPage(FIRST);
                if (mUserStorage.isLogin()) {
                    EventBus.getDefault().post(new BMRecordRefreshEvent());
                }
                break;
            case R.id.tv_tab_mail:
            case R.id.tv_tab_session:
                changeMainPage(v.getId() == R.id.tv_tab_session ? SECOND : THREE);
                break;
            case R.id.tv_tab_mine:
                changeMainPage(FOUR);
                break;
            default:
                break;
        }
    }

    /**
     * Index of the fragment currently shown; set to FIRST during setup.
     */
    private int lastFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMAliasOperatorEvent event) {
        // One-shot step: while "firstLogin" is true, the presenter sends the new-doctor push
        // record, and clearing the flag keeps later alias events from repeating it.
        boolean first = MMKV.defaultMMKV().getBoolean("firstLogin", false);
        if (first) {
            mPresenter.jpushSysMsgRecordPushNewDoctor();
            MMKV.defaultMMKV().putBoolean("firstLogin", false);
        }

    }

    /**
     * Expects a page from 0 to 3. SECOND and THREE are checked by eachHandle first, and a true
     * result returns with the selection unchanged. Otherwise the unread state is refreshed, only
     * the page's tab is marked selected, and the fragments are swapped. Example: from FIRST to
     * FOUR, tab 3 is selected, mFragments[3] is shown, mFragments[0] is hidden, and lastFragment
     * becomes 3.
     */
    public void changeMainPage(int page) {
        if (page == SECOND || page == THREE) {
            if (eachHandle()) {
                return;
            }
        }
        updateIMState();
        for (int i = 0; i < tabMenu.size(); i++) {
            tabMenu.get(i).setSelected(false);
            if (i == page) {
                tabMenu.get(i).setSelected(true);
            }

        }
        if (lastFragment != page) {
            showHideFragment(mFragments[page], mFragments[lastFragment]);
            lastFragment = page;
        }
    }

    /**
     * Returns true when the switch must be blocked. With no token it opens login. Approval state 0
     * or 3 shows the certification dialog, and state 1 shows the under-review toast. Any other
     * state, or no stored doctor info, lets the switch go ahead; for example, a token with state 2
     * returns false.
     */
    private boolean eachHandle() {
        String token = mUserStorage.getToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getViewContext(), BMLoginActivity.class);
            startActivity(intent);
            return true;
        }
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        if (doctorInfo != null) {
            if (doctorInfo.getApprovalState() == 0 || doctorInfo.getApprovalState() == 3) {
                showPhysicianCertificationDialog(doctorInfo.getApprovalState());
                return true;
            } else if (doctorInfo.getApprovalState() == 1) {
                ToastUtil.showToast("您提交的资质认证材料，正在审核中，请耐心等待。");
                return true;
            }
        }
        return false;
    }

    public void showPhysicianCertificationDialog(int approvalState) {
        BMPhysicianCertificationDialog dialog = new BMPhysicianCertificationDialog(getViewContext(), R.style.MyDialog);
        // The dialog's choice maps to authenticationType: 0 gives 1, 1 gives 2, and anything else
        // gives 3. State 3 also adds isShow, the same extra that push type 3 sets. The dialog is
        // cancelled after the activity starts.
        dialog.setListener(type -> {
            Intent intent = new Intent(getViewContext(), BMAuthorityOneActivity.class);
            if (approvalState == 3) {
                intent.putExtra("isShow", true);
            }
            if (type == 0) {
                intent.putExtra("authenticationType", 1);
            } else if (type == 1) {
                intent.putExtra("authenticationType", 2);
            } else {
                intent.putExtra("authenticationType", 3);
            }
            startActivity(intent);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Typing and ignored-dialing custom messages are dropped, and invite messages are parsed and
     * forwarded, then return. Other custom messages and all non-custom messages fall through to
     * the group notification path.
     */
    private final V2TIMAdvancedMsgListener cV2TIMSimpleMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            super.onRecvNewMessage(v2TIMMessage);
            LogUtils.d("邀请消息+++1");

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
                        BMIMInviteMessage imInviteMessage = BMJsonUtils.getGson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), BMIMInviteMessage.class);
                        LogUtils.d("接收到自定义消息：" + imInviteMessage.toString());
                        // activityType comes from the current screen: the meeting screen keeps 2,
                        // the chat in the foreground gives 0, and the chat in the stack but not in
                        // front gives 1. Any other case gives -1 and is dropped. The invite is
                        // only posted when no ConsultationInvitationActivity is already in the
                        // stack, so one invitation screen is not stacked on another.
                        int activityType = 2;

                        if (BMAppManager.getAppManager().bm_currentActivityName().equals("MeetingMainActivity")) {
                            // 会议界面中保持类型 2
                        } else if (BMAppManager.getAppManager().bm_currentActivityName().equals("BMGraphicInquiryActivity")) {
                            activityType = 0;
                        } else if (BMAppManager.getAppManager().isActivityInTaskStack(BMGraphicInquiryActivity.class) && !BMAppManager.getAppManager().bm_currentActivityName().equals("BMGraphicInquiryActivity")) {
                            activityType = 1;
                        } else {
                            activityType = -1;
                        }
                        if (activityType != -1) {
                            if (!BMAppManager.getAppManager().isActivityInTaskStack(ConsultationInvitationActivity.class)) {
                                imInviteMessage.setActivityType(activityType);
                                EventBus.getDefault().post(new BMInviteConfirmChatGroupEvent(BMJsonUtils.getGson().toJson(imInviteMessage)));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("接收到自定义消息：解析失败" + e.getMessage());
                    }
                    // An invite message ends here whether parsing succeeded or not, so it never
                    // produces a chat notification.
                    return;
                }


            }

            // The consultation id is taken from the group ID. "abc_123" splits into two parts and
            // gives 123. "123" has no underscore, so split[1] throws and the whole ID is parsed as
            // 123. Messages with no group ID return without a notification.
            int mId;
            try {
                String groupID = v2TIMMessage.getGroupID();
                if (groupID == null) {
                    return;
                }
                String[] split = groupID.split("_");
                mId = Integer.parseInt(split[1]);
            } catch (ArrayIndexOutOfBoundsException e) {
                mId = Integer.parseInt(v2TIMMessage.getGroupID());
            }
            String title = v2TIMMessage.getOfflinePushInfo().getTitle();
            String desc = v2TIMMessage.getOfflinePushInfo().getDesc();


            // A notification needs a non-empty offline push title and description, and a
            // description other than the custom-message placeholder text.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc) && !desc.equals("[自定义消息]")) {


                // No notification for the consultation whose id BMGraphicInquiryActivity.mId
                // holds; the unread refresh below still runs for it.
                if (mId != BMGraphicInquiryActivity.mId) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(BMMainActivity.this, "chat");
                    Intent intent = new Intent(BMMainActivity.this, BMGraphicInquiryActivity.class);
                    BMImageDiagnoseBean.RowsBean bean = new BMImageDiagnoseBean.RowsBean();
                    bean.setId(mId);
                    intent.putExtra("rowsBean", bean);
                    // Request code 0 with FLAG_UPDATE_CURRENT and notification id 1 mean each new
                    // notification replaces the previous one and its extras, so only the latest
                    // consultation can be opened from it.
                    PendingIntent contentIntent = PendingIntent.getActivity(BMMainActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder
                            .setContentTitle(title)
                            .setContentText(desc)
                            .setContentIntent(contentIntent)
                            .setTicker(title + ":" + desc)
                            .setWhen(System.currentTimeMillis())//设置通知时间
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(BMMainActivity.this.getResources(), R.mipmap.ic_launcher));
                    Notification notification = builder.build();
                    // AUTO_CANCEL removes the notification when it is tapped.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(1, notification);
                    // On devices where IMFunc reports that brand, reflection sets the vendor
                    // notification's message count to 0. Any failure, such as the field not
                    // existing, is caught and printed.
                    if (IMFunc.isBrandXiaoMi()) { // 小米离线厂商
                        // 将角标重置为0
                        try {
                            Field field = notification.getClass().getDeclaredField("extraNotification");
                            Object extraNotification = field.get(notification);
                            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                            method.invoke(extraNotification, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                updateIMState();

            }

        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> v2TIMMessageReceipts) {
            super.onRecvC2CReadReceipt(v2TIMMessageReceipts);
        }

        @Override
        public void onRecvMessageRevoked(String s) {
            super.onRecvMessageRevoked(s);
        }
    };

    /**
     * Routing by msgType: 1 opens certification, 2 opens work settings, 3 opens certification with
     * isShow, 4 opens the message center, and 7 opens prescriptions. Types 5 and 6 fetch the
     * consultation through the presenter while IM is logged in; otherwise they post
     * BMNotificationExtras2Event, and type 5 also refreshes the unread state. Other values do
     * nothing, and bussinessId is used only by types 5 and 6.
     */
    private void bm_jumpFromJPush(int msgType, Integer bussinessId) {
        Log.i("initPush", "jumpFromJPush:-------msgType == " + msgType);
        if (msgType == 1) {
            Intent intent = new Intent(getViewContext(), BMAuthorityOneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (msgType == 2) {
            Intent intent = new Intent(getViewContext(), BMWorkSettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (msgType == 3) {
            Intent intent = new Intent(getViewContext(), BMAuthorityOneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isShow", true);
            startActivity(intent);
        } else if (msgType == 4) {
            Intent intent = new Intent(getViewContext(), BMMessageCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (msgType == 5) {
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                //已登录
                mPresenter.bm_getConsultationInfoJpush(bussinessId);
            } else {
                //未登录
                EventBus.getDefault().post(new BMNotificationExtras2Event(msgType, bussinessId));
                updateIMState();
            }
        } else if (msgType == 6) {
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                //已登录
                mPresenter.bm_getConsultationInfoJpush(bussinessId);
            } else {
                //未登录
                EventBus.getDefault().post(new BMNotificationExtras2Event(msgType, bussinessId));
            }
        } else if (msgType == 7) {
            Intent intent = new Intent(getViewContext(), BMMyPrescriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean bean, int bussinessId) {
        final String content = "患者" + bean.getPatientName() + "给您发送了信息，请及时查看";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BMMainActivity.this, "chat");
        Intent intent = new Intent(BMMainActivity.this, BMGraphicInquiryActivity.class);
        BMImageDiagnoseBean.RowsBean bean1 = new BMImageDiagnoseBean.RowsBean();
        bean1.setId(bussinessId);
        intent.putExtra("rowsBean", bean1);
        PendingIntent contentIntent = PendingIntent.getActivity(BMMainActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder
                .setContentTitle("咨询消息提醒")
                .setContentText(content)
                .setTicker("咨询消息提醒:" + content)//收到信息后状态栏显示的文字信息
                .setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(1, notification);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMNotificationExtrasEvent event) {
        // Event extras go through the same router as intent payloads.
        runOnUiThread(() -> {
            bm_jumpFromJPush(event.getMsgType(), event.getBussinessId());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainViewPageChangeEvent event) {
        if (event != null) {
            // Tab changes from other screens pass through the same checks as tab clicks.
            changeMainPage(event.changePosition);
        }
    }


    @Override
    public void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean bean, int id) {
        Intent intent = new Intent(this, BMGraphicInquiryActivity.class);
        intent.putExtra("rowsBean", bean);
        if (bean.getConsultationTypeId() == 1) {
            intent.putExtra("type", 1);
        } else if (bean.getConsultationTypeId() == 2) {
            intent.putExtra("type", 2);
        } else if (bean.getConsultationTypeId() == 3) {
            intent.putExtra("type", 3);
        } else if (bean.getConsultationTypeId() == 4) {
            intent.putExtra("type", 4);
        }
        startActivity(intent);
    }

    @Override
    public void onAppNewVersionSuccess(AppUpdateInfoBean bean) {
        // The dialog only appears when BMDoubleUtil reports the server version as newer than the
        // installed version name. Update type "3" shows no dialog. A force flag of "Y" makes the
        // dialog forced and not cancelable, and the update button opens the download URL in a
        // browser through ACTION_VIEW.
        String nowVision = AppUtils.getAppVersionName();
        if (!BMDoubleUtil.isNewVersion(nowVision, bean.getVersion())) {
            return;
        }
        if (!bean.getUpdateType().equals("3")) {
            new UpdateDialog.Builder(this)
                    .setMessage(bean.getUpdateDescription())
                    .setDownUrl(bean.getUpdateUrl())
                    .setDownVersion(bean.getVersion())
                    .setDoUpdateClickListener((dialog, which) -> {
                        // 跳转到下载地址更新
                        Uri uri = Uri.parse(bean.getUpdateUrl());
                        //打开系统的网页浏览器
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    })
                    .setForce(bean.getWhetherForceUpdate().equals("Y"))
                    .setCancelable(!bean.getWhetherForceUpdate().equals("Y"))
                    .create()
                    .show();
        }

    }

    /**
     * Time of the last back press; starting at 0 makes the first press always show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是返回键,退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 1500 ms exit. Presses at t and t+1000 finish the activity and end
            // the process; presses at t and t+2000 show the hint again and restart the timer.
            // super is not called for the back key, so the default back handling is bypassed.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
