/*
 * Centres a left compound drawable and its text as one block. onDraw measures the icon, the
 * padding and the text, forces start gravity so the text follows the icon, and shifts the canvas
 * by half the unused content width; views without a left drawable draw normally.
 */
package com.talnozo.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧图标与文字作为一个整体在控件中水平居中的TextView（如"+ 新增"按钮）
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            CharSequence text = getText();
            float textWidth = TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            // The text is measured as one line. For example, 60px of text, a 20px icon and 10px of
            // padding give a 90px block, so in 200px of content the canvas moves right by (200 -
            // 90) / 2 = 55px.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // 文字按左对齐排版，再把画布平移，让图标+文字整体居中
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            canvas.save();
            canvas.translate((contentWidth - bodyWidth) / 2f, 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
