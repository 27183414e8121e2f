/*
 * Contract for the call component's sign-in and sign-out, each reporting through ActionCallBack
 * with either onSuccess or onError carrying a code and message.
 */
package com.talnozo.doctor.model;

/**
 * 音视频通话组件：用IM账号登录后才能收发通话邀请
 */
public interface TRTCCalling {

    /**
     * 登录
     *
     * @param sdkAppId 腾讯云应用的SDKAppID
     * @param userId   用户账号
     * @param userSig  后端签发的用户签名
     * @param callback 结果回调
     */
    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    /**
     * 退出登录
     */
    void logout(ActionCallBack callback);

    /**
     * 操作结果回调
     */
    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }
}
