package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for the Tencent chat UI kit's IMEventListener: the account events the app reacts to
 * (signed in elsewhere, signature expired). Callers override what they need.
 */
public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
