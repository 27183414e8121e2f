// Stand-in for the TRTC meeting component's AssistantEvent (com.tencent.liteav.meeting.eventbus),
// which no registry serves: an assistant's id and state (0 hidden, 1 online, 2 left) carried by a
// MessageEvent.
package com.tencent.liteav.meeting.eventbus;

public class AssistantEvent {

    private final String userId;
    private final int state;

    public AssistantEvent(String userId, int state) {
        this.userId = userId;
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public int getState() {
        return state;
    }
}
