/*
 * Collects touch strokes into one Path, draws it on every invalidate, and exports it as a cropped
 * transparent bitmap. On a press a new subpath starts, each move adds a smoothed curve from the
 * last point, and release or cancel ends the stroke at the final point. mHasPath records whether
 * anything was drawn. clear resets both the path and the flag, and getBitmap checks the flag
 * before measuring bounds.
 */
package com.talnozo.doctor.ui.doctor.verified.freehand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：记录手指划过的路径并画出笔迹，getBitmap() 导出透明底的签名图（裁到笔迹范围）。
 */
public class BMFreeHandView extends View {

    /** 笔迹宽度（dp） */
    private static final float STROKE_WIDTH_DP = 4f;
    /** 导出图片时笔迹四周留白（px） */
    private static final int EXPORT_PADDING = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 所有笔画，每次按下开始新的一笔 */
    private final Path mPath = new Path();
    /**
     * The last touch point. The next move uses it as the curve's control point.
     */
    private float mLastX;
    private float mLastY;
    private boolean mHasPath;

    public BMFreeHandView(Context context) {
        this(context, null);
    }

    public BMFreeHandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMFreeHandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF000000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width scales with screen density, e.g. 4dp at density 3 gives a 12px stroke.
        mPaint.setStrokeWidth(STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent such as a scroll view from taking over the gesture in the middle
                // of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                // 只点一下也留下一个点
                mPath.lineTo(x + 0.1f, y + 0.1f);
                mLastX = x;
                mLastY = y;
                mHasPath = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 用中点做二次贝塞尔曲线，笔迹更平滑
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Draws straight to the release point to close the half segment the curves left
                // open.
                mPath.lineTo(x, y);
                invalidate();
                return true;
            default:
                // Other actions go to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * 是否已写过
     */
    public boolean isSigned() {
        return mHasPath;
    }

    /**
     * 清除笔迹
     */
    public void clear() {
        // Resetting the path drops every stroke at once, since all strokes share this single Path.
        mPath.reset();
        mHasPath = false;
        invalidate();
    }

    /**
     * 导出签名：透明底黑色笔迹，裁到笔迹外接矩形并留白；没有笔迹时返回 null
     */
    public Bitmap getBitmap() {
        if (!mHasPath) {
            return null;
        }
        RectF bounds = new RectF();
        // computeBounds covers the path geometry only, so half the stroke width plus the padding
        // is added on each side.
        mPath.computeBounds(bounds, true);
        float half = mPaint.getStrokeWidth() / 2;
        // Example: density 2 gives an 8px stroke, half 4. Path bounds left 100 and right 300 give
        // left 76 and right 324, capped at the view width, so the width is 248.
        int left = (int) Math.max(0, bounds.left - half - EXPORT_PADDING);
        int top = (int) Math.max(0, bounds.top - half - EXPORT_PADDING);
        // Right and bottom are capped at the view size (at least 1), and left and top at 0, so the
        // export never goes past the view. Width and height are then forced to at least 1 for
        // createBitmap.
        int right = (int) Math.min(Math.max(getWidth(), 1), bounds.right + half + EXPORT_PADDING);
        int bottom = (int) Math.min(Math.max(getHeight(), 1), bounds.bottom + half + EXPORT_PADDING);
        int width = Math.max(1, right - left);
        int height = Math.max(1, bottom - top);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the crop origin draws the path at its original coordinates inside the
        // smaller bitmap.
        canvas.translate(-left, -top);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
