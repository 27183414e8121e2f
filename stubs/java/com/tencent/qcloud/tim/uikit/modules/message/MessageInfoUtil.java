package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Tencent chat UI kit's MessageInfoUtil: builds the kit's messages and tells the
 * kinds of custom message apart.
 * <p>
 * Signalling messages of the kit are custom messages holding a JSON object whose "businessID"
 * names the kind: {@link #BUSINESS_ID_TYPING} (the other side is typing),
 * {@link #BUSINESS_ID_IGNORED_DIALING} (a call the other side did not answer while online) and
 * {@link #BUSINESS_ID_INVITE} (an invitation to join a consultation); any other custom message is
 * content of the app (the app's cards carry a "key" instead).
 */
public class MessageInfoUtil {
    public static final String BUSINESS_ID_TYPING = "user_typing_status";
    public static final String BUSINESS_ID_IGNORED_DIALING = "online_ignored_dialing";
    public static final String BUSINESS_ID_INVITE = "invite";

    /** Summary shown for a custom message in lists and notifications. */
    public static final String CUSTOM_MESSAGE_SUMMARY = "[自定义消息]";

    private MessageInfoUtil() {
    }

    public static MessageInfo buildTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        return build(message, text);
    }

    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return build(message, CUSTOM_MESSAGE_SUMMARY);
    }

    /** A message as the kit shows it, for one that came from the IM service. */
    public static MessageInfo convertTIMMessage(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setExtra(CUSTOM_MESSAGE_SUMMARY);
                break;
            // Pictures, voice, files and every other element kind get an empty summary here, while
            // the kit gives each kind its own bracketed summary text.
            default:
                info.setExtra("");
                break;
        }
        return info;
    }

    public static boolean isTyping(byte[] data) {
        return BUSINESS_ID_TYPING.equals(businessId(data));
    }

    public static boolean isOnlineIgnoredDialing(byte[] data) {
        return BUSINESS_ID_IGNORED_DIALING.equals(businessId(data));
    }

    public static boolean isInviteMessage(byte[] data) {
        return BUSINESS_ID_INVITE.equals(businessId(data));
    }

    private static MessageInfo build(V2TIMMessage message, String summary) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setExtra(summary);
        return info;
    }

    /** The "businessID" of a custom message's JSON, or null when it has none or is not JSON. */
    private static String businessId(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
