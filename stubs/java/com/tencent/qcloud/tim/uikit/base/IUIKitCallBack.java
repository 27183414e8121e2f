package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for the Tencent chat UI kit's IUIKitCallBack: the result of a kit operation such as
 * sending a message; module names the part of the kit that failed.
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
