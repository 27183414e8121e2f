package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversation: one chat ("group_" + group id, or "c2c_" +
 * user id) with its last message and the count of messages from others not yet read.
 */
public class V2TIMConversation {
    private final String conversationID;
    V2TIMMessage lastMessage;
    int unreadCount;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
