/*
 * Hosts the prescription review screen: four list fragments, one per review state, in a ViewPager.
 * TabLayout takes its labels from tabTitle through TCMViewPagerAdapter. bm_initInjector builds the
 * Dagger component and getComponent exposes it, so each page fragment can inject itself from it;
 * the component therefore has to exist before those fragments attach. The presenter is attached
 * when the UI is set up and detached in onDestroy, and the loading hooks do nothing.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailFragment;
import com.talnozo.doctor.ui.doctor.myprescription.ing.BMMyPrescriptionIngFragment;
import com.talnozo.doctor.ui.doctor.myprescription.success.BMMyPrescriptionSuccessFragment;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的处方：按审核状态分四个页签（待审核、审核中、审核通过、审核不通过），每页一个列表 Fragment，
 * 它们从本界面的组件注入。
 */
public class BMMyPrescriptionActivity extends BaseActivity implements BMMyPrescriptionContract.View,
        HasComponent<BMMyPrescriptionComponent> {

    @Inject
    BMMyPrescriptionPresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private BMMyPrescriptionComponent mComponent;
    /** The order must match the fragment list below. */
    private final String[] tabTitle = {"待审核", "审核中", "审核通过", "审核不通过"};

    @Override
    public BMMyPrescriptionComponent getComponent() {
        return mComponent;
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_prescription;
    }

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMMyPrescriptionComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, view -> finish());

        // The adapter pairs title i with fragment i, so adding a page means adding a title and a
        // fragment at the same index.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BMMyPrescriptionWaitFragment());
        fragmentList.add(new BMMyPrescriptionIngFragment());
        fragmentList.add(new BMMyPrescriptionSuccessFragment());
        fragmentList.add(new BMMyPrescriptionFailFragment());
        TCMViewPagerAdapter adapter = new TCMViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabTitle), fragmentList);
        viewpager.setAdapter(adapter);
        // Keeps every page alive; each page reloads whenever it becomes visible.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // The tabs are built from the adapter's page titles and then stay linked to the pager, so
        // a tap selects a page and a swipe selects a tab.
        mTabLayout.setupWithViewPager(viewpager);
    }

    /**
     * No loading indicator is shown at the level of this host screen.
     */
    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable error) {
        bm_loadError(error);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
