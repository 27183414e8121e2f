// Stand-in for the TRTC meeting component's MessageEvent (com.tencent.liteav.meeting.eventbus),
// which no registry serves: an EventBus event with a code and an optional payload.
package com.tencent.liteav.meeting.eventbus;

public class MessageEvent<T> {

    private final int code;
    private final T data;

    public MessageEvent(int code) {
        this(code, null);
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
