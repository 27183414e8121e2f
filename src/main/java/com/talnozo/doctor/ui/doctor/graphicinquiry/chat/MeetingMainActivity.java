/*
 * Runs a video consultation room on TRTCMeeting in one of two roles chosen from the local user id:
 * a doctor who publishes the camera and watches one remote participant, or an assistant (id prefix
 * AS) who watches doctor and patient and can switch between visible and hidden. Launch goes
 * through enterRoom, then the camera and microphone permission, then initView (extras, role,
 * views), initData (local member state and the seconds timer) and startCreateOrEnterMeeting.
 * Delegate callbacks route each remote user by id prefix into a fixed container. Assistant
 * presence travels through custom room messages and EventBus events. Confirmed exits pass through
 * onExit, which leaves the room and finishes.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.meeting.eventbus.AssistantEvent;
import com.tencent.liteav.meeting.eventbus.MessageEvent;
import com.tencent.liteav.meeting.model.MeetingView;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.model.TRTCMeetingDef;
import com.tencent.liteav.meeting.model.TRTCMeetingDelegate;
import com.tencent.liteav.meeting.ui.MeetingVideoView;
import com.tencent.liteav.meeting.ui.MemberEntity;
import com.tencent.liteav.meeting.ui.utils.StateBarUtils;
import com.tencent.liteav.meeting.ui.widget.base.ConfirmDialogFragment;
import com.tencent.liteav.meeting.ui.widget.feature.FeatureConfig;
import com.tencent.trtc.TRTCCloudDef;
import com.talnozo.doctor.R;
import com.talnozo.doctor.util.BMAppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the TRTCMeeting delegate, so room callbacks below arrive here once setDelegate(this)
 * runs in startCreateOrEnterMeeting, and stop after onDestroy clears it. The View.OnClickListener
 * interface is implemented with an empty onClick; each button gets its own listener in initView
 * instead.
 */
public class MeetingMainActivity extends AppCompatActivity implements TRTCMeetingDelegate, View.OnClickListener {
    private static final String TAG = MeetingMainActivity.class.getCanonicalName();

    /**
     * Extra keys written by enterRoom and read back in initView; both sides use these constants,
     * and any missing extra falls back to the default given in initView.
     */
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_AVATAR = "user_avatar";

    public static final String KEY_OPEN_CAMERA = "open_camera";
    public static final String KEY_OPEN_AUDIO = "open_audio";
    public static final String KEY_AUDIO_QUALITY = "audio_quality";
    public static final String KEY_VIDEO_QUALITY = "video_quality";
    /**
     * Assistant visibility, starting visible. The assistant flips it with the online button and
     * sends it to the room; on the doctor side it is overwritten from each received custom
     * message. In the microphone listener it only restricts assistants, because doctors pass that
     * check regardless.
     */
    private boolean mIsOnline = true;
    public static final String KEY_DOCTOR_NAME = "doctorName";
    public static final String KEY_PATIENT_NAME = "patientName";

    private FrameLayout    mFlSelfContainer;
    private FrameLayout    mFlOtherContainer;
    private TRTCMeeting    mTRTCMeeting;
    /**
     * Records which path createMeeting took: true after a successful create, false once the code
     * falls back to entering the room.
     */
    private boolean        isCreating                = false;
    /**
     * On a doctor device this is the local user's own camera entity built in initData; on an
     * assistant device it is null until a user id starting with DC enters, and it is set back to
     * null when that user leaves.
     */
    private MemberEntity   mDoctorSelfMemberEntity;
    private MeetingVideoView   mDoctorSelfMeetingVideoView;
    /**
     * The remote patient: any entering id that is not op_ or AS, and on assistant devices also not
     * DC. Rebuilt on each such entry and dropped on leave.
     */
    private MemberEntity   mDoctorPatientMemberEntity;
    private MeetingVideoView   mDoctorPatientMeetingVideoView;
    private AppCompatImageView mImgMicroControl;
    private AppCompatImageView mImgVoiceType;
    private AppCompatImageView mImgCameraControl;
    private AppCompatImageView mImgOnlineControl;
    private AppCompatImageView mImgVideoHangingUp;
    private AppCompatImageView mImgCameraSwitch;
    private TextView           mTvNobodyTip;
    private TextView           mTvNobodyTip2;
    private TextView           mTvNobodyTip3;
    private TextView           mTvVideoTime;
    private LinearLayout       mLlControlMenuRoot;
    private View               mVShowVideo;
    /**
     * Used as both the entity mute flag and the muteRemoteAudio argument for every remote doctor
     * or patient that enters; it is only assigned here, so remote audio starts unmuted.
     */
    private boolean            mIsUserEnterMuteAudio     = false;
    private int                mRoomId;
    private String             mUserId;
    private String             mUserName;
    private String             mUserAvatar;
    private String             mDoctorName;
    private String             mPatientName;
    private boolean            isFrontCamera             = true;
    private boolean            mOpenCamera;
    private boolean            mOpenAudio;
    private boolean            isUseSpeaker              = true;
    private int                mAudioQuality;
    private int                mVideoQuality;
    /**
     * True while a screen capture runs; changeResolution returns early during that time so the
     * capture's encoder settings are not replaced by camera settings.
     */
    private boolean            isScreenCapture;
    private View               mFloatingWindow;
    /**
     * Fixed once in initView from the local user id prefix AS. A boxed Boolean unboxed in each
     * condition; it is assigned before anything reads it because initView runs first in the
     * permission callback.
     */
    private Boolean            isAssistant  = false;
    private ConstraintLayout clTypeThree;
    private FrameLayout flTypeTwo;
    private FrameLayout mFlContainerLeft;
    private FrameLayout mFlAssistantSelf;
    private FrameLayout mFlAssistantTwo;
    private FrameLayout mFlAssistantThree;
    private FrameLayout mFlContaineRightBottom;
    private TextView mTvAssistantNameOne;
    private TextView mTvAssistantNameTwo;
    private TextView mTvAssistantNameThree;
    private LinearLayout mLLAssistantFather;
    private RelativeLayout rlAssistantOne;
    private RelativeLayout rlAssistantTwo;
    private RelativeLayout rlAssistantThree;
    private TextView mTvNoticeTip;
    /**
     * Set to true on every custom room message received, whatever its content.
     */
    private Boolean            isRevMsg = false;
    private LinearLayout mLlDoctorAssistantShowRoot;

    private MeetingVideoView mAssistantMeetingVideoView;
    private MemberEntity   mAssistantMemberEntity;
    /**
     * Assistant-side slots keyed by assistant user id. The local assistant is added first in
     * initData, so a size of 1 means only self; buildAssistantView picks slot two or three from
     * the current size, and updateView receives the size as its layout count.
     */
    private final Map<String, MeetingView> mAssistantList = new HashMap<>();
    /**
     * Doctor-side set of assistant ids; only the keys matter and the values are empty strings.
     * Announcing the same assistant twice keeps the size unchanged, so it still yields one
     * indicator.
     */
    private final Map<String, Object> mDoctorAssistantList = new HashMap<>();
    private BroadcastReceiver mAudioEvaluationReceiver;

    private Boolean isFristCheck = true;
    private TextView    mTvPatientName;
    private TextView    mTvDoctorName;
    private RelativeLayout rlPatientRoot;
    private RelativeLayout rlDoctorRoot;

