/*
 * Renders text as a QR code Bitmap. QRCodeWriter produces a module matrix at the requested size,
 * and each cell becomes a black or white ARGB pixel. addLogo can then composite a centered logo
 * onto a new bitmap. Empty content, a non-positive size or an encoding error returns null.
 */
package com.talnozo.doctor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /**
     * 生成二维码图片
     *
     * @param content 二维码内容，为空时返回null
     * @param width   宽（px）
     * @param height  高（px）
     * @param logo    放在中间的logo，可为null
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 有logo时遮住中间一块，用最高容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
            // A quiet zone of one module keeps the code close to the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The row-major pixel array has width * height entries, so 300 x 300 gives 90000.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The composited copy is returned, and the plain code bitmap is dropped.
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 把logo缩放到二维码边长的1/5画在中间
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero-sized logo is skipped, which avoids dividing by zero in the scale.
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // The scale comes from the width only and is applied to both axes, keeping the logo's
        // aspect ratio. A 500 px code and a 200 px logo give a scale of 0.5 and a 100 px wide
        // logo.
        float scale = srcWidth / 5f / logoWidth;
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save();
        // The canvas is scaled around its center and the logo is drawn at its centered offset, so
        // it stays centered after scaling.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        // restore removes the scale and returns the canvas to its saved state.
        canvas.restore();
        return result;
    }
}
