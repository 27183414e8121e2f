/*
 * Lazily created singleton that maps login and logout onto the IM SDK's V2TIMManager and wraps its
 * callbacks so a null ActionCallBack is allowed. login rejects an empty userId or userSig with
 * ERR_INVALID_PARAM before touching the SDK, and reports success at once when the SDK already
 * shows that same user as logged in. Any other case, including a different logged-in user, goes to
 * the SDK's login.
 */
package com.talnozo.doctor.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.talnozo.doctor.model.TRTCCalling;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * TRTCCalling的实现：通话信令走IM，登录/退出即IM账号的登录/退出
 */
public class TRTCCallingImpl implements TRTCCalling {

    /**
     * Local error code used only for the empty-argument check in login.
     */
    private static final int ERR_INVALID_PARAM = -1;

    private static TRTCCallingImpl sInstance;

    private TRTCCallingImpl() {
    }

    /**
     * 单例
     */
    public static synchronized TRTCCalling sharedInstance(Context context) {
        // The method is synchronized on the class, so concurrent first calls still create a single
        // instance.
        if (sInstance == null) {
            sInstance = new TRTCCallingImpl();
        }
        return sInstance;
    }

    @Override
    public void login(int sdkAppId, final String userId, final String userSig, final ActionCallBack callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAM, "userId or userSig is empty");
            }
            return;
        }
        V2TIMManager manager = V2TIMManager.getInstance();
        // 已用同一账号登录时不再重复登录
        if (manager.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                && userId.equals(manager.getLoginUser())) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Login runs in the SDK; this method returns before either callback fires, and SDK error
        // codes and messages are passed on unchanged.
        manager.login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    @Override
    public void logout(final ActionCallBack callback) {
        // Logout is requested whatever the current login status, with the SDK's result passed
        // straight to the callback.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
