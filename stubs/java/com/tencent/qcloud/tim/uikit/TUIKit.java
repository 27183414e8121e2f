package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent chat UI kit's TUIKit: holds the application context the kit's views
 * and helpers use, and the IM event listeners of the app (no in-process event ever signs the
 * user out, so they are only kept).
 */
public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> IM_EVENT_LISTENERS = new CopyOnWriteArrayList<>();

    private TUIKit() {
    }

    /** The app id names the IM service account; in-process it has no use. */
    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
    }

    /**
     * The context given to init; before init, the running application (found the way the
     * framework itself keeps it), so the kit also works when the app never called init.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = (Context) app;
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application: stays null
            }
        }
        return appContext;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !IM_EVENT_LISTENERS.contains(listener)) {
            IM_EVENT_LISTENERS.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        IM_EVENT_LISTENERS.remove(listener);
    }
}
