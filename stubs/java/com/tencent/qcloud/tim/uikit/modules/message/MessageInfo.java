/*
 * Holds only a message's display data, with far fewer fields than the kit's MessageInfo, which
 * also carries the sender, the message type and the send status.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for the Tencent chat UI kit's MessageInfo: a message as the kit shows it - the IM
 * message, whether the user sent it, its time, a one-line summary (extra) and, for a voice clip,
 * the local file once downloaded.
 */
public class MessageInfo {
    private V2TIMMessage timMessage;
    private boolean self;
    /** Seconds since the epoch. */
    private long msgTime;
    private Object extra;
    private String dataPath;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
