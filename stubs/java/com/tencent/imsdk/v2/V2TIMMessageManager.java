package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager: makes messages and "sends" them in-process.
 * There is no server: a sent message is filed under its conversation and handed at once to the
 * registered advanced-message listeners (and the simple ones of V2TIMManager), on the main thread.
 */
public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedListeners.contains(listener)) {
            advancedListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    /**
     * Only text and custom messages can be created here; the SDK also creates image, sound, video,
     * file, location, face and merged messages.
     */
    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    /**
     * Sends to one user (receiver) or to a group (groupID). Priority and onlineUserOnly have no
     * meaning in-process. Returns the new message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null || (receiver == null && groupID == null)) {
            if (callback != null) {
                callback.onError(6017, "invalid parameters");
            }
            return null;
        }
        // The sender is whoever is logged in, null when nobody is; the SDK refuses to send before
        // login.
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.self = true;
        message.userID = groupID == null ? receiver : null;
        message.groupID = groupID;
        if (offlinePushInfo != null) {
            message.offlinePushInfo = offlinePushInfo;
        }
        // The sender's own advanced listeners get the sent message as a new one, which the SDK
        // does not do for a message sent from this device.
        deliver(message);
        if (callback != null) {
            V2TIMManager.runOnMain(() -> {
                callback.onProgress(100);
                callback.onSuccess(message);
            });
        }
        return message.msgID;
    }

    /**
     * In-process entry of this stand-in for a group message that another user (senderID) sent:
     * it counts as unread in its conversation and goes to the listeners like any new message.
     */
    public void receiveGroupMessage(String senderID, String groupID, V2TIMMessage message) {
        message.sender = senderID;
        message.self = false;
        message.userID = null;
        message.groupID = groupID;
        deliver(message);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead("group_" + groupID);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Up to count messages of a group older than lastMsg (or the newest ones when lastMsg is
     * null), oldest first.
     */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all = V2TIMManager.getConversationManager().messagesOf("group_" + groupID);
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        int start = Math.max(0, end - count);
        callback.onSuccess(new ArrayList<>(all.subList(start, end)));
    }

    private void deliver(V2TIMMessage message) {
        message.msgID = UUID.randomUUID().toString();
        message.timestamp = System.currentTimeMillis() / 1000;
        V2TIMManager.getConversationManager().record(message);
        V2TIMManager.runOnMain(() -> {
            for (V2TIMAdvancedMsgListener listener : advancedListeners) {
                listener.onRecvNewMessage(message);
            }
            if (message.groupID == null) {
                return;
            }
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.sender);
            for (V2TIMSimpleMsgListener listener : V2TIMManager.getInstance().simpleListeners()) {
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    listener.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.getTextElem().getText());
                } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.getCustomElem().getData());
                }
            }
        });
    }
}
