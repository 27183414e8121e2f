/*
 * Hosts three tabs of herbal prescription templates (history, common use and classic) over a
 * ViewPager. bm_initInjector builds a per-activity component from the application component,
 * injects this activity, and exposes that component through getComponent. bm_initUiAndListener
 * then attaches the presenter. It reads the phamVendorId and patientId extras and hands them to
 * the first two tab fragments.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicsTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 中药方案模板
 */

public class BMTCMTemplateActivity extends BaseActivity implements BMTCMTemplateContract.View, HasComponent<BMTCMTemplateComponent> {
    @Inject
    BMTCMTemplatePresenter mPresenter;
    @Inject
    BMUserStorage bmUserStorage;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tcm_viewPager)
    ViewPager mViewPager;
    private BMTCMTemplateComponent mComponent;
    /**
     * Tab labels are listed in page order. The same array feeds both the tabs and the adapter
     * titles, so it must stay aligned with the fragment list below.
     */
    private final String[] tabTitle = {"历史方","常用方","经典方"};

    @Override
    public BMTCMTemplateComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void bm_initInjector() {
        // An activityModule is passed in, but the built component keeps only the application
        // component.
        mComponent = DaggerBMTCMTemplateComponent.builder().applicationComponent(bm_getApplicationComponent()).activityModule(bm_getActivityModule()).build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> {
            finish();
        });

      // Both ids default to -1 when the extra is absent, and the fragments receive that value
      // unchanged.
      int phamVendorId = getIntent().getIntExtra("phamVendorId", -1);
      int patientId = getIntent().getIntExtra("patientId", -1);


        for (String title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BMHistoryTemplateFragment(phamVendorId,patientId));
        fragments.add(new BMCommonUseTemplateFragment(phamVendorId,patientId));
        // Only the classic fragment is built without the two ids.
        fragments.add(new BMClassicsTemplateFragment());
        TCMViewPagerAdapter mAdapter = new TCMViewPagerAdapter(getSupportFragmentManager(),Arrays.asList(tabTitle),fragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 keeps the other two pages alive beside the current one, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tab list from the adapter's page titles and links tab
        // selection to page swipes.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }

    @Override
    public void bm_onError(Throwable t) {
        // Errors reported through the view contract are passed to the base class's bm_loadError.
        bm_loadError(t);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_template;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


}
