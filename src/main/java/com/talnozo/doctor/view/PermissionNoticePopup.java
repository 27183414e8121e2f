/*
 * Shows a non-modal card with a bold title and a grey message just below the status bar. The
 * constructor builds the whole view tree in code and wraps it in a PopupWindow. Callers set the
 * title and message, call show, and later call dismiss. show only displays when the context is an
 * Activity whose window is attached and still alive, and it ignores calls while the popup is
 * already showing.
 */
package com.talnozo.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 申请系统权限时在屏幕顶部显示的权限用途说明（标题+说明文字），系统权限弹窗结束后关闭
 */
public class PermissionNoticePopup {

    /**
     * Must be an Activity for show to display anything; it is also used for the resource lookups
     * in dp and statusBarHeight.
     */
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final TextView mTvTitle;
    private final TextView mTvMessage;

    public PermissionNoticePopup(Context context) {
        mContext = context;
        int padding = dp(16);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, dp(12), padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);
        card.setElevation(dp(4));

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.parseColor("#666666"));
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setLineSpacing(dp(2), 1f);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(6);
        card.addView(mTvMessage, messageParams);

        // 外层留出边距，卡片阴影才不会被裁掉
        FrameLayout root = new FrameLayout(context);
        root.setPadding(dp(12), dp(8), dp(12), dp(8));
        root.addView(card, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The transparent window background keeps the root's padding see-through, so only the
        // rounded white card and its shadow are visible.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        // Not focusable, so the popup takes no key focus and input stays with the window beneath
        // it.
        mPopupWindow.setFocusable(false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    /**
     * 在界面顶部（状态栏下方）显示；界面已关闭或未附着窗口时不显示
     */
    public void show() {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        // Skipping while already showing keeps repeated requests from calling showAtLocation on a
        // popup that is already open.
        if (activity.isFinishing() || activity.isDestroyed() || mPopupWindow.isShowing()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // A null token means the decor view is not attached to a window yet, and showing against
        // it would fail.
        if (decorView.getWindowToken() == null) {
            return;
        }
        mPopupWindow.showAtLocation(decorView, Gravity.TOP, 0, statusBarHeight());
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在界面已销毁
            }
        }
    }

    private int statusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; a missing resource gives id
        // 0, and the popup then sits at the very top.
        int resId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? mContext.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Converts dp to pixels and truncates, e.g. 16dp at density 2.75 gives 44px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
