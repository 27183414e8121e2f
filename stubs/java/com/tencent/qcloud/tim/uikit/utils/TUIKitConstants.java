package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

/**
 * Stand-in for the Tencent chat UI kit's TUIKitConstants: where downloaded voice clips are kept
 * (under the app's files folder; the system temp folder when no app is running).
 */
public class TUIKitConstants {
    /** Ends with a separator: a clip's file is this plus its element UUID. */
    public static final String RECORD_DOWNLOAD_DIR = recordDownloadDir();

    private TUIKitConstants() {
    }

    private static String recordDownloadDir() {
        Context context = TUIKit.getAppContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "record/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
