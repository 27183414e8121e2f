/*
 * A ViewPager whose two touch entry points catch IllegalArgumentException from the superclass and
 * report the event as neither intercepted nor handled.
 */
package com.talnozo.doctor.ui.doctor.imagegallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览的ViewPager。页面是可缩放的PhotoView，多指缩放时ViewPager拦截事件可能抛出
 * IllegalArgumentException（pointerIndex out of range），这里捕获后忽略该次事件。
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, so the pinch-zoom gesture
            // carries on instead of crashing.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as unconsumed; only this single event is lost, and later
            // events go through the normal path again.
            return false;
        }
    }
}
