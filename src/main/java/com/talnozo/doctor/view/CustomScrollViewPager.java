/*
 * Adds no behaviour of its own: both constructors pass straight to ViewPager, so adapters,
 * offscreen limits and paging work exactly as in the base class.
 */
package com.talnozo.doctor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 与TabLayout配合的ViewPager（预约记录、体检套餐页）。
 * 页面只用到ViewPager本身的行为：setAdapter、setOffscreenPageLimit、左右滑动与点选Tab切换页面。
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
