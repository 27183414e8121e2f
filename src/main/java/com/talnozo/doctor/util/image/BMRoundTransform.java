/*
 * Glide bitmap transformation that center-crops to the requested size. It then paints the result
 * through a BitmapShader into a rounded rectangle on a pooled bitmap. equals, hashCode and
 * updateDiskCacheKey all include the pixel radius, so Glide caches a separate result for each
 * radius.
 */
package com.talnozo.doctor.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪到目标尺寸，再裁成圆角。
 * （RequestOptions.transform会替换之前的centerCrop，所以裁剪在这里一并完成）
 */
public class BMRoundTransform extends BitmapTransformation {

    /**
     * ID stays constant, so cache keys remain stable for the same radius.
     */
    private static final String ID = "com.talnozo.doctor.util.image.BMRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final float radius;

    /**
     * @param radiusDp 圆角半径（dp）
     */
    public BMRoundTransform(Context context, int radiusDp) {
        // The radius in pixels is density times dp, so 8 dp at density 3 gives 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, source);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha is needed so the corners outside the rounded rectangle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source one to one, because the rectangle drawn below matches the
        // source size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Detaches the canvas from the result before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BMRoundTransform && ((BMRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 float bytes, so different radii produce different disk cache
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
