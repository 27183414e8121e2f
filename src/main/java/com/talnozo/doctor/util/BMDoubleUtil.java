/*
 * Compares dotted version strings segment by segment as numbers, reading only the leading digits
 * of each segment.
 */
package com.talnozo.doctor.util;

import android.text.TextUtils;

/**
 * 数字与版本号比较
 */
public class BMDoubleUtil {

    /**
     * 服务端版本号是否比当前版本新，按"."分段逐段比较数字，如 1.2.10 比 1.2.9 新
     *
     * @param currentVersion 当前安装的版本号
     * @param serverVersion  服务端返回的版本号
     * @return 服务端版本更新时为true，相同或更旧为false
     */
    public static boolean isNewVersion(String currentVersion, String serverVersion) {
        // An empty server version never counts as newer, while an empty current version makes any
        // server version newer.
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }
        String[] current = currentVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        // The shorter version is padded with zeros: 1.2 against 1.2.0 is equal and gives false,
        // while 1.2 against 1.2.1 gives true.
        int length = Math.max(current.length, server.length);
        for (int i = 0; i < length; i++) {
            long c = i < current.length ? parsePart(current[i]) : 0;
            long s = i < server.length ? parsePart(server[i]) : 0;
            // The first segment that differs decides, so 2.0 beats 1.9.9.
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    /**
     * 取一段开头的数字，如 "3-beta" 取 3；没有数字时为0
     */
    private static long parsePart(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        try {
            // A digit run too long for a long also yields 0.
            return Long.parseLong(part.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
