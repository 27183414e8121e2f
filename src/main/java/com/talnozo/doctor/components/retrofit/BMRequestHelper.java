/*
 * Builds the values sent with each request: a millisecond timestamp, an MD5 sign computed from
 * that timestamp, and a Bearer header read from BMUserStorage. getSign must be given the exact
 * value returned by getTimestamp, or the sign will not match the timestamp sent.
 */
package com.talnozo.doctor.components.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.talnozo.doctor.components.storage.BMUserStorage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求头参数：每个接口都带的 timestamp、sign 和 Authorization
 */
public class BMRequestHelper {

    /** Authorization 的前缀 */
    public static final String TOKEN_PREFIX = "Bearer ";

    private final BMUserStorage mUserStorage;

    public BMRequestHelper(Context context, BMUserStorage userStorage) {
        mUserStorage = userStorage;
    }

    /** 请求时间戳（毫秒） */
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 请求签名：时间戳字符串的 MD5（32 位小写十六进制）
     */
    public String getSign(long timestamp) {
        return md5(String.valueOf(timestamp));
    }

    /**
     * Authorization 头："Bearer " + 登录 token；未登录时为 null（Retrofit 不发送值为 null 的头）
     */
    public String getAuthorization() {
        // getToken returns an empty string, not null, when none is stored, which is why isEmpty is
        // checked; a token "abc" yields "Bearer abc".
        String token = mUserStorage.getToken();
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        return TOKEN_PREFIX + token;
    }

    private static String md5(String text) {
        try {
            // MD5 always yields 16 bytes, so the hex string is always 32 characters long.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as "ff";
                // %02x pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
