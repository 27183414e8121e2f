/*
 * Supplies the pages for a tab strip with a ViewPager: the constructor copies both lists, and page
 * i shows the i-th fragment with the i-th title. The page count follows the fragment list alone.
 * When titles run short, getPageTitle returns null for the extra pages instead of throwing, and
 * null lists are treated as empty.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡 + ViewPager 的页面适配器：第 i 页显示 fragments.get(i)，标题为 titles.get(i)，
 * 两个列表按下标一一对应。
 */
public class TCMViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * These are the adapter's own copies, so later changes to the caller's lists do not reach the
     * pager.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    public TCMViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // Every page is resumed as it is created (the classic ViewPager behaviour), so pages that
        // refresh in onResume also do so while off screen.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        if (titles != null) {
            mTitles.addAll(titles);
        }
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
