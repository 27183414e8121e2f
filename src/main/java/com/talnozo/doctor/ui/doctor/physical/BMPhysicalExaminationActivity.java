/*
 * Hosts a three-tab screen. It builds its own Dagger component, injects itself, attaches the
 * presenter, and then pairs a TabLayout with a pager of three fragments through
 * TCMViewPagerAdapter. The tabTitle array feeds both the tabs and the adapter, in the same order
 * as the fragment list. Selecting any tab other than the first shows a toast and selects the first
 * tab again. The loading callbacks do nothing, and errors go to bm_loadError from BaseActivity.
 */
package com.talnozo.doctor.ui.doctor.physical;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalCombinationFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackageFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalSingleFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.view.CustomScrollViewPager;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 体检套餐
 */
public class BMPhysicalExaminationActivity extends BaseActivity implements
        BMPhysicalExaminationContract.View,
        HasComponent<BMPhysicalExaminationComponent> {

    /**
     * Built in bm_initInjector and handed out through getComponent. The component also offers
     * bm_inject overloads for the three fragment types.
     */
    private BMPhysicalExaminationComponent mComponent;
    @Inject
    BMPhysicalExaminationPresenter mPresenter;

    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tcm_viewPager)
    CustomScrollViewPager mViewPager;
    /**
     * Order matters: index i is the title of fragment i in the adapter and of the i-th tab added
     * below.
     */
    private final String[] tabTitle = new String[]{"体检套餐", "单项体检项目", "组合体检套餐"};

    @Override
    public int bm_initContentView() {
        return R.layout.activity_physical_examination;
    }

    @Override
    protected void bm_initInjector() {
        // The component depends on the application component and the activity module from
        // BaseActivity. bm_inject then fills mPresenter and mUserStorage.
        mComponent = DaggerBMPhysicalExaminationComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter only stores this view. Its detachView clears the view again and drops its
        // subscriptions.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> {
            finish();
        });
        // Adds one tab per title. setupWithViewPager below then repopulates the tabs from the
        // adapter's page titles.
        for (int i = 0; i < tabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[i]));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 只有第一个Tab已开通，其余的切回第一个
                if (tab.getPosition() != 0) {
                    ToastUtil.showToast("暂未开通，请耐心等待");
                    // Selecting tab 0 calls onTabSelected again with position 0. That call skips
                    // this branch, so the redirect does not loop.
                    mTabLayout.getTabAt(0).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The list order must match tabTitle: package fragment at 0, single-item fragment at 1,
        // combination fragment at 2.
        List<Fragment> fragments = new ArrayList<>();
        BMPhysicalPackageFragment packageFragment = new BMPhysicalPackageFragment();
        fragments.add(packageFragment);
        fragments.add(new BMPhysicalSingleFragment());
        fragments.add(new BMPhysicalCombinationFragment());

        TCMViewPagerAdapter mAdapter = new TCMViewPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(tabTitle),
                fragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        //将ViewPager和TabLayout绑定
        mTabLayout.setupWithViewPager(mViewPager);
        //将Adapter中的Tab传递给TabLayout
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors are handled by BaseActivity's shared bm_loadError.
        bm_loadError(e);
    }

    @Override
    public BMPhysicalExaminationComponent getComponent() {
        return mComponent;
    }
}
