// Stand-in for the TRTC demo's UserModel (com.tencent.liteav.basic), which no registry serves: the
// current user's record; the meeting screen marks in it whether the user is in a meeting.
package com.tencent.liteav.basic;

public class UserModel {

    /** What the user is doing; the meeting screen sets MEETING while it is open. */
    public static final class UserType {
        public static final int NONE = 0;
        public static final int MEETING = 1;

        private UserType() {
        }
    }

    public int userType = UserType.NONE;
}
