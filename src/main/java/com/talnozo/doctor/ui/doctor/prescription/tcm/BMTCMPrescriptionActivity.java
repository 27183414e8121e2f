/*
 * Hosts the prescription template screen: a title bar with a back action and two tabs, each backed
 * by a fragment in a ViewPager. bm_initInjector builds a Dagger component and injects the
 * activity. getComponent hands that same component to the fragments, so they share its
 * activity-scoped objects. The presenter must be injected before bm_initUiAndListener attaches
 * this view to it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3.BMChineseWesternFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * @des 医生处方编辑主页面
 */
public class BMTCMPrescriptionActivity extends BaseActivity implements BMTCMPrescriptionContract.View,
        HasComponent<BMTCMPrescriptionComponent> {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;//标题栏
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;//选项卡
    @BindView(R.id.tcm_viewPager)
    ViewPager mViewPager;//ViewPager

    @Inject
    BMTCMPrescriptionPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    private BMTCMPrescriptionComponent mComponent;//dagger
    /**
     * The order of these titles must match fragmentList below: index 0 is the template fragment
     * and index 1 the western fragment.
     */
    private final String[] tabTitle = {"常用处方(中)", "常用处方(成药)"};

    @Override
    public BMTCMPrescriptionComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void bm_initInjector() {
        // Built once per activity and kept in mComponent. The application component supplies
        // app-wide bindings and the activity module supplies the activity-level ones.
        mComponent = DaggerBMTCMPrescriptionComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_prescription;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // The back action simply finishes this activity.
        uniteTitle.setBackListener(-1, view -> {
            finish();
        });
        //TabLayout  指示器
        for (String str : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(str));
        }
        //fragment 集合
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BMChineseMedicineTemplateFragment());
        fragmentList.add(new BMChineseWesternFragment());
        TCMViewPagerAdapter adapter = new TCMViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabTitle), fragmentList);
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs, so
        // neither is destroyed and recreated.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager replaces the tabs added above with tabs taken from the adapter's page
        // titles. It also links tab selection and page swipes in both directions.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors are handed to the base class's bm_loadError.
        bm_loadError(e);
    }
}
