package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMValueCallback: the result of a call that returns a value
 * (a conversation, the total unread count, a sent message).
 */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