    /**
     * Packs every argument into the extras under the KEY_ constants and starts the activity; all
     * setup later comes from these values in initView. Example: a userId such as AS01 makes the
     * new screen run in assistant mode.
     */
    public static void enterRoom(Context context,
                                 int roomId,
                                 String userId,
                                 String userName,
                                 String userAvatar,
                                 boolean openCamera,
                                 boolean openAudio,
                                 int audioQuality,
                                 int videoQuality,
                                 String doctorName,
                                 String patientName) {
        Intent intent = new Intent(context, MeetingMainActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_USER_AVATAR, userAvatar);
        intent.putExtra(KEY_OPEN_CAMERA, openCamera);
        intent.putExtra(KEY_OPEN_AUDIO, openAudio);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
        intent.putExtra(KEY_VIDEO_QUALITY, videoQuality);
        intent.putExtra(KEY_DOCTOR_NAME, doctorName);
        intent.putExtra(KEY_PATIENT_NAME, patientName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole call; the flag belongs to this window, so it lapses
        // when the activity is gone.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Tags the shared user model as being in a meeting; onDestroy sets it back to NONE after
        // super.onDestroy.
        UserModelManager.getInstance().getUserModel().userType = UserModel.UserType.MEETING;
        StateBarUtils.setDarkStatusBar(this);
        setContentView(R.layout.trtcmeeting_activity_meeting_main);
        // Paired with the unregister at the very end of onDestroy; events are then delivered to
        // onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
        BMAppManager.getAppManager().bm_addActivity(this);

        // Requests the camera and microphone permission groups in one prompt; the callback decides
        // whether the room is set up at all.
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // All views, data and the room are set up only after camera and microphone
                        // are granted. If permission is denied, mTRTCMeeting and the views stay
                        // null, so onDestroy skips the room and view cleanup.
                        initView();
                        // Order matters: initView reads the extras and the role and finds the
                        // views that initData writes to, and initData creates mTRTCMeeting, which
                        // startCreateOrEnterMeeting needs.
                        initData();
                        startCreateOrEnterMeeting();

                        // Checked last, so the optional first-entry notice appears over the
                        // already started room.
                        checkNeedShowSecurityTips();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a toast is shown; the activity stays open with no room joined and
                        // no views wired.
                        ToastUtils.showShort(R.string.trtcmeeting_tips_start_camera_audio);
                    }
                }).request();

    }

    /**
     * Shows a one-button, non-cancelable notice when the user model asks for it; the isFinishing
     * check avoids building a dialog for an activity that is already closing, for example after a
     * failed enter.
     */
    private void checkNeedShowSecurityTips() {
        if (UserModelManager.getInstance().needShowSecurityTips() && !MeetingMainActivity.this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.trtcmeeting_first_enter_room_tips));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.trtcmeeting_dialog_ok), null);
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly; it opens the same two-button confirmation as the hang-up
        // button.
        preExitMeeting();
    }

    @Override
    protected void onDestroy() {
        // Runs first so a leftover screen-capture overlay is removed from the window manager
        // before the activity goes away.
        hideFloatingWindow();
        if (mTRTCMeeting != null) {
            // Clearing the delegate first stops further room callbacks from reaching views that
            // are being released. The container cleanup sits inside this null check because the
            // containers and mTRTCMeeting are only set together in the permission callback.
            mTRTCMeeting.setDelegate(null);
            mTRTCMeeting.stopScreenCapture();
            mTRTCMeeting.stopCameraPreview();
            mFlSelfContainer.removeAllViews();
            mFlOtherContainer.removeAllViews();
            mFlContainerLeft.removeAllViews();
            mFlAssistantSelf.removeAllViews();
            mFlContaineRightBottom.removeAllViews();
        }
        if (mAudioEvaluationReceiver != null) {
            // Pairs with the registration at the end of initView; the null check covers the
            // denied-permission case, where it was never registered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mAudioEvaluationReceiver);
        }

        mDoctorSelfMemberEntity = null;
        mDoctorSelfMeetingVideoView = null;
        mDoctorPatientMemberEntity = null;
        mDoctorPatientMeetingVideoView = null;
        mAssistantMemberEntity = null;
        mAssistantMeetingVideoView = null;
        // Stops the seconds timer, which otherwise reposts itself every second and would keep
        // writing to mTvVideoTime.
        handler.removeCallbacks(updateTimerTask);
        super.onDestroy();
        UserModelManager.getInstance().getUserModel().userType = UserModel.UserType.NONE;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void preExitMeeting() {
        // Two buttons (isOneButton false), so confirming calls onExit and cancelling only
        // dismisses.
        showExitInfoDialog("确定退出诊室？", false);
    }

    private void exitMeetingConfirm() {
        // The leave result is not awaited; onExit calls finish straight after.
        mTRTCMeeting.leaveMeeting(null);
    }

    private void createMeeting() {
        // Any non-zero create error falls back to entering the room with the same id; if entering
        // fails too, its message is shown and the activity finishes. Example: create returns 0, so
        // isCreating is true and the encoder settings are applied; create returns an error and
        // enter returns 0, so isCreating is false and the settings are applied from the enter
        // callback.
        mTRTCMeeting.createMeeting(mRoomId, (errCode, errMsg) -> {
            if (errCode == 0) {
                isCreating = true;
                ToastUtils.showLong("进入诊室");
                changeResolution();
            } else {
                isCreating = false;
                mTRTCMeeting.enterMeeting(mRoomId, (code, message) -> {
                    if (code != 0) {
                        ToastUtils.showShort(message);
                        finish();
                    }
                    changeResolution();
                });
            }
        });
    }

    private void startCreateOrEnterMeeting() {
        // Global feature switches set before anything reads them: recording off, volume evaluation
        // on. The volume flag is read again by the member entities and by enableAudioEvaluation at
        // the end of this method.
        FeatureConfig.getInstance().setRecording(false);
        FeatureConfig.getInstance().setAudioVolumeEvaluation(true);
        // The delegate is set before the create or enter request so that user enter and leave
        // callbacks for this room reach this activity.
        mTRTCMeeting.setDelegate(this);
        mTRTCMeeting.setSelfProfile(mUserName, mUserAvatar, null);
        createMeeting();
        // These calls run right after createMeeting is issued, without waiting for its
        // asynchronous result.
        mTRTCMeeting.setAudioQuality(mAudioQuality);
        if (mOpenAudio) {
            mTRTCMeeting.startMicrophone();
        } else {
            mTRTCMeeting.stopMicrophone();
        }
        if (mOpenCamera) {
            // Assistants never start a local camera preview; a doctor with the camera extra on
            // previews into the local view prepared in initData.
            if (!isAssistant) {
                mTRTCMeeting.startCameraPreview(isFrontCamera, mDoctorSelfMeetingVideoView.getLocalPreviewView());
            }
        }
        mTRTCMeeting.setSpeaker(isUseSpeaker);
        mTRTCMeeting.enableAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
    }

    /**
     * Copies the default values of a fresh BeautyParams into the beauty manager: style, beauty
     * level, whiteness and ruddiness.
     */
    private void initBeauty() {
        BeautyParams beautyParams = new BeautyParams();
        mTRTCMeeting.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mTRTCMeeting.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mTRTCMeeting.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mTRTCMeeting.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
    }


    private void initData() {
        // The shared TRTCMeeting instance; every later room call in this activity goes through
        // this field.
        mTRTCMeeting = TRTCMeeting.sharedInstance(this);
        // Assistant setup: the local assistant is marked without audio or video and audio-muted,
        // so its view is never playing and its container is hidden, leaving only the name text.
        // Adding it under its own id makes mAssistantList size 1, which buildAssistantView uses to
        // place the next assistant in slot two.
        if (isAssistant) {
            mAssistantMemberEntity = new MemberEntity();
            mAssistantMeetingVideoView = new MeetingVideoView(this);
            mAssistantMeetingVideoView.setSelfView(true);
            mAssistantMeetingVideoView.setMeetingUserId(mUserId);
            mAssistantMeetingVideoView.setNeedAttach(true);
            mAssistantMemberEntity.setMeetingVideoView(mAssistantMeetingVideoView);
            mAssistantMemberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
            mAssistantMemberEntity.setAudioAvailable(false);
            mAssistantMemberEntity.setVideoAvailable(false);
            mAssistantMemberEntity.setMuteAudio(true);
            mAssistantMemberEntity.setMuteVideo(false);
            mAssistantMemberEntity.setUserId(mUserId);
            mAssistantMemberEntity.setUserName(mUserName);
            mAssistantMemberEntity.setUserAvatar(mUserAvatar);
            mTvAssistantNameOne.setText(mUserName);
            // With video just marked unavailable this always takes the first branch, so the view
            // stays not playing.
            if (mAssistantMemberEntity.isMuteVideo() || !mAssistantMemberEntity.isVideoAvailable()) {
                if (mAssistantMeetingVideoView.isPlaying()) {
                    mAssistantMeetingVideoView.setPlaying(false);
                }
            } else {
                mAssistantMeetingVideoView.setPlaying(true);
            }
            mFlAssistantSelf.removeAllViews();
            if (mAssistantMemberEntity.isVideoAvailable() && !mAssistantMemberEntity.isMuteVideo()) {
                mFlAssistantSelf.setVisibility(View.VISIBLE);
            } else {
                mFlAssistantSelf.setVisibility(View.GONE);
            }
            mAssistantMeetingVideoView.refreshParent();
            MeetingView meetingView = new MeetingView(mAssistantMemberEntity, mAssistantMeetingVideoView, mFlAssistantSelf);
            addAssistantView(mUserId, meetingView);
        } else {
            // Doctor setup: a MessageEvent with code 0 and no data is posted first; onMessageEvent
            // here has no case for code 0, so only other subscribers can act on it.
            isFristCheck = true;
            EventBus.getDefault().post(new MessageEvent<>(0));
            mDoctorSelfMemberEntity = new MemberEntity();
            mDoctorSelfMeetingVideoView = new MeetingVideoView(this);
            mDoctorSelfMeetingVideoView.setSelfView(true);
            mDoctorSelfMeetingVideoView.setMeetingUserId(mUserId);
            // Both click hooks are empty, so taps on the doctor's own video do nothing here; taps
            // on the screen are handled by mVShowVideo instead.
            mDoctorSelfMeetingVideoView.setListener(new MeetingVideoView.Listener() {
                @Override
                public void onSingleClick(View v) {
                }

                @Override
                public void onDoubleClick(View v) {
                }
            });
            mDoctorSelfMeetingVideoView.setNeedAttach(true);
            mDoctorSelfMemberEntity.setMeetingVideoView(mDoctorSelfMeetingVideoView);
            mDoctorSelfMemberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
            // Audio and video availability follow the launch extras; both mute flags start off.
            mDoctorSelfMemberEntity.setAudioAvailable(mOpenAudio);
            mDoctorSelfMemberEntity.setVideoAvailable(mOpenCamera);
            mDoctorSelfMemberEntity.setMuteAudio(false);
            mDoctorSelfMemberEntity.setMuteVideo(false);
            mDoctorSelfMemberEntity.setUserId(mUserId);
            mDoctorSelfMemberEntity.setUserName(mUserName);
            mDoctorSelfMemberEntity.setUserAvatar(mUserAvatar);
            // With mute off, the branch depends only on mOpenCamera: camera on marks the view
            // playing and starts a view for the doctor's own user id; camera off stops it only if
            // it was already playing.
            if (mDoctorSelfMemberEntity.isMuteVideo() || !mDoctorSelfMemberEntity.isVideoAvailable()) {
                if (mDoctorSelfMeetingVideoView.isPlaying()) {
                    mDoctorSelfMeetingVideoView.setPlaying(false);
                    mTRTCMeeting.stopRemoteView(mDoctorSelfMemberEntity.getUserId(), null);
                }
            } else {
                mDoctorSelfMeetingVideoView.setPlaying(true);
                mTRTCMeeting.startRemoteView(mDoctorSelfMemberEntity.getUserId(), mDoctorSelfMemberEntity.getMeetingVideoView().getPlayVideoView(), null);
            }
            // The self view is bound to mFlSelfContainer, which is cleared and then shown only
            // when the camera extra was on.
            mDoctorSelfMemberEntity.getMeetingVideoView().setWaitBindGroup(mFlSelfContainer);
            mFlSelfContainer.removeAllViews();
            if (mDoctorSelfMemberEntity.isVideoAvailable() && !mDoctorSelfMemberEntity.isMuteVideo()) {
                mFlSelfContainer.setVisibility(View.VISIBLE);
            } else {
                mFlSelfContainer.setVisibility(View.GONE);
            }
            mDoctorSelfMeetingVideoView.refreshParent();
        }
        // The call timer starts here for both roles, once the local entity and views exist.
        updateTimer();
    }


    /**
     * 启动计时器
     */
    private void updateTimer() {
        // Removing any pending post first means repeated calls restart a single chain instead of
        // running two chains that would add two seconds per real second.
        handler.removeCallbacks(updateTimerTask);
        handler.post(updateTimerTask);
    }

    //计时器任务，读秒
    private long startTime = 0;
    /**
     * Created with the construction thread's looper, which is the main thread for an activity, so
     * the timer runs on the UI thread and may touch views.
     */
    private final Handler  handler       = new Handler();

    /**
     * Each tick adds 1000 ms to startTime instead of reading a clock, counts toward auto-hiding
     * the control menu, writes mm:ss and reposts itself after 1000 ms. The first post in
     * updateTimer is immediate, so the display starts at 00:01. Example: startTime 75000 gives
     * second 75 and shows 01:15; minutes are not wrapped, so 3725 seconds shows 62:05. Handler
     * delays make the shown time run slightly behind.
     */
    private final Runnable updateTimerTask = new Runnable() {
        public void run() {
            startTime += 1000;

            int second = (int) (startTime / 1000);
            // showMenuRecord counts ticks while the menu is on screen and hides the menu on the
            // fifth. A tap that shows the menu resets the count, so the menu stays about five
            // seconds after each show.
            if (mLlControlMenuRoot.isShown()) {
                showMenuRecord++;
                if (showMenuRecord == 5) {
                    mLlControlMenuRoot.setVisibility(View.GONE);
                }
            }
            String videoTime = String.format(Locale.getDefault(), "%02d:%02d", (second / 60), second % 60);
            mTvVideoTime.setText(videoTime);
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Tap-to-show resets this to 0; it keeps its value while the menu is hidden.
     */
    private int showMenuRecord = 0;


    /***
     * 初始化布局
     */
    private void initView() {
        Intent intent = getIntent();
        // Defaults apply when an extra is missing: room 0, camera and audio on, audio quality 2,
        // video quality 0. The user id has no default and its prefix is read right below, so it
        // must be present.
        mRoomId = intent.getIntExtra(KEY_ROOM_ID, 0);
        mUserId = intent.getStringExtra(KEY_USER_ID);
        mUserName = intent.getStringExtra(KEY_USER_NAME);
        mUserAvatar = intent.getStringExtra(KEY_USER_AVATAR);
        mOpenCamera = intent.getBooleanExtra(KEY_OPEN_CAMERA, true);
        mOpenAudio = intent.getBooleanExtra(KEY_OPEN_AUDIO, true);
        mAudioQuality = intent.getIntExtra(KEY_AUDIO_QUALITY, 2);
        mVideoQuality = intent.getIntExtra(KEY_VIDEO_QUALITY, 0);
        mDoctorName = intent.getStringExtra(KEY_DOCTOR_NAME);
        mPatientName = intent.getStringExtra(KEY_PATIENT_NAME);
        // The role is decided only here: an id starting with AS selects the assistant layout,
        // controls and setup paths for the rest of the activity's life.
        isAssistant = mUserId.startsWith("AS");


        mFlSelfContainer = findViewById(R.id.fl_self_container);
        mFlOtherContainer = findViewById(R.id.fl_other_container);
        mFlContainerLeft=findViewById(R.id.frame_layout_left);
        mFlAssistantSelf=findViewById(R.id.frame_layout_assistant_self);
        mFlAssistantTwo=findViewById(R.id.frame_layout_assistant_two);
        mFlAssistantThree=findViewById(R.id.frame_layout_assistant_three);
        mFlContaineRightBottom=findViewById(R.id.frame_layout_right_bottom);
        mTvAssistantNameOne=findViewById(R.id.tv_assistant_name_one);
        mTvAssistantNameTwo=findViewById(R.id.tv_assistant_name_two);
        mTvAssistantNameThree=findViewById(R.id.tv_assistant_name_three);
        mImgMicroControl = findViewById(R.id.img_micro_control);
        mImgVoiceType = findViewById(R.id.img_voice_type);
        mImgCameraControl = findViewById(R.id.img_camera_control);
        mImgOnlineControl = findViewById(R.id.img_online_control);
        mImgVideoHangingUp = findViewById(R.id.img_video_hanging_up);
        mImgCameraSwitch = findViewById(R.id.img_camera_switch);
        mTvNobodyTip = findViewById(R.id.tv_nobody_tip);
        mTvNobodyTip2 = findViewById(R.id.tv_nobody_tip2);
        mTvNobodyTip3 = findViewById(R.id.tv_nobody_tip3);
        mTvVideoTime = findViewById(R.id.tv_video_time);
        mLlControlMenuRoot = findViewById(R.id.ll_control_menu_root);
        mVShowVideo = findViewById(R.id.v_show);
        flTypeTwo=findViewById(R.id.fl_type_two);
        clTypeThree=findViewById(R.id.fl_type_three);
        mLlDoctorAssistantShowRoot=findViewById(R.id.ll_doctor_assistant_show_root);
        mTvNoticeTip=findViewById(R.id.tv_notice_tip);
        mTvPatientName=findViewById(R.id.tv_patient_name);
        mTvDoctorName=findViewById(R.id.tv_doctor_name);
        rlPatientRoot=findViewById(R.id.rl_patient_root);
        rlDoctorRoot=findViewById(R.id.rl_doctor_root);
        mLLAssistantFather=findViewById(R.id.ll_assistant_father);
        rlAssistantOne=findViewById(R.id.rl_assistant_one);
        rlAssistantTwo=findViewById(R.id.rl_assistant_two);
        rlAssistantThree=findViewById(R.id.rl_assistant_three);
        // Lays out the assistant grid for a single assistant before any others join; the grid is
        // shown only in assistant mode just below.
        updateView(1);
        mTvDoctorName.setText(String.format("医生：%s", mDoctorName));
        mTvPatientName.setText(String.format("患者：%s", mPatientName));
        // Assistants get the online toggle and the three-pane layout instead of the camera button;
        // doctors get the camera button and the two-pane layout.
        if (isAssistant) {
            mImgCameraControl.setVisibility(View.GONE);
            mImgOnlineControl.setVisibility(View.VISIBLE);
            flTypeTwo.setVisibility(View.GONE);
            clTypeThree.setVisibility(View.VISIBLE);
            mTvNobodyTip.setVisibility(View.GONE);
        } else {
            mImgCameraControl.setVisibility(View.VISIBLE);
            mImgOnlineControl.setVisibility(View.GONE);
            flTypeTwo.setVisibility(View.VISIBLE);
            clTypeThree.setVisibility(View.GONE);
        }

        mVShowVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video area toggles the control menu; showing it restarts the
                // five-tick auto-hide count.
                if (!mLlControlMenuRoot.isShown()) {
                    mLlControlMenuRoot.setVisibility(View.VISIBLE);
                    showMenuRecord = 0;
                } else {
                    mLlControlMenuRoot.setVisibility(View.GONE);
                }
            }
        });

        mImgMicroControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsOnline || !isAssistant){
                    // For an assistant, toggling is disabled while mIsOnline is false, the
                    // "invisible" state; a doctor can always toggle. The microphone is always
                    // stopped first and restarted only when turning on.
                    boolean isOpen = !mOpenAudio;
                    mTRTCMeeting.stopMicrophone();
                    if (isOpen) {
                        mTRTCMeeting.startMicrophone();
                    }
                    mImgMicroControl.setImageResource(isOpen ? R.drawable.ic_micro_open : R.drawable.ic_micro_close);
                    mOpenAudio = isOpen;
                }

            }
        });
        mImgCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new side is kept in isFrontCamera so later preview restarts, such as after
                // screen capture, use the same camera.
                isFrontCamera = !isFrontCamera;
                mTRTCMeeting.switchCamera(isFrontCamera);
            }
        });
        mImgVideoHangingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preExitMeeting();
            }
        });
        mImgVoiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between loudspeaker and earpiece output and mirrors the choice in the
                // icon.
                isUseSpeaker = !isUseSpeaker;
                mTRTCMeeting.setSpeaker(isUseSpeaker);
                mImgVoiceType.setImageResource(isUseSpeaker ? R.drawable.ic_voice_speaker : R.drawable.ic_voic_receiver);
            }
        });
        mImgCameraControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClose holds the current open state, so a tap on an open camera closes it.
                // Closing stops the preview and clears and hides the self container; opening shows
                // the container first and restarts the preview into the entity's local view. The
                // entity's availability, the icon and mOpenCamera then follow the new state, and
                // refreshParent re-binds the view. Only doctors see this button, so
                // mDoctorSelfMemberEntity is the local entity here.
                boolean isClose = mOpenCamera;
                if (isClose) {
                    mTRTCMeeting.stopCameraPreview();
                    mFlSelfContainer.removeAllViews();
                    mFlSelfContainer.setVisibility(View.GONE);
                } else {
                    mFlSelfContainer.setVisibility(View.VISIBLE);
                    mTRTCMeeting.startCameraPreview(isFrontCamera, mDoctorSelfMemberEntity.getMeetingVideoView().getLocalPreviewView());
                }
                mDoctorSelfMemberEntity.setVideoAvailable(!isClose);
                mImgCameraControl.setImageResource(!isClose ? R.drawable.ic_camera_open : R.drawable.ic_camera_close);
                mOpenCamera = !isClose;
                mDoctorSelfMeetingVideoView.refreshParent();
            }
        });

        mImgOnlineControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old value: going from visible to hidden shows
                // ic_un_online. The new state is sent as the room custom message status, a JSON
                // object whose assistantMsg holds visible (1 or 0) and assistantNo;
                // onRecvRoomCustomMsg on other clients parses it.
                boolean isOnline = mIsOnline;
                mImgOnlineControl.setImageResource(!isOnline ? R.drawable.ic_online : R.drawable.ic_un_online);
                mIsOnline=!isOnline;
                try {
                    JSONObject jsonObjectMain = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("visible", mIsOnline?1:0);
                    jsonObject.put("assistantNo", mUserId);
                    jsonObjectMain.put("assistantMsg", jsonObject);
                    String strMsg = jsonObjectMain.toString();
                    mTRTCMeeting.sendRoomCustomMsg("status",strMsg,null);
                } catch (JSONException e) {
                    // If building the JSON fails, nothing is sent, but the local state has already
                    // flipped.
                    e.printStackTrace();
                }

                // Visibility and microphone are coupled: going visible opens the microphone and
                // going hidden closes it, and both update mOpenAudio and the icon so the
                // microphone button stays in step.
                if (mIsOnline){
                    Toast.makeText(MeetingMainActivity.this, "您已在线，医患双方视频过程中可看到医助介入", Toast.LENGTH_SHORT).show();
                    mOpenAudio = true;
                    mTRTCMeeting.startMicrophone();
                    mImgMicroControl.setImageResource(R.drawable.ic_micro_open);
                }else{
                    Toast.makeText(MeetingMainActivity.this, "您已隐身，医患双方视频过程中看不到医助介入", Toast.LENGTH_SHORT).show();
                    mOpenAudio = false;
                    mTRTCMeeting.stopMicrophone();
                    mImgMicroControl.setImageResource(R.drawable.ic_micro_close);
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter("AUDIO_EVALUATION_CHANGED");
        // The receiver is unregistered in onDestroy, and it updates only the doctor's own entity.
        // For an assistant that entity is null until a doctor joins.
        mAudioEvaluationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean show = FeatureConfig.getInstance().isAudioVolumeEvaluation();
                mDoctorSelfMemberEntity.setShowAudioEvaluation(show);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mAudioEvaluationReceiver, intentFilter);
    }

    /**
     * Separate main-thread handler for the notice banner; every notice removes the pending hide
     * and reposts it, so the banner disappears 5000 ms after the latest notice.
     */
    Handler mHandler = new Handler();
    Runnable hideTextRunnable = new Runnable() {
        @Override
        public void run() {
            mTvNoticeTip.setVisibility(View.GONE);
        }
    };

    /**
     * Rebuilds the constraints of the three-pane layout for 1, 2 or 3 assistants, starting from a
     * clone of the current constraints. Any other count, such as 0, applies the clone unchanged
     * and leaves visibility and size as they were.
     */
    private void updateView(int count) {
        //创建一个ConstraintSet
        ConstraintSet constraintSet = new ConstraintSet();
        //克隆当前的布局
        constraintSet.clone(clTypeThree);

        // One assistant: the patient fills the left side at full height; on the right, the
        // assistant column sits above the doctor pane. Slots two and three are hidden and the
        // layout is 376 dp tall.
        if (count == 1) {
            rlAssistantTwo.setVisibility(View.GONE);
            rlAssistantThree.setVisibility(View.GONE);

            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.END, mLLAssistantFather.getId(), ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.START, rlPatientRoot.getId(), ConstraintSet.END, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.BOTTOM, rlDoctorRoot.getId(), ConstraintSet.TOP, 0);

            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.TOP, mLLAssistantFather.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.START, rlPatientRoot.getId(), ConstraintSet.END, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            //重置控件大小
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clTypeThree.getLayoutParams();
            // The cast requires clTypeThree's parent to be a FrameLayout; setLayoutParams below is
            // what makes the new height take effect.
            layoutParams.height = dipToPx(this, 376);
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;

            clTypeThree.setLayoutParams(layoutParams);
        } else if (count == 2) {

            // Two assistants: patient and doctor side by side on top, the assistant row across the
            // bottom with slot two shown and slot three hidden, still 376 dp tall.
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.END, rlDoctorRoot.getId(), ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.BOTTOM, mLLAssistantFather.getId(), ConstraintSet.TOP, 0);

            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.START, rlPatientRoot.getId(), ConstraintSet.END, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.BOTTOM, mLLAssistantFather.getId(), ConstraintSet.TOP, 0);

            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.TOP, rlPatientRoot.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            //只显示另一个助理布局
            rlAssistantTwo.setVisibility(View.VISIBLE);
            rlAssistantThree.setVisibility(View.GONE);

            //重置控件大小
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clTypeThree.getLayoutParams();
            layoutParams.height = dipToPx(this, 376);
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;

            clTypeThree.setLayoutParams(layoutParams);
        } else if (count == 3) {

            // Three assistants: the same top row, but the patient's bottom is aligned with the
            // doctor's bottom, all three slots are shown and the layout shrinks to 315 dp.
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.END, rlDoctorRoot.getId(), ConstraintSet.START, 0);
            constraintSet.connect(rlPatientRoot.getId(), ConstraintSet.BOTTOM, rlDoctorRoot.getId(), ConstraintSet.BOTTOM, 0);

            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(rlDoctorRoot.getId(), ConstraintSet.START, rlPatientRoot.getId(), ConstraintSet.END, 0);

            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.TOP, rlPatientRoot.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(mLLAssistantFather.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            //重置控件大小
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clTypeThree.getLayoutParams();
            layoutParams.height = dipToPx(this, 315);
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;

            clTypeThree.setLayoutParams(layoutParams);
            rlAssistantTwo.setVisibility(View.VISIBLE);
            rlAssistantThree.setVisibility(View.VISIBLE);
        }
        // Applied last so all connections of the chosen case take effect together.
        constraintSet.applyTo(clTypeThree);
    }

    // 由于 px 会根据手机的分辨率进行转换，所以需要转换为合适的值进行使用
    private int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. Example: 315 dp at density
        // 2.75 is 866.25, plus 0.5 is 866.75, giving 866 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Each add or remove rebuilds the whole indicator row from the set.
     */
    private void addDoctorAssistantItem(String userId){
        mDoctorAssistantList.put(userId,"");
        updateDoctorAssistantView();
    }
    private void removeDoctorAssistantItem(String userId){
        mDoctorAssistantList.remove(userId);
        updateDoctorAssistantView();
    }
    /**
     * Inflates one indicator per entry; items carry no id or name, so only the count matters.
     * Example: ids A and B present, then B removed, leaves one item.
     */
    private void updateDoctorAssistantView(){
        mLlDoctorAssistantShowRoot.removeAllViews();
        for (int i = 0; i < mDoctorAssistantList.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_doctor_assistant_show, mLlDoctorAssistantShowRoot, false);
            mLlDoctorAssistantShowRoot.addView(itemView);
        }
    }

    /**
     * put replaces any earlier entry for the same id without clearing that entry's container.
     */
    private void addAssistantView(String assistantId,MeetingView meetingView){
        mAssistantList.put(assistantId,meetingView);
    }
    /**
     * Clears the slot's container and drops the entry if present, then lays out for the remaining
     * size; an unknown id still triggers the relayout. Example: three entries with one removed
     * gives updateView(2).
     */
    private void removeAssistantView(String assistantId){
        MeetingView meetingView = mAssistantList.get(assistantId);
        if (meetingView != null) {
            meetingView.getmFlParentView().removeAllViews();
            mAssistantList.remove(assistantId);
        }
        updateView(mAssistantList.size());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        // For error -1308 the screen-capture failure toast is shown and capture is stopped while
        // the room stays open; every other error shows its code and message and closes the
        // activity without going through onExit.
        if (errCode == -1308) {
            ToastUtils.showLong(getString(R.string.trtcmeeting_toast_start_screen_recording_failed));
            stopScreenCapture();
        } else {
            ToastUtils.showLong(getString(R.string.trtcmeeting_toast_error, errCode, errMsg));
            finish();
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, List<TRTCCloudDef.TRTCQuality> arrayList) {
        // Network quality reports are only logged; no member quality is updated from them here.
        Log.d(TAG, "onNetworkQuality: ");

    }

    /**
     * Maps the room's quality value onto a three-step scale on the entity: 1 or 2 gives 3, 3 or 4
     * gives 2, 5 or 6 gives 1, and anything else, for example 0, gives 2. A null entity is
     * ignored.
     */
    private void matchQuality(TRTCCloudDef.TRTCQuality trtcQuality, MemberEntity memberEntity) {
        if (memberEntity == null) {
            return;
        }
        int oldQuality = memberEntity.getQuality();
        switch (trtcQuality.quality) {
            case 1:
            case 2:
                memberEntity.setQuality(3);
                break;
            case 3:
            case 4:
                memberEntity.setQuality(2);
                break;
            case 5:
            case 6:
                memberEntity.setQuality(1);
                break;
            default:
                memberEntity.setQuality(2);
                break;
        }
        int newQuality = memberEntity.getQuality();
    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {
        // The volume flag is read, but no view is updated per volume report.
        boolean showVolume = FeatureConfig.getInstance().isAudioVolumeEvaluation();
    }

    /**
     * Routes each entering user by id prefix, ignoring op_ ids. An assistant device puts a DC user
     * in the right-bottom pane and any other non-AS user in the left pane; a doctor device puts
     * any non-AS user in mFlOtherContainer. Entering AS users are only forwarded on EventBus.
     */
    @Override
    public void onUserEnterRoom(String userId) {
        LogUtils.d("会议用户进入：" + userId);
        if(userId.startsWith("op_")){
            return;
        }
        if (isAssistant) {
            if (userId.startsWith("DC")) {//医生
                mTvNobodyTip3.setVisibility(View.GONE);
                // A fresh entity and view replace any previous doctor references; video and audio
                // are forced available so the info callback normally starts playback.
                mDoctorSelfMemberEntity = new MemberEntity();
                mDoctorSelfMeetingVideoView = new MeetingVideoView(this);
                mDoctorSelfMeetingVideoView.setMeetingUserId(userId);
                mDoctorSelfMeetingVideoView.setNeedAttach(false);
                mDoctorSelfMeetingVideoView.setWaitBindGroup(mFlContaineRightBottom);
                mFlContaineRightBottom.removeAllViews();
                mDoctorSelfMemberEntity.setUserId(userId);
                mDoctorSelfMemberEntity.setMeetingVideoView(mDoctorSelfMeetingVideoView);
                mDoctorSelfMemberEntity.setMuteAudio(mIsUserEnterMuteAudio);
                mDoctorSelfMemberEntity.setMuteVideo(false);
                mDoctorSelfMemberEntity.setVideoAvailable(true);//强行修改true
                mDoctorSelfMemberEntity.setAudioAvailable(true);
                mDoctorSelfMemberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
                // Re-applies the local encoder settings on each entry; skipped while a screen
                // capture runs.
                changeResolution();
                mTRTCMeeting.setRemoteViewFillMode(userId, 0);
                mTRTCMeeting.muteRemoteAudio(userId, mIsUserEnterMuteAudio);
                // Name and avatar arrive asynchronously; the pane is shown and remote playback
                // starts only on success with a non-empty list, otherwise the pane stays cleared
                // and no video starts. The callback reads the fields, not locals, so it acts on
                // whichever doctor entity is current when it runs.
                mTRTCMeeting.getUserInfo(userId, new TRTCMeetingCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list) {
                        if (code == 0 && list != null && list.size() != 0) {
                            mDoctorSelfMemberEntity.setUserName(list.get(0).userName);
                            mDoctorSelfMemberEntity.setUserAvatar(list.get(0).userAvatar);
                            if (mDoctorSelfMemberEntity.isMuteVideo() || !mDoctorSelfMemberEntity.isVideoAvailable()) {
                                mFlContaineRightBottom.setVisibility(View.GONE);

                                if (mDoctorSelfMeetingVideoView.isPlaying()) {
                                    mDoctorSelfMeetingVideoView.setPlaying(false);
                                    mTRTCMeeting.stopRemoteView(mDoctorSelfMemberEntity.getUserId(), null);
                                }
                            } else {
                                mFlContaineRightBottom.setVisibility(View.VISIBLE);
                                mDoctorSelfMeetingVideoView.setPlaying(true);
                                mTRTCMeeting.startRemoteView(mDoctorSelfMemberEntity.getUserId(), mDoctorSelfMemberEntity.getMeetingVideoView().getPlayVideoView(), null);
                            }
                            mDoctorSelfMeetingVideoView.refreshParent();
                        }
                    }
                });
            } else if(userId.startsWith("AS")){
                // Forwarded as a code 0 event carrying the id; onMessageEvent here has no case for
                // code 0.
                EventBus.getDefault().post(new MessageEvent<>(0, userId));
            } else {//患者
                // The patient path mirrors the doctor path, using the left pane and the patient
                // fields.
                mTvNobodyTip2.setVisibility(View.GONE);
                mDoctorPatientMemberEntity = new MemberEntity();
                mDoctorPatientMeetingVideoView = new MeetingVideoView(this);
                mDoctorPatientMeetingVideoView.setMeetingUserId(userId);
                mDoctorPatientMeetingVideoView.setNeedAttach(false);
                mDoctorPatientMeetingVideoView.setWaitBindGroup(mFlContainerLeft);
                mFlContainerLeft.removeAllViews();
                mDoctorPatientMemberEntity.setUserId(userId);
                mDoctorPatientMemberEntity.setMeetingVideoView(mDoctorPatientMeetingVideoView);
                mDoctorPatientMemberEntity.setMuteAudio(mIsUserEnterMuteAudio);
                mDoctorPatientMemberEntity.setMuteVideo(false);
                mDoctorPatientMemberEntity.setVideoAvailable(true);//强行修改true
                mDoctorPatientMemberEntity.setAudioAvailable(true);
                mDoctorPatientMemberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
                changeResolution();
                mTRTCMeeting.setRemoteViewFillMode(userId, 0);
                mTRTCMeeting.muteRemoteAudio(userId, mIsUserEnterMuteAudio);
                mTRTCMeeting.getUserInfo(userId, new TRTCMeetingCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list) {
                        if (code == 0 && list != null && list.size() != 0) {
                            mDoctorPatientMemberEntity.setUserName(list.get(0).userName);
                            mDoctorPatientMemberEntity.setUserAvatar(list.get(0).userAvatar);
                            if (mDoctorPatientMemberEntity.isMuteVideo() || !mDoctorPatientMemberEntity.isVideoAvailable()) {
                                mFlContainerLeft.setVisibility(View.GONE);
                                if (mDoctorPatientMeetingVideoView.isPlaying()) {
                                    mDoctorPatientMeetingVideoView.setPlaying(false);
                                    mTRTCMeeting.stopRemoteView(mDoctorPatientMemberEntity.getUserId(), null);
                                }
                            } else {
                                mFlContainerLeft.setVisibility(View.VISIBLE);
                                mDoctorPatientMeetingVideoView.setPlaying(true);
                                mTRTCMeeting.startRemoteView(mDoctorPatientMemberEntity.getUserId(), mDoctorPatientMemberEntity.getMeetingVideoView().getPlayVideoView(), null);
                            }
                            mDoctorPatientMeetingVideoView.refreshParent();
                        }
                    }
                });
            }
        } else {
            if(userId.startsWith("AS")){
                EventBus.getDefault().post(new MessageEvent<>(0, userId));
            }else{
                // On a doctor device all three empty-room tips become INVISIBLE, keeping their
                // space, whereas the assistant paths use GONE.
                mTvNobodyTip.setVisibility(View.INVISIBLE);
                mTvNobodyTip2.setVisibility(View.INVISIBLE);
                mTvNobodyTip3.setVisibility(View.INVISIBLE);
                mDoctorPatientMemberEntity = new MemberEntity();
                mDoctorPatientMeetingVideoView = new MeetingVideoView(this);
                mDoctorPatientMeetingVideoView.setMeetingUserId(userId);
                mDoctorPatientMeetingVideoView.setNeedAttach(false);
                mDoctorPatientMeetingVideoView.setWaitBindGroup(mFlOtherContainer);
                mFlOtherContainer.removeAllViews();
                mDoctorPatientMemberEntity.setUserId(userId);
                mDoctorPatientMemberEntity.setMeetingVideoView(mDoctorPatientMeetingVideoView);
                mDoctorPatientMemberEntity.setMuteAudio(mIsUserEnterMuteAudio);
                mDoctorPatientMemberEntity.setMuteVideo(false);
                mDoctorPatientMemberEntity.setVideoAvailable(true);//强行修改true
                mDoctorPatientMemberEntity.setAudioAvailable(true);
                mDoctorPatientMemberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
                changeResolution();
                // Unlike the assistant paths, no fill mode is set for the patient view here.
                mTRTCMeeting.muteRemoteAudio(userId, mIsUserEnterMuteAudio);
                mTRTCMeeting.getUserInfo(userId, new TRTCMeetingCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list) {
                        if (code == 0 && list != null && list.size() != 0) {
                            mDoctorPatientMemberEntity.setUserName(list.get(0).userName);
                            mDoctorPatientMemberEntity.setUserAvatar(list.get(0).userAvatar);
                            if (mDoctorPatientMemberEntity.isMuteVideo() || !mDoctorPatientMemberEntity.isVideoAvailable()) {
                                mFlOtherContainer.setVisibility(View.GONE);
                                if (mDoctorPatientMeetingVideoView.isPlaying()) {
                                    mDoctorPatientMeetingVideoView.setPlaying(false);
                                    mTRTCMeeting.stopRemoteView(mDoctorPatientMemberEntity.getUserId(), null);
                                }
                            } else {
                                mFlOtherContainer.setVisibility(View.VISIBLE);
                                mDoctorPatientMeetingVideoView.setPlaying(true);
                                mTRTCMeeting.startRemoteView(mDoctorPatientMemberEntity.getUserId(), mDoctorPatientMemberEntity.getMeetingVideoView().getPlayVideoView(), null);
                            }
                            mDoctorPatientMeetingVideoView.refreshParent();
                        }
                    }
                });
            }
        }
    }

    /**
     * 构建邀请的医助布局
     * @param assistantId
     * @param assistantName
     */
    private void buildAssistantView(String assistantId,String assistantName){
        // Places a newly announced assistant in the next free slot by the current map size: size 1
        // (only self) uses slot two, size 2 uses slot three, and any other size adds nothing. The
        // entry is marked without audio or video, so its container is hidden and only the name
        // shows. After adding, the layout is redrawn with the new size, for example 1 becomes 2
        // and updateView(2) runs.
        if (mAssistantList.size() == 1) {
            MemberEntity memberEntity = new MemberEntity();
            MeetingVideoView meetingVideoView = new MeetingVideoView(this);
            meetingVideoView.setSelfView(false);
            meetingVideoView.setMeetingUserId(assistantId);
            meetingVideoView.setNeedAttach(true);
            meetingVideoView.setWaitBindGroup(mFlAssistantTwo);
            mTvAssistantNameTwo.setText(assistantName);

            memberEntity.setMeetingVideoView(meetingVideoView);
            memberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
            memberEntity.setAudioAvailable(false);
            memberEntity.setVideoAvailable(false);
            memberEntity.setMuteAudio(true);
            memberEntity.setMuteVideo(false);
            memberEntity.setUserId(assistantId);
            memberEntity.setUserName(assistantName);
            memberEntity.setUserAvatar(null);
            if (memberEntity.isMuteVideo() || !memberEntity.isVideoAvailable()) {
                if (meetingVideoView.isPlaying()) {
                    meetingVideoView.setPlaying(false);
                }
            } else {
                meetingVideoView.setPlaying(true);
            }
            mFlAssistantTwo.removeAllViews();
            if (memberEntity.isVideoAvailable() && !memberEntity.isMuteVideo()) {
                mFlAssistantTwo.setVisibility(View.VISIBLE);
            } else {
                mFlAssistantTwo.setVisibility(View.GONE);
            }
            meetingVideoView.refreshParent();
            MeetingView meetingView = new MeetingView(memberEntity, meetingVideoView, mFlAssistantTwo);
            addAssistantView(assistantId,meetingView);
            updateView(mAssistantList.size());
        }else if (mAssistantList.size() == 2) {

            // Same setup as slot two, aimed at slot three's container and name text.
            MemberEntity memberEntity = new MemberEntity();
            MeetingVideoView meetingVideoView = new MeetingVideoView(this);
            meetingVideoView.setSelfView(false);
            meetingVideoView.setMeetingUserId(assistantId);
            meetingVideoView.setNeedAttach(true);
            meetingVideoView.setWaitBindGroup(mFlAssistantThree);
            mTvAssistantNameThree.setText(assistantName);

            memberEntity.setMeetingVideoView(meetingVideoView);
            memberEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
            memberEntity.setAudioAvailable(false);
            memberEntity.setVideoAvailable(false);
            memberEntity.setMuteAudio(true);
            memberEntity.setMuteVideo(false);
            memberEntity.setUserId(assistantId);
            memberEntity.setUserName(assistantName);
            memberEntity.setUserAvatar(null);
            if (memberEntity.isMuteVideo() || !memberEntity.isVideoAvailable()) {
                if (meetingVideoView.isPlaying()) {
                    meetingVideoView.setPlaying(false);
                }
            } else {
                meetingVideoView.setPlaying(true);
            }
            mFlAssistantThree.removeAllViews();
            if (memberEntity.isVideoAvailable() && !memberEntity.isMuteVideo()) {
                mFlAssistantThree.setVisibility(View.VISIBLE);
            } else {
                mFlAssistantThree.setVisibility(View.GONE);
            }
            meetingVideoView.refreshParent();
            MeetingView meetingView = new MeetingView(memberEntity, meetingVideoView, mFlAssistantThree);
            addAssistantView(assistantId,meetingView);
            updateView(mAssistantList.size());
        }
    }


    private void changeResolution() {
        // During screen capture the capture's own encoder parameters stay in force.
        if (isScreenCapture) {
            return;
        }
        // Video quality 1 selects QoS preference 2, resolution 112, 30 fps and bitrate 1800; any
        // other value, including the default 0, selects preference 1, resolution 106, 15 fps and
        // bitrate 350.
        if (mVideoQuality == 1) {
            TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = new TRTCCloudDef.TRTCNetworkQosParam();
            trtcNetworkQosParam.preference = 2;
            mTRTCMeeting.setNetworkQosParam(trtcNetworkQosParam);
            mTRTCMeeting.setVideoResolution(112);
            mTRTCMeeting.setVideoFps(30);
            mTRTCMeeting.setVideoBitrate(1800);
        } else {
            TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = new TRTCCloudDef.TRTCNetworkQosParam();
            trtcNetworkQosParam.preference = 1;
            mTRTCMeeting.setNetworkQosParam(trtcNetworkQosParam);
            mTRTCMeeting.setVideoResolution(106);
            mTRTCMeeting.setVideoFps(15);
            mTRTCMeeting.setVideoBitrate(350);
        }
    }

    /**
     * Works in two passes: first the role-specific empty tips, then cleanup by prefix. An AS user
     * is removed from the slots on assistant devices and is always reported as a code 2 event with
     * state 2; a DC user empties the right-bottom pane; anyone else empties the patient pane for
     * the local role.
     */
    @Override
    public void onUserLeaveRoom(final String userId) {
        LogUtils.d("会议用户离开：" + userId);
        if(userId.startsWith("op_")){
            return;
        }
        if (isAssistant) {
            if (userId.startsWith("DC")) {
                mTvNobodyTip3.setVisibility(View.VISIBLE);
            } else if(userId.startsWith("AS")){
                removeAssistantView(userId);
            } else {
                mTvNobodyTip2.setVisibility(View.VISIBLE);
            }
        }else{
            // On a doctor device any leaving user whose id does not start with AS brings back the
            // empty tip; op_ ids never get here because of the early return.
            if(!userId.startsWith("AS")){
                mTvNobodyTip.setVisibility(View.VISIBLE);
            }
        }
        if(userId.startsWith("AS")){
            // onMessageEvent here has no case for code 2, so this event is only for other
            // subscribers.
            EventBus.getDefault().post(new MessageEvent<>(2,new AssistantEvent(userId,2)));
        }else if(userId.startsWith("DC")){
            mFlContaineRightBottom.removeAllViews();
            mFlContaineRightBottom.setVisibility(View.GONE);
            // Dropping the references makes later video-availability callbacks for this user skip,
            // since they check for null.
            mDoctorSelfMemberEntity = null;
            mDoctorSelfMeetingVideoView = null;
        }else{
            if (isAssistant) {
                mFlContainerLeft.removeAllViews();
                mFlContainerLeft.setVisibility(View.GONE);
                mDoctorPatientMemberEntity = null;
                mDoctorPatientMeetingVideoView = null;
            } else {
                // The doctor side checks for a patient first, so a second leave for the same user
                // changes nothing.
                if (mDoctorPatientMemberEntity != null) {
                    mFlOtherContainer.removeAllViews();
                    mFlOtherContainer.setVisibility(View.GONE);
                    mDoctorPatientMemberEntity = null;
                    mDoctorPatientMeetingVideoView = null;
                }
            }
        }


    }

    /**
     * Only doctor and patient video changes are handled; assistant video is ignored. Losing video
     * clears and hides the pane, gaining it shows the pane, and needAttach follows availability so
     * refreshParent attaches or detaches the video view. Each case requires the entity to exist,
     * so events before entry or after leave are dropped.
     */
    @Override
    public void onUserVideoAvailable(final String userId, final boolean available) {
        LogUtils.d("会议用户视频可用：" + userId);
        if(userId.startsWith("AS")){
            return;
        }

        if(userId.startsWith("DC")){
            if (mDoctorSelfMemberEntity != null) {
                if (!available) {
                    mFlContaineRightBottom.removeAllViews();
                    mFlContaineRightBottom.setVisibility(View.GONE);
                } else {
                    mFlContaineRightBottom.setVisibility(View.VISIBLE);
                }

                mDoctorSelfMemberEntity.setVideoAvailable(available);
                mDoctorSelfMemberEntity.getMeetingVideoView().setNeedAttach(available);
                mDoctorSelfMeetingVideoView.refreshParent();
            }
        }else{
            if (isAssistant) {
                if (mDoctorPatientMemberEntity != null) {
                    if (!available) {
                        mFlContainerLeft.removeAllViews();
                        mFlContainerLeft.setVisibility(View.GONE);
                    } else {
                        mFlContainerLeft.setVisibility(View.VISIBLE);
                    }

                    mDoctorPatientMemberEntity.setVideoAvailable(available);
                    mDoctorPatientMemberEntity.getMeetingVideoView().setNeedAttach(available);
                    mDoctorPatientMeetingVideoView.refreshParent();
                }
            } else {
                if (mDoctorPatientMemberEntity != null) {
                    if (!available) {
                        mFlOtherContainer.removeAllViews();
                        mFlOtherContainer.setVisibility(View.GONE);
                    } else {
                        mFlOtherContainer.setVisibility(View.VISIBLE);
                    }

                    mDoctorPatientMemberEntity.setVideoAvailable(available);
                    mDoctorPatientMemberEntity.getMeetingVideoView().setNeedAttach(available);
                    mDoctorPatientMeetingVideoView.refreshParent();
                    // Keeps the control menu above the shared container so the newly attached
                    // patient video does not cover it.
                    mLlControlMenuRoot.bringToFront();
                }
            }
        }

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        // Audio availability is only logged.
        LogUtils.d("会议用户音频可用：" + userId);
    }

    @Override
    public void onRecvRoomTextMsg(String textMsg, TRTCMeetingDef.UserInfo userInfo) {
    }

    /**
     * The cmd is not checked: every custom message is parsed for assistantMsg.visible, and one
     * without them throws a JSONException that is caught and logged, so nothing is posted. On a
     * doctor device visible 1 adds the sender to the indicators and any other value removes it,
     * with a banner hidden after 5000 ms. Both roles then post a code 2 event with the sender id
     * and the visible value.
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCMeetingDef.UserInfo userInfo) {
        isRevMsg = true;
        try {
            JSONObject jsonObjectMain = new JSONObject(message);
            JSONObject jsonObject = jsonObjectMain.getJSONObject("assistantMsg");
              int visible = jsonObject.getInt("visible");
              if (isAssistant) {
                  LogUtils.d("自定义消息：助理=="+visible);
              }else{
                  LogUtils.d("自定义消息：医生=="+visible);
                  mTvNoticeTip.setVisibility(View.VISIBLE);
                  if (visible == 1) {
                      // On a doctor device this only records the last state heard; the microphone
                      // check ignores it for non-assistants.
                      mIsOnline=true;
                      mTvNoticeTip.setText("医生邀请他的医助进入诊室，协助问诊");
                      addDoctorAssistantItem(userInfo.userId);
                  } else {
                      mIsOnline=false;
                      mTvNoticeTip.setText("医助已离开您的诊室，请您与患者进行问诊");
                      removeDoctorAssistantItem(userInfo.userId);
                  }
                  mHandler.removeCallbacks(hideTextRunnable);
                  mHandler.postDelayed(hideTextRunnable, 5000);
              }
            EventBus.getDefault().post(new MessageEvent<>(2,new AssistantEvent(userInfo.userId,visible)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onScreenCaptureStarted() {
        // Blocks changeResolution until capture stops.
        isScreenCapture = true;
    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        // Clearing the flag first lets changeResolution restore the camera encoder settings; the
        // preview restarts only if the camera was on, using the last chosen front or back side.
        isScreenCapture = false;
        changeResolution();
        if (mOpenCamera) {
            mTRTCMeeting.startCameraPreview(isFrontCamera, mDoctorSelfMeetingVideoView.getLocalPreviewView());
        }
    }

    /**
     * Capture encoder settings are fixed: resolution 112, mode 1, 10 fps, resolution adjustment
     * off, bitrate 1500. The camera preview stops before capture starts. The overlay is inflated
     * once and reused while non-null, and its click only logs.
     */
    private void startScreenCapture() {
        TRTCCloudDef.TRTCVideoEncParam trtcVideoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        trtcVideoEncParam.videoResolution = 112;
        trtcVideoEncParam.videoResolutionMode = 1;
        trtcVideoEncParam.videoFps = 10;
        trtcVideoEncParam.enableAdjustRes = false;
        trtcVideoEncParam.videoBitrate = 1500;
        TRTCCloudDef.TRTCScreenShareParams trtcScreenShareParams = new TRTCCloudDef.TRTCScreenShareParams();
        mTRTCMeeting.stopCameraPreview();
        mTRTCMeeting.startScreenCapture(trtcVideoEncParam, trtcScreenShareParams);
        if (mFloatingWindow == null) {
            mFloatingWindow = LayoutInflater.from(this).inflate(R.layout.trtcmeeting_screen_capture_floating_window, null, false);
            mFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: 悬浮窗");
                }
            });
        }
        showFloatingWindow();
    }

    private void stopScreenCapture() {
        // The overlay is removed before capture stops.
        hideFloatingWindow();
        mTRTCMeeting.stopScreenCapture();
    }


    /**
     * Adds the overlay at the right edge and returns early if nothing was inflated or no window
     * manager exists. The window type depends on the SDK: 26 and above use the application overlay
     * type, 25 the phone type, 24 and below the toast type. Example: SDK 25 gives TYPE_PHONE.
     */
    private void showFloatingWindow() {
        if (mFloatingWindow == null) {
            return;
        }
        final WindowManager windowManager =
                (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        final WindowManager.LayoutParams layoutParams;
        int layoutType = WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            layoutType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams = new WindowManager.LayoutParams(layoutType);
        // Not focusable, so key input and focus stay with the activity behind; touches outside the
        // overlay are still reported to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.RIGHT;
        windowManager.addView(mFloatingWindow, layoutParams);
    }

    private void hideFloatingWindow() {
        if (mFloatingWindow == null) {
            return;
        }
        final WindowManager windowManager =
                (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // Removed synchronously and the reference cleared, so later calls, such as from
            // onDestroy after stopScreenCapture, return early.
            windowManager.removeViewImmediate(mFloatingWindow);
        }
        mFloatingWindow = null;
    }


    /**
     * Toggles a dialog: a visible one is dismissed allowing state loss, one not yet added is
     * shown, and one added but not visible is left alone. A null fragment is ignored.
     */
    private void showDialogFragment(DialogFragment dialogFragment, String TAG) {
        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                try {
                    dialogFragment.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!dialogFragment.isAdded()) {
                    dialogFragment.show(getSupportFragmentManager(), TAG);
                }
            }
        }
    }

    /**
     * 显示退出确认的dialog
     */
    public void showExitInfoDialog(String title, Boolean isOneButton) {
        // A new fragment is built on each call, so isAdded is false and the else branch runs every
        // time.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setCancelable(true);
        fragment.setMessage(title);
        if (fragment.isAdded()) {
            fragment.dismiss();
        } else {
            if (!isOneButton) {
                fragment.setPositiveText(getString(R.string.trtcmeeting_dialog_ok));
                fragment.setNegativeText(getString(R.string.trtcmeeting_dialog_cancel));
                fragment.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        fragment.dismiss();
                        onExit();
                    }
                });
                fragment.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
                    @Override
                    public void onClick() {
                        fragment.dismiss();
                    }
                });
            } else {
                // One-button form: OK only dismisses and does not exit.
                fragment.setPositiveText(getString(R.string.trtcmeeting_dialog_ok));
                fragment.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        fragment.dismiss();
                    }
                });
            }
            // Shown through the activity's framework fragment manager, not the support manager
            // used by showDialogFragment.
            fragment.show(MeetingMainActivity.this.getFragmentManager(), "ConfirmDialogFragment");
        }
    }

    /**
     * Delivered on the main thread. Code 1 carries a map that must hold Integer values for
     * assistantId and state plus assistantName and userId strings; a missing Integer fails when
     * unboxed. State 1 announces an assistant and states 2 and 0 its departure; only assistant
     * devices build or remove slots, and only doctor devices show banners and indicators. Code 3
     * exits the room; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent<Object> event) {
        switch (event.getCode()) {
            case 1:
                //接收到成员进入
                Map<String,Object> inRoomMap = (Map<String, Object>) event.getData();
                int assistantId = (int) inRoomMap.get("assistantId");
                String assistantName = (String) inRoomMap.get("assistantName");
                int code = (int) inRoomMap.get("state");
                String assistantNo = (String) inRoomMap.get("userId");
                 // State 1: assistant devices fill the next slot, doctor devices show the join
                 // banner and add an indicator.
                 if (code==1){
                     if (isAssistant){
                         buildAssistantView(assistantNo,assistantName);
                     }else{
                         mTvNoticeTip.setVisibility(View.VISIBLE);
                         mTvNoticeTip.setText("医生邀请他的医助进入诊室，协助问诊");
                         mHandler.removeCallbacks(hideTextRunnable);
                         mHandler.postDelayed(hideTextRunnable, 5000);
                         addDoctorAssistantItem(assistantNo);
                     }
                }else if (code==2){
                     // State 2 affects only doctor devices; assistant slots are kept.
                     if (!isAssistant) {
                         mTvNoticeTip.setVisibility(View.VISIBLE);
                         mTvNoticeTip.setText("医助已离开您的诊室，请您与患者进行问诊");
                         mHandler.removeCallbacks(hideTextRunnable);
                         mHandler.postDelayed(hideTextRunnable, 5000);
                         removeDoctorAssistantItem(assistantNo);
                     }
                }else if (code==0){
                     //医助
                     if (isAssistant){
                         // State 0 removes the slot on assistant devices and acts like state 2 on
                         // doctor devices.
                         removeAssistantView(assistantNo);
                     }else{
                         mTvNoticeTip.setVisibility(View.VISIBLE);
                         mTvNoticeTip.setText("医助已离开您的诊室，请您与患者进行问诊");
                         mHandler.removeCallbacks(hideTextRunnable);
                         mHandler.postDelayed(hideTextRunnable, 5000);
                         removeDoctorAssistantItem(assistantNo);
                     }
                }
                break;
            case 3:
                //用户退出
                 onExit();
                break;
        }
    }

    /**
     * The confirmed exit path, reached from the dialog and from code 3 events. An assistant first
     * announces its own departure as a code 2 event with state 2, then the room is left and the
     * activity finishes; onDestroy does the rest of the cleanup.
     */
    public void onExit() {
        if (isAssistant) {
            EventBus.getDefault().post(new MessageEvent<>(2,new AssistantEvent(mUserId,2)));
        }
        exitMeetingConfirm();
        finish();
    }
}
