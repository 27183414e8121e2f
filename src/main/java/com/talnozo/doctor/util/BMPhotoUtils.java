/*
 * Turns picked images into local file paths. getRealFilePath resolves a Uri by its scheme, and
 * bm_localPath chooses the first non-empty path stored on a picker LocalMedia. The two methods are
 * independent and keep no state.
 */
package com.talnozo.doctor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 图片路径工具
 */
public class BMPhotoUtils {

    /**
     * 由Uri得到文件的绝对路径：file://直接取路径，content://从媒体库查_data；查不到时返回null，
     * 无scheme时把Uri本身当作路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            // A Uri without a scheme is treated as a plain path.
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider does not expose the column, and
                    // the result then stays null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A provider that refuses access, or does not accept the column, yields null
                // instead of throwing.
                data = null;
            } finally {
                if (cursor != null) {
                    // The cursor is closed on every path, including when an exception is thrown.
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * 选中图片的本地路径：压缩后的路径；小图不压缩时用原图路径
     */
    public static String bm_localPath(LocalMedia media) {
        // The order of preference is getCompressPath, then getAndroidQToPath, then getRealPath,
        // and finally getPath with no emptiness check. media must not be null.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
