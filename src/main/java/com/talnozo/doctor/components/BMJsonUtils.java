/*
 * Shares one Gson, built once with HTML escaping off, so characters such as < and & stay literal
 * in its output.
 */
package com.talnozo.doctor.components;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 工具：全局共用一个 Gson 实例（Gson 线程安全）
 */
public class BMJsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    private BMJsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
