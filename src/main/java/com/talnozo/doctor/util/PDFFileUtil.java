/*
 * Derives a file name from a URL string by stripping the query and the fragment, then keeping the
 * text after the last slash.
 */
package com.talnozo.doctor.util;

import android.text.TextUtils;

/**
 * PDF文件工具
 */
public class PDFFileUtil {

    /**
     * 从地址取文件名：最后一个"/"之后、"?"或"#"之前的部分，
     * 如 https://host/a/report.pdf?t=1 得到 report.pdf
     */
    public static String extractFileNameFromURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int queryIndex = path.indexOf('?');
        if (queryIndex >= 0) {
            path = path.substring(0, queryIndex);
        }
        int fragmentIndex = path.indexOf('#');
        if (fragmentIndex >= 0) {
            path = path.substring(0, fragmentIndex);
        }
        // With no slash, lastIndexOf gives -1 and the whole path is returned. A trailing slash
        // yields an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
