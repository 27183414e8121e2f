// Stand-in for the TRTC meeting component's MeetingView (com.tencent.liteav.meeting.model), which no
// registry serves: groups one member, its video view and the container that shows it.
package com.tencent.liteav.meeting.model;

import android.view.ViewGroup;

import com.tencent.liteav.meeting.ui.MeetingVideoView;
import com.tencent.liteav.meeting.ui.MemberEntity;

public class MeetingView {

    private final MemberEntity mMemberEntity;
    private final MeetingVideoView mMeetingVideoView;
    private final ViewGroup mFlParentView;

    public MeetingView(MemberEntity memberEntity, MeetingVideoView meetingVideoView, ViewGroup parentView) {
        mMemberEntity = memberEntity;
        mMeetingVideoView = meetingVideoView;
        mFlParentView = parentView;
    }

    public ViewGroup getmFlParentView() {
        return mFlParentView;
    }
}
