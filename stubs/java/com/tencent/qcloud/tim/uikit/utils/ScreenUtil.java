package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

/**
 * Stand-in for the Tencent chat UI kit's ScreenUtil: converts dp to pixels with the screen
 * density (no context needed, so it works in static initialisers).
 */
public class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getPxByDp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
