// Stand-in for the TRTC meeting component's TRTCMeetingCallback (com.tencent.liteav.meeting.model),
// which no registry serves: the result callbacks of TRTCMeeting calls.
package com.tencent.liteav.meeting.model;

import java.util.List;

public class TRTCMeetingCallback {

    /** Result of an action: code 0 means success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /** Result of a user profile lookup: code 0 means success. */
    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list);
    }
}
