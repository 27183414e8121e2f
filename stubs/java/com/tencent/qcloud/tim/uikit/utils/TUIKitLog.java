package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * Stand-in for the Tencent chat UI kit's TUIKitLog: the kit's log, written to Android's log.
 */
public class TUIKitLog {
    private TUIKitLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
