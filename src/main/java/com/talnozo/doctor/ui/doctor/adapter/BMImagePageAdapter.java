/*
 * Supplies a ViewPager with the given fragments in list order. A null list gives zero pages.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnozo.doctor.ui.BaseFragment;

import java.util.List;

/**
 * ViewPager 的页面适配器：按列表顺序显示传入的 Fragment
 */
public class BMImagePageAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;

    public BMImagePageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions it has not created yet, so the list must already
        // be in its final order when the pages are first built.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
