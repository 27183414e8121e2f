/*
 * Reports whether the Build brand is Xiaomi or Redmi, or the manufacturer is Xiaomi, ignoring
 * case.
 */
package com.talnozo.doctor.util;

import android.os.Build;

/**
 * IM离线推送相关的机型判断
 */
public class IMFunc {

    /**
     * 是否为小米（含红米）手机
     */
    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "redmi".equalsIgnoreCase(Build.BRAND)
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
