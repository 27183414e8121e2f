/*
 * Builds a title bar in code: a 44dp back button on the left, an optional right text button, and a
 * bold single-line title across the full width. The back arrow is a small stroked-path Drawable
 * that setBackListener can replace. The title comes from the uniteTitleText attribute at inflation
 * or from setTitleName later. The right button stays GONE until setRightButton gives it text and a
 * listener.
 */
package com.talnozo.doctor.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.R;

/**
 * 各界面统一的标题栏：左侧返回按钮、居中标题、右侧可选的文字按钮。
 * 标题可在布局中用 app:uniteTitleText 设置，或在代码中用 setTitleName 设置。
 */
public class UniteTitle extends RelativeLayout {

    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    public UniteTitle(Context context) {
        this(context, null);
    }

    public UniteTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniteTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(44));
        // After super, getBackground reflects any android:background from XML, so white applies
        // only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mIvBack = new ImageView(context);
        // The stroke is 2dp and the intrinsic size is ten times that, about 20dp, which matches
        // the 44dp button minus 12dp of padding on each side; at density 3 that is a 6px stroke in
        // a 60px square, inside 132px less 72px of padding.
        mIvBack.setImageDrawable(new BackArrowDrawable(COLOR_TEXT, dp(2)));
        // CENTER_INSIDE only scales a larger icon down, so a replacement icon from setBackListener
        // keeps its own size when it fits.
        mIvBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int backPadding = dp(12);
        mIvBack.setPadding(backPadding, backPadding, backPadding, backPadding);
        LayoutParams backParams = new LayoutParams(dp(44), dp(44));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mIvBack, backParams);

        mTvRight = new TextView(context);
        mTvRight.setTextColor(COLOR_TEXT);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(dp(12), 0, dp(15), 0);
        // Hidden until setRightButton is called; while GONE it takes no space.
        mTvRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mTvRight, rightParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(COLOR_TEXT);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // 左右各留出按钮的宽度，标题始终在整行居中
        mTvTitle.setPadding(dp(88), 0, dp(88), 0);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        // Added after the buttons, so the full-width title draws above them.
        addView(mTvTitle, titleParams);

        if (attrs != null) {
            // Reads only uniteTitleText; the array is recycled straight after, and a missing
            // attribute leaves the title empty.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UniteTitle);
            String title = a.getString(R.styleable.UniteTitle_uniteTitleText);
            a.recycle();
            if (title != null) {
                mTvTitle.setText(title);
            }
        }
    }

    /**
     * 返回按钮
     *
     * @param iconRes  返回图标，-1 用默认箭头
     * @param listener 点击事件
     */
    public void setBackListener(int iconRes, OnClickListener listener) {
        // -1 is the only value that keeps the default arrow; any other int goes to
        // setImageResource as a drawable resource.
        if (iconRes != -1) {
            mIvBack.setImageResource(iconRes);
        }
        mIvBack.setOnClickListener(listener);
    }

    public void setTitleName(String titleName) {
        mTvTitle.setText(titleName);
    }

    /**
     * 显示右侧文字按钮
     */
    public void setRightButton(String text, OnClickListener listener) {
        mTvRight.setText(text);
        mTvRight.setOnClickListener(listener);
        // Later calls replace the text and the listener on the same button.
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightButtonColor(int color) {
        // Overrides the default dark text colour and works before or after setRightButton.
        mTvRight.setTextColor(color);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 默认返回箭头"<"
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        BackArrowDrawable(int color, int strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // Ten times the stroke width keeps the arrow's proportions the same at every density.
            mSize = strokeWidth * 10;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The arrow is drawn relative to the current bounds, so it scales with whatever size
            // the ImageView gives it: from 70% across at 15% height, in to 30% across at
            // mid-height, and out to 70% across at 85% height.
            Rect b = getBounds();
            float h = b.height();
            float w = b.width();
            // The path is reused, so it is cleared on each draw to stop segments piling up.
            mPath.reset();
            mPath.moveTo(b.left + w * 0.7f, b.top + h * 0.15f);
            mPath.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            mPath.lineTo(b.left + w * 0.7f, b.top + h * 0.85f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the colour filter go straight to the paint, so tinting the ImageView
            // recolours the stroke.
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted and the rest stays transparent, hence TRANSLUCENT.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
