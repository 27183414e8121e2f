/*
 * Shares a Bitmap to a WeChat chat. It checks the configured app id and that WeChat is installed,
 * wraps the image in a media message with a JPEG thumbnail, and sends the request through the
 * registered IWXAPI.
 */
package com.talnozo.doctor.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talnozo.doctor.library.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WXAPIUtils {

    /**
     * 微信开放平台的应用AppID。这里不放真实值：为空时不发起分享，只提示未配置。
     */
    public static final String APP_ID = "";

    /** 缩略图边长（微信要求缩略图数据小于32KB） */
    private static final int THUMB_SIZE = 150;

    /**
     * 把图片分享给微信好友
     */
    public static void shareWechat(Activity activity, Bitmap bitmap) {
        if (TextUtils.isEmpty(APP_ID)) {
            ToastUtil.showToast("未配置微信分享");
            return;
        }
        // The API object is created and registered again on every share.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        // The thumbnail width is fixed and the height keeps the aspect ratio, so a 600x400 bitmap
        // gives a height of 150 * 400 / 600 = 100. The max(1, ...) guards avoid a zero divisor and
        // a zero height.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        message.thumbData = bitmapToByteArray(thumb);
        // createScaledBitmap can return the source itself when the size already matches, and
        // imageObject still needs that bitmap, so only a separate thumbnail is recycled.
        if (thumb != bitmap) {
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamped transaction id distinguishes this request from other requests.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the image to a friend chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 85 JPEG keeps the thumbnail data small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
