// Stand-in for the TRTC meeting component's TRTCMeeting (com.tencent.liteav.meeting.model), a cloud
// video-meeting service whose SDK no registry serves in a form that runs here. It answers as a
// local, in-process room would: login, profile, create/enter/leave succeed (creating a room that
// already exists fails, as on the service), device calls only record their state, and results and
// events arrive on the main thread. Nobody else can join, so no remote-user events are raised.
package com.tencent.liteav.meeting.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCMeeting {

    /** Beauty filter settings; there is no camera filter on this host, so they change nothing. */
    public static class BeautyManager {
        public void setBeautyStyle(int style) {
        }

        public void setBeautyLevel(float level) {
        }

        public void setWhitenessLevel(float level) {
        }

        public void setRuddyLevel(float level) {
        }
    }

    private static final int ERR_NOT_LOGGED_IN = -1;
    private static final int ERR_ROOM_EXISTS = -2;

    private static TRTCMeeting sInstance;

    /** Rooms of this process: room id to the ids of the users inside. */
    private static final Map<Integer, Set<String>> sRooms = new HashMap<>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final BeautyManager mBeautyManager = new BeautyManager();
    private TRTCMeetingDelegate mDelegate;

    private String mUserId;
    private String mUserName;
    private String mUserAvatar;
    private int mRoomId = -1;

    private boolean mScreenCapturing;

    private TRTCMeeting() {
    }

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCMeeting();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.leaveRoomNow();
            sInstance.mDelegate = null;
            sInstance = null;
        }
    }

    public void setDelegate(TRTCMeetingDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The sdkAppId and userSig are ignored and login always succeeds, where the real component
     * signs in to the cloud with them.
     */
    public void login(int sdkAppId, String userId, String userSig, TRTCMeetingCallback.ActionCallback callback) {
        mUserId = userId;
        answer(callback, 0, "login success");
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCMeetingCallback.ActionCallback callback) {
        mUserName = userName;
        mUserAvatar = avatarUrl;
        answer(callback, 0, "set profile success");
    }

    /** Creates the room and enters it; fails when the room already exists. */
    public void createMeeting(int roomId, TRTCMeetingCallback.ActionCallback callback) {
        if (mUserId == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (sRooms) {
            if (sRooms.containsKey(roomId)) {
                answer(callback, ERR_ROOM_EXISTS, "room " + roomId + " already exists");
                return;
            }
            sRooms.put(roomId, new HashSet<>());
        }
        enterMeeting(roomId, callback);
    }

    public void enterMeeting(int roomId, TRTCMeetingCallback.ActionCallback callback) {
        if (mUserId == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        leaveRoomNow();
        synchronized (sRooms) {
            Set<String> members = sRooms.get(roomId);
            if (members == null) {
                members = new HashSet<>();
                sRooms.put(roomId, members);
            }
            members.add(mUserId);
        }
        mRoomId = roomId;
        answer(callback, 0, "enter room success");
    }

    public void leaveMeeting(TRTCMeetingCallback.ActionCallback callback) {
        leaveRoomNow();
        answer(callback, 0, "exit room success");
    }

    private void leaveRoomNow() {
        if (mRoomId < 0) {
            return;
        }
        synchronized (sRooms) {
            Set<String> members = sRooms.get(mRoomId);
            if (members != null) {
                members.remove(mUserId);
                if (members.isEmpty()) {
                    sRooms.remove(mRoomId);
                }
            }
        }
        mRoomId = -1;
    }

    /** Profiles this process knows: the logged-in user's own; other users carry only their id. */
    public void getUserInfo(String userId, TRTCMeetingCallback.UserListCallback callback) {
        TRTCMeetingDef.UserInfo info = new TRTCMeetingDef.UserInfo();
        info.userId = userId;
        if (userId != null && userId.equals(mUserId)) {
            info.userName = mUserName;
            info.userAvatar = mUserAvatar;
        }
        List<TRTCMeetingDef.UserInfo> list = new ArrayList<>();
        list.add(info);
        if (callback != null) {
            mMainHandler.post(() -> callback.onCallback(0, "success", list));
        }
    }

    /** No other member can be in a local room, so the message reaches nobody. */
    public void sendRoomCustomMsg(String cmd, String message, TRTCMeetingCallback.ActionCallback callback) {
        if (mRoomId < 0) {
            answer(callback, ERR_NOT_LOGGED_IN, "not in a room");
            return;
        }
        answer(callback, 0, "send success");
    }

    // ---- devices: there is no camera, microphone or speaker on this host ----

    public void startCameraPreview(boolean isFront, View view) {
    }

    public void stopCameraPreview() {
    }

    public void switchCamera(boolean isFront) {
    }

    /**
     * No audio is captured or sent, and the speaker, audio quality and audio evaluation calls
     * below change nothing.
     */
    public void startMicrophone() {
    }

    public void stopMicrophone() {
    }

    public void setSpeaker(boolean useSpeaker) {
    }

    public void setAudioQuality(int quality) {
    }

    public void enableAudioEvaluation(boolean enable) {
    }

    /**
     * Succeeds without showing anything in the view; the real component renders the remote user's
     * video there.
     */
    public void startRemoteView(String userId, View view, TRTCMeetingCallback.ActionCallback callback) {
        answer(callback, 0, "start remote view success");
    }

    public void stopRemoteView(String userId, TRTCMeetingCallback.ActionCallback callback) {
        answer(callback, 0, "stop remote view success");
    }

    public void setRemoteViewFillMode(String userId, int fillMode) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public BeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    /**
     * Network, resolution, frame rate and bitrate settings are ignored here; the real component
     * passes them to the video encoder.
     */
    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setVideoFps(int fps) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (mScreenCapturing) {
            return;
        }
        // Only the started event is raised; nothing of the screen is captured or sent, unlike the
        // real component.
        mScreenCapturing = true;
        mMainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScreenCaptureStarted();
            }
        });
    }

    public void stopScreenCapture() {
        if (!mScreenCapturing) {
            return;
        }
        mScreenCapturing = false;
        mMainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScreenCaptureStopped(0);
            }
        });
    }

    private void answer(TRTCMeetingCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onCallback(code, msg));
        }
    }
}
