/*
 * Shows a short Toast on the app context from Utils.getApp(), posting to the main looper when
 * called from another thread. The last Toast is kept in a static field and cancelled before a new
 * one is shown, so messages replace each other instead of queueing.
 */
package com.talnozo.doctor.library.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 全局Toast：任意线程可调用，新的提示会替换正在显示的提示
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(message);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(message);
                }
            });
        }
    }

    private static void showOnMain(String message) {
        if (sToast != null) {
            // sToast is only read and written on the main thread, which is why both call paths end
            // in showOnMain.
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
