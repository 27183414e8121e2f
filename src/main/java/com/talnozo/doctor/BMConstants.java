/*
 * Turns one base-URL setting into the API root, its host root and the H5 page addresses, all kept
 * in mutable static fields. The static block fills them on first use of the class, and load() can
 * refill them later.
 */
package com.talnozo.doctor;

import okhttp3.HttpUrl;

/**
 * 全局常量：后台地址与 H5 页面地址
 *
 * The backend's base URL is one setting, read only in {@link #load()}: the system property
 * {@value #BASE_URL_PROPERTY}, or {@value #DEFAULT_BASE_URL} when it is not set. It ends with
 * "/bm-api/", because the service paths are either relative ("app/doctor/info") or absolute
 * ("/bm-api/app/..."). The H5 pages are served by the same host, so their addresses are built
 * from it. MyApplication calls load() when the app starts, so a new start picks up a changed
 * setting.
 */
public class BMConstants {

    /** 后台地址的设置项（系统属性） */
    public static final String BASE_URL_PROPERTY = "bm.api.baseUrl";
    /** 未设置时使用的本机地址 */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/bm-api/";

    /** 接口地址，以 /bm-api/ 结尾 */
    public static String BASE_URL;
    /** 后台主机地址（scheme://host:port/），H5 页面由它拼出 */
    public static String HOST_URL;

    /** 工作室服务协议 */
    public static String WEB_001;
    /** 实名认证服务协议（电子签名） */
    public static String WEB_003;
    /** 工作室指南 */
    public static String WEB_004;
    /** 问诊使用指南 */
    public static String WEB_005;
    /** 医师注册协议 */
    public static String WEB_007;
    /** 医责险 */
    public static String DOCTOR_INSURANCE;
    /** 税筹服务 */
    public static String TAX_COOPERATION;

    static {
        // On a normal start this runs when onCreate first touches the class, and onCreate's own
        // load() call then runs it again with the same result.
        load();
    }

    /**
     * Reads the base URL setting and builds every address from it.
     */
    public static synchronized void load() {
        String value = System.getProperty(BASE_URL_PROPERTY);
        // A blank or whitespace-only property counts as unset, so the default address is used.
        if (value == null || value.trim().isEmpty()) {
            value = DEFAULT_BASE_URL;
        }
        value = value.trim();
        if (!value.endsWith("/")) {
            value = value + "/";
        }
        BASE_URL = value;
        // HttpUrl.get throws IllegalArgumentException for a malformed value; from the static block
        // that surfaces as ExceptionInInitializerError.
        HttpUrl url = HttpUrl.get(value);
        HOST_URL = url.newBuilder().encodedPath("/").query(null).build().toString();

        // Pages hang off the host root, so the /bm-api/ path never appears in their addresses.
        WEB_001 = HOST_URL + "h5/workAgree.html";
        WEB_003 = HOST_URL + "h5/caAgree.html";
        WEB_004 = HOST_URL + "h5/studioGuide.html";
        WEB_005 = HOST_URL + "h5/consultationGuide.html";
        WEB_007 = HOST_URL + "h5/doctorAgree.html";
        DOCTOR_INSURANCE = HOST_URL + "h5/doctorInsurance.html";
        TAX_COOPERATION = HOST_URL + "h5/taxCooperation.html";
    }

    /** The configured base URL (ends with /bm-api/). */
    public static String getBaseUrl() {
        return BASE_URL;
    }
}
