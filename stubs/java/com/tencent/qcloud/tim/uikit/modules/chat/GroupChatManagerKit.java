package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stand-in for the Tencent chat UI kit's GroupChatManagerKit: sends the kit's messages to the
 * current group chat through the IM service (V2TIMMessageManager).
 */
public class GroupChatManagerKit {
    private static final String TAG = "GroupChatManagerKit";
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private GroupInfo currentChatInfo;

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void setCurrentChatInfo(GroupInfo info) {
        currentChatInfo = info;
    }

    /**
     * Sends to the current group. The notification text of the message is the chat name as title
     * and the message's summary (its extra) as description. The callback gets the MessageInfo on
     * success. Retry has no meaning in-process: every send is a new message.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        GroupInfo chatInfo = currentChatInfo;
        if (chatInfo == null || chatInfo.getId() == null || message == null || message.getTimMessage() == null) {
            if (callBack != null) {
                callBack.onError(TAG, -1, "no group chat to send to");
            }
            return;
        }
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        pushInfo.setTitle(chatInfo.getChatName());
        pushInfo.setDesc(message.getExtra() == null ? null : message.getExtra().toString());
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), null, chatInfo.getId(), 0,
                false, pushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Only the timestamp is copied back here, while the kit also sets the
                        // message's status to sent, or to failed in onError, and this stub's
                        // MessageInfo has no status field to hold that.
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
    }
}
