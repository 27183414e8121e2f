/*
 * Thin wrapper over one private SharedPreferences file named by SP_NAME. Every put or remove opens
 * an editor and applies it, so later gets see the value at once while the disk write happens in
 * the background.
 */
package com.talnozo.doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * SharedPreferences 封装，全部数据存在同一个文件中
 */
public class BMSPUtil {

    /** 偏好文件名 */
    public static final String SP_NAME = "bm_sp_data";

    private final SharedPreferences mSharedPreferences;

    /**
     * Constructor injection lets a dependency-injection container supply the Context.
     */
    @Inject
    public BMSPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    /** 删除一个或多个键 */
    public void remove(String... keys) {
        // All keys are removed in one editor and committed together with a single apply. A call
        // with no keys still applies an empty edit.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
