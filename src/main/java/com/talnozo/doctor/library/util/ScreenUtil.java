/*
 * Converts dp to pixels through TypedValue; the cast truncates, so 10 dp at density 2.75 gives 27
 * px, one less than DensityUtil.dip2px.
 */
package com.talnozo.doctor.library.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    /**
     * 按Context的屏幕密度把dp换算成px
     */
    public static int dipToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
