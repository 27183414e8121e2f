/*
 * Root fragment for one tab of the main screen, whose pages are child fragments. While the tab's
 * own child stack holds more than one page, the back key pops it. Otherwise the back press goes to
 * the host activity through OnBackToFirstListener, which is picked up on attach and dropped on
 * detach.
 */
package com.talnozo.doctor.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面各个标签的根 Fragment，标签内容作为它的子 Fragment 加载
 */
public abstract class BaseMainFragment extends SupportFragment {

    /**
     * 主界面实现：标签内已退回到第一个页面时，由主界面处理返回
     */
    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    protected OnBackToFirstListener mBackToFirstListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBackToFirstListener = null;
    }

    /**
     * 返回键：标签内有多个页面时退回上一个，否则交给主界面
     */
    @Override
    public boolean onBackPressedSupport() {
        // More than one entry means a page sits above the tab's first page. This returns false
        // only when the host does not implement the listener, which leaves the press unhandled.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
        } else if (mBackToFirstListener != null) {
            mBackToFirstListener.onBackToFirstFragment();
        } else {
            return false;
        }
        return true;
    }
}
