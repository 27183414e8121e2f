package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager: the conversations are made from the
 * messages that passed through this process (sent by the app, or handed in as received).
 */
public class V2TIMConversationManager {
    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> messages = new LinkedHashMap<>();

    V2TIMConversationManager() {
    }

    /**
     * An id that has seen no message gives an empty conversation (no last message, nothing
     * unread), as a new chat does.
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation;
        synchronized (this) {
            conversation = conversations.get(conversationID);
        }
        // The callback runs at once on the caller's thread, while the SDK delivers its results on
        // the main thread.
        callback.onSuccess(conversation != null ? conversation : new V2TIMConversation(conversationID));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = 0;
        synchronized (this) {
            for (V2TIMConversation conversation : conversations.values()) {
                total += conversation.unreadCount;
            }
        }
        callback.onSuccess(total);
    }

    static String conversationIdOf(V2TIMMessage message) {
        return message.groupID != null ? "group_" + message.groupID : "c2c_" + message.userID;
    }

    /** Files a message under its conversation; a message from someone else counts as unread. */
    synchronized void record(V2TIMMessage message) {
        String id = conversationIdOf(message);
        V2TIMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new V2TIMConversation(id);
            conversations.put(id, conversation);
            messages.put(id, new ArrayList<>());
        }
        conversation.lastMessage = message;
        if (!message.self) {
            conversation.unreadCount++;
        }
        messages.get(id).add(message);
    }

    synchronized void markRead(String conversationID) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation != null) {
            conversation.unreadCount = 0;
        }
    }

    synchronized List<V2TIMMessage> messagesOf(String conversationID) {
        List<V2TIMMessage> list = messages.get(conversationID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
