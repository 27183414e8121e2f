/*
 * Hosts three template lists in a ViewPager, with three text tabs above it and a sliding indicator
 * bar. Tab i, tabTitle[i] and fragment i share one order. Tapping a tab moves the pager; the
 * pager's callbacks restyle the tabs when a page is selected and slide view3 while it scrolls. The
 * indicator's width and first position are set only after tvTab01 has been laid out, and the
 * offset math assumes every tab is as wide as tvTab01.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese.BMCommonlyPrescriptionChineseFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicineFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 处方模板（非中医科室）：三个页签，西药处方模板、中药处方模板、常用药。view3 是跟随页面滑动的页签指示条。
 */
public class BMPrescriptionTemplateActivity extends BaseActivity implements BMPrescriptionTemplateContract.View,
        HasComponent<BMPrescriptionTemplateComponent> {

    /**
     * Selected tabs use this color in bold; the other tabs use COLOR_NORMAL in regular weight.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#1982F5");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    @Inject
    BMPrescriptionTemplatePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvTab01)
    TextView tvTab01;
    @BindView(R.id.tvTab02)
    TextView tvTab02;
    @BindView(R.id.tvTab03)
    TextView tvTab03;
    @BindView(R.id.view3)
    View view3;

    /**
     * Built in bm_initInjector, then kept and returned by getComponent, as HasComponent requires.
     */
    private BMPrescriptionTemplateComponent mComponent;
    /** Tab order matches the fragment list below. */
    private final String[] tabTitle = {"西药处方", "中药处方", "常用药"};
    /**
     * Filled in bm_initUiAndListener before the page listener is added, because selectTab loops
     * over it.
     */
    private TextView[] mTabs;

    @Override
    public BMPrescriptionTemplateComponent getComponent() {
        return mComponent;
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_template;
    }

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMPrescriptionTemplateComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());

        mTabs = new TextView[]{tvTab01, tvTab02, tvTab03};
        for (int i = 0; i < mTabs.length; i++) {
            // Copied to a final local so each click listener keeps its own tab index.
            final int index = i;
            mTabs[i].setText(tabTitle[i]);
            mTabs[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BMCommonlyPrescriptionWesternFragment());
        fragmentList.add(new BMCommonlyPrescriptionChineseFragment());
        fragmentList.add(new BMCommonlyWesternMedicineFragment());
        // The adapter receives the titles and fragments in the same order as the tabs.
        TCMViewPagerAdapter adapter = new TCMViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabTitle), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Uses the fractional position. For example, halfway from page 0 to page 1 gives 0
                // + 0.5 = 0.5, which moves the bar half a tab to the right.
                moveIndicator(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first tab is styled here because no page change has happened yet.
        selectTab(0);
        // The indicator is one tab wide; its width is known once the tab bar is laid out.
        tvTab01.post(() -> {
            // The posted task can run late, so it does nothing once view3 is no longer bound.
            if (view3 == null) return;
            view3.getLayoutParams().width = tvTab01.getWidth();
            view3.requestLayout();
            // Places the bar again now that the width is known; before layout, getWidth returns 0
            // and every translation came out as 0.
            moveIndicator(viewPager.getCurrentItem());
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            boolean selected = i == position;
            mTabs[i].setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mTabs[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Moves the indicator under the tab at the given (fractional) page position.
     */
    private void moveIndicator(float position) {
        if (view3 == null || tvTab01 == null) return;
        // For example, a tab width of 300 px at position 1.5 puts the bar 450 px from its start.
        view3.setTranslationX(position * tvTab01.getWidth());
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        // The error is reported through the base activity's bm_loadError.
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
