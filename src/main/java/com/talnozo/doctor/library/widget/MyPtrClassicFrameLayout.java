/*
 * Pull-to-refresh layout that swaps in its own header and tracks whether a child has asked it not
 * to intercept touches. While that flag is set, events skip the pull logic in
 * super.dispatchTouchEvent and go to dispatchTouchEventSupper; ACTION_DOWN, ACTION_UP and
 * ACTION_CANCEL clear it so each gesture decides afresh. getHeader and the last-update settings
 * are routed to the replacement header.
 */
package com.talnozo.doctor.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局（经典头部）。
 * 子View（横向滑动的列表、ViewPager等）请求父View不要拦截事件时，本次手势直接交给子View，
 * 不再触发下拉，避免横向滑动与下拉刷新冲突；手指抬起或取消后恢复。
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {

    private boolean disallowInterceptTouchEvent = false;
    private Header mHeader;

    public MyPtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    /** 换成可设置文字、进度条颜色的经典头部 */
    private void initHeader() {
        // The default header is removed as a UI handler so it no longer receives refresh
        // callbacks; the new one is both set as the header view and registered as a handler.
        removePtrUIHandler(super.getHeader());
        mHeader = new Header(getContext());
        setHeaderView(mHeader);
        addPtrUIHandler(mHeader);
    }

    @Override
    public Header getHeader() {
        return mHeader;
    }

    @Override
    public void setLastUpdateTimeKey(String key) {
        // Forwarded to the replacement header, since it is the one now shown.
        mHeader.setLastUpdateTimeKey(key);
    }

    @Override
    public void setLastUpdateTimeRelateObject(Object object) {
        mHeader.setLastUpdateTimeRelateObject(object);
    }

    /** 经典头部：提示文字、更新时间、进度条的颜色可设置 */
    public static class Header extends PtrClassicDefaultHeader {

        public Header(Context context) {
            super(context);
        }

        /**
         * Looks the title view up by the library's id on each call; if the layout lacks that id
         * the cast result is null and setTextColor throws.
         */
        public void setRefreshTipTextColor(int color) {
            ((TextView) findViewById(in.srain.cube.views.ptr.R.id.ptr_classic_header_rotate_view_header_title)).setTextColor(color);
        }

        public void setRefreshTipTimeColor(int color) {
            ((TextView) findViewById(in.srain.cube.views.ptr.R.id.ptr_classic_header_rotate_view_header_last_update)).setTextColor(color);
        }

        /**
         * Tints the spinning progress bar by replacing its indeterminate tint list with a single
         * color.
         */
        public void setRefreshProgressBarColor(int color) {
            ((ProgressBar) findViewById(in.srain.cube.views.ptr.R.id.ptr_classic_header_rotate_view_progressbar))
                    .setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded before passing on so dispatchTouchEvent can tell, for the rest of the gesture,
        // that a child has claimed it.
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event starts a new gesture, so a flag left from the previous one is cleared
            // before deciding.
            disallowInterceptTouchEvent = false;
        }
        if (disallowInterceptTouchEvent) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The last event of the gesture still goes to the child, but the flag is reset so
                // the next gesture uses pull handling again.
                disallowInterceptTouchEvent = false;
            }
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }
}
