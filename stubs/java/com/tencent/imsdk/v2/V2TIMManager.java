package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager: the entry of the IM service. There is no cloud
 * here: login and logout only record who is logged in, and messages stay in this process (see
 * V2TIMMessageManager).
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * Forgets the login, listeners, conversations and messages, as a new process starts with
     * none; for runs that start the app many times in one JVM (the tests).
     */
    public static void reset() {
        INSTANCE.loginUser = null;
        INSTANCE.loginStatus = V2TIM_STATUS_LOGOUT;
        INSTANCE.simpleListeners.clear();
        MESSAGE_MANAGER.advancedListeners.clear();
        CONVERSATION_MANAGER.conversations.clear();
        CONVERSATION_MANAGER.messages.clear();
    }

    /** The signature is not checked: there is no server to check it. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        // The status goes straight to logged in; the SDK passes through V2TIM_STATUS_LOGINING
        // while the server answers.
        loginStatus = V2TIM_STATUS_LOGINED;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) {
            simpleListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    List<V2TIMSimpleMsgListener> simpleListeners() {
        return simpleListeners;
    }

    /** Listeners are called on the main thread, as the SDK does. */
    static void runOnMain(Runnable task) {
        Looper main = Looper.getMainLooper();
        // With no main looper, as when run on a plain JVM, the task runs at once on the calling
        // thread instead of on the main thread.
        if (main == null || Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
