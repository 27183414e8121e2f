/*
 * Hosts the order screen: a two-page ViewPager holding the consultation and prescription bill
 * fragments, switched by swiping or by tapping the text labels tv001 and tv002. bm_initInjector
 * builds the Dagger component and getComponent hands it out, so both fragments inject themselves
 * from this one component. The component therefore has to exist before the fragments ask for it. A
 * single method recolours both labels, and it is called both from the page listener and at
 * start-up, which keeps the labels in step with the visible page.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.adapter.BMImagePageAdapter;
import com.talnozo.doctor.ui.doctor.myorder.consultation.BMConsultationOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.prescription.BMPrescriptionOrderFragment;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的订单：两个标签页，问诊订单和处方订单。The component is shared with both tab fragments.
 */
public class BMMyOrderActivity extends BaseActivity implements BaseView, HasComponent<BMMyOrderComponent> {

    /**
     * Text colours for the selected and the unselected label. They are parsed once, when the class
     * loads.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#0E7AFA");
    private static final int COLOR_NORMAL = Color.parseColor("#191919");

    @Inject
    BMMyOrderPresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv001)
    TextView tv001;
    @BindView(R.id.tv002)
    TextView tv002;

    private BMMyOrderComponent mComponent;
    /**
     * A fragment's index in this list is its page index: 0 is consultation and 1 is prescription,
     * which matches the tv001/tv002 click handlers and bm_selectTab.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMMyOrderComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    public BMMyOrderComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());

        fragments.add(new BMConsultationOrderFragment());
        fragments.add(new BMPrescriptionOrderFragment());
        viewpager.setAdapter(new BMImagePageAdapter(getSupportFragmentManager(), fragments));
        // With only two pages, a limit of 1 keeps the other page attached, so switching tabs does
        // not recreate either fragment.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bm_selectTab(position);
            }
        });
        tv001.setOnClickListener(v -> viewpager.setCurrentItem(0));
        tv002.setOnClickListener(v -> viewpager.setCurrentItem(1));
        // The pager starts on page 0 without calling onPageSelected for it, so the first label is
        // coloured here by hand.
        bm_selectTab(0);
    }

    /**
     * Only position 0 or 1 gets a selected label; any other position leaves both labels in the
     * normal colour.
     */
    private void bm_selectTab(int position) {
        tv001.setTextColor(position == 0 ? COLOR_SELECTED : COLOR_NORMAL);
        tv002.setTextColor(position == 1 ? COLOR_SELECTED : COLOR_NORMAL);
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
