package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSimpleMsgListener: told of new group text and custom
 * messages in a simple form. Callers override what they need.
 */
public abstract class V2TIMSimpleMsgListener {
    /**
     * The SDK's listener also has one-to-one text and custom callbacks.
     */
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }

    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
