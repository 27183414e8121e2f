// Stand-in for the TRTC meeting component's TRTCMeetingDef (com.tencent.liteav.meeting.model),
// which no registry serves: the user profile type the meeting callbacks carry.
package com.tencent.liteav.meeting.model;

public class TRTCMeetingDef {

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
