/*
 * Saves a bitmap as a JPEG into the device's shared DCIM image area and registers it with the
 * media store. Below Android Q, bm_saveBitmap picks a file path from the device brand, writes the
 * file directly, inserts it into MediaStore and broadcasts a media-scan request. From Q on, it
 * hands off to bm_saveSignImage, which inserts a MediaStore entry and streams the JPEG into it.
 * The two methods share static state: contexts, set only by bm_saveBitmap, and mSignSaved, which
 * bm_saveSignImage sets and bm_saveBitmap reads back, so bm_saveSignImage needs bm_saveBitmap to
 * have run first.
 */
package com.talnozo.doctor.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BMSaveNetPhotoUtils {
    private static String photoUrls;
    private static Bitmap bitmap;
    private static String photoNames = "code.jpg";
    /**
     * Context captured by the last bm_saveBitmap call; bm_saveSignImage has no context parameter
     * and reads this one.
     */
    private static Context contexts;

    private static String mSaveMessage = "failed";
    /**
     * Result slot for bm_saveSignImage, which returns void; it is reset to false at the start of
     * each call and read back by bm_saveBitmap.
     */
    private static boolean mSignSaved;


    public static boolean bm_saveBitmap(Context context, Bitmap mBitmap, String photoname) {
        String bm_savePath;
        contexts=context;
        String bm_storagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        String bm_storagePathhuawei = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        String brand = android.os.Build.BRAND;
        // Three brands listed by name get the DCIM/Camera/ subfolder and any other brand gets
        // DCIM/ itself, so the name photo.jpg on another brand gives <external
        // storage>/DCIM/photo.jpg.
        if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("vivo")) {
            bm_savePath = bm_storagePathhuawei + photoname;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            bm_savePath = bm_storagePathhuawei + photoname;
        } else {
            bm_savePath = bm_storagePath + photoname;
        }

        //Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q on, only the MediaStore path runs and the result reflects whether
            // that insert and write succeeded.
            bm_saveSignImage(photoname, mBitmap);
            return mSignSaved;
        }

        Log.v("saveBitmap brand", "" + brand);
        File appDir = new File(bm_savePath);
        // An existing file with the same name is deleted first so the new JPEG replaces it.
        if (appDir.exists()) {
            appDir.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            // Quality is 90 of 100; a false result skips both the close and the MediaStore
            // registration.
            boolean isSuccess = mBitmap.compress(CompressFormat.JPEG, 90, fos);
            if (isSuccess) {
                fos.flush();
                fos.close();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = contexts.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    MediaStore.Images.Media.insertImage(contexts.getContentResolver(), appDir.getAbsolutePath(),
                            photoname, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On this path only an exception gives false.
            return false;
        }

        // 保存图片后发送广播通知更新数据库
        contexts.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + bm_savePath)));
        return true;
    }

    /**
     * 解决  android Q 适配
     *
     * @param bm_signImage 签名图片名字
     * @param bitmap       图片数据
     */
    public static void bm_saveSignImage(String bm_signImage, Bitmap bitmap) {
        mSignSaved = false;
        try {
            String bm_SIGN = bm_signImage;
            ContentValues values = new ContentValues();
            values.put(Media.DISPLAY_NAME, bm_SIGN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the store places the file by relative path under DCIM/, using
                // DISPLAY_NAME as the file name.
                values.put(Media.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }

            values.put(Media.MIME_TYPE, "image/JPEG");
            Uri insert = contexts.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            // A null URI or a null stream leaves mSignSaved false.
            if (insert != null) {
                OutputStream outputStream = contexts.getContentResolver().openOutputStream(insert);
                if (outputStream != null) {
                    mSignSaved = bitmap.compress(CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();                 }
            }
        } catch (Exception e){
            mSignSaved = false;
            e.printStackTrace();
        }
    }


}
