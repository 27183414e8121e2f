package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: told of every new message (here,
 * every message sent in-process), read receipts and recalls. Callers override what they need.
 */
public abstract class V2TIMAdvancedMsgListener {
    /**
     * The SDK's listener has more callbacks than these three; a listener written against it may
     * override methods this stub never calls.
     */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
