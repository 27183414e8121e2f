/*
 * Converts dp to pixels with the display density, rounding to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5 + 0.5, cast to 28 px.
 */
package com.talnozo.doctor.library.util;

import android.content.Context;

/**
 * dp与px换算
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
