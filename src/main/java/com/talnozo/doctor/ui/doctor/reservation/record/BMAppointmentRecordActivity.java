/*
 * Screen that lists appointment records on two tabbed pages and lets the user pick an institution
 * from a drop-down under the title bar. bm_initUiAndListener builds the two
 * BMAppointmentRecordStateFragment pages, passing 1 and 2, and asks the presenter for the
 * institution list. When that list arrives, bm_OnDoctorMechanismSuccess builds the popup the first
 * time, selects the first row and publishes it through changeMechanism as a sticky EventBus event.
 * Each later pick in the popup publishes again. The injector component is kept in a field so the
 * pages can reach it through getComponent and inject themselves.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AppointmentDoctorMechanismBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.HasComponent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TCMViewPagerAdapter;
import com.talnozo.doctor.ui.doctor.reservation.adapter.DoctorInstitutionAdapter;
import com.talnozo.doctor.ui.doctor.reservation.record.fragment.BMAppointmentRecordStateFragment;
import com.talnozo.doctor.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 记录 -预约
 * </pre>
 */
public class BMAppointmentRecordActivity extends BaseActivity implements BMAppointmentRecordContract.View ,HasComponent<BMAppointmentRecordComponent> {

    /**
     * Header bar. Its measured height is subtracted when sizing the popup, so the popup fills only
     * the area below it.
     */
    @BindView(R.id.rlHead)
    RelativeLayout mRlHead;
    /**
     * Shows the selected institution's name and also opens the institution popup when tapped.
     */
    @BindView(R.id.textTitle)
    TextView mTvBarTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tcm_viewPager)
    CustomScrollViewPager mViewPager;

    /**
     * Set in bm_initInjector, attached in bm_initUiAndListener and detached in onDestroy.
     */
    @Inject
    BMAppointmentRecordPresenter mPresenter;//注入
    @Inject
    BMUserStorage mUserStorage;

    /**
     * Kept after injection so getComponent can hand it to the page fragments, which use their own
     * bm_inject overload.
     */
    private BMAppointmentRecordComponent component;

    /**
     * The popup, its list, its adapter and its root view are built once, on the first non-empty
     * result, and reused after that; until then showPopupWindow does nothing.
     */
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    private DoctorInstitutionAdapter popupAdapter;
    private View view;

    /**
     * Null until the first non-empty institution list arrives.
     */
    private AppointmentDoctorMechanismBean.RowsDTO selectMechanism;//选择机构

    /**
     * The order matters: index 0 pairs with the page built with 1 and index 1 with the page built
     * with 2, and the same array supplies the pager titles.
     */
    private final String[] tabTitle = {"待接诊", "已接诊"};

    @Override
    protected void bm_initInjector() {
        // The builder only null-checks the activity module; the application component is what
        // actually supplies the dependencies.
        component =
                DaggerBMAppointmentRecordComponent.builder()
                        .applicationComponent(bm_getApplicationComponent())
                        .activityModule(bm_getActivityModule())
                        .build();
        // mPresenter stays null until this runs, and bm_initUiAndListener dereferences it.
        component.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attach before the load at the end of this method, so the presenter has a view to call
        // back.
        mPresenter.attachView(this);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        // Before the institution list has loaded, showPopupWindow finds no popup, so the tap has
        // no effect.
        mTvBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        for (String title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Clears any institution left as a sticky event by an earlier screen, so newly created
        // pages do not receive a stale selection before this screen posts its own.
        EventBus.getDefault().removeStickyEvent(AppointmentDoctorMechanismBean.RowsDTO.class);
        List<Fragment> listFragment = new ArrayList<>();
        // The values 1 and 2 are passed to the pages unchanged; this screen does not read them.
        listFragment.add(new BMAppointmentRecordStateFragment(1));
        listFragment.add(new BMAppointmentRecordStateFragment(2));
        TCMViewPagerAdapter adapter = new TCMViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabTitle), listFragment);
        mViewPager.setAdapter(adapter);
        // With only two pages, this keeps both page fragments created while the screen is open.
        mViewPager.setOffscreenPageLimit(2);

        // Rebuilds the tab strip from the adapter's page titles, which replaces the tabs added
        // earlier in this method.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // The result comes back through bm_OnDoctorMechanismSuccess, or through bm_onError on
        // failure.
        mPresenter.bm_loadDoctorConsultationMechanismByDoctorId();

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_appointment_record;
    }

    /**
     * This screen shows no loading indicator, so both loading hooks are empty.
     */
    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    /**
     * Failures go to the base activity's shared error handling.
     */
    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_OnDoctorMechanismSuccess(AppointmentDoctorMechanismBean bean) {
        // With an empty list the popup is never built and no institution is published.
        if (bean.getRows().size() != 0) {
            // The root is inflated once. A tap on its outer layout dismisses the popup.
            if (view == null) {
                view = LayoutInflater.from(getViewContext()).inflate(R.layout.view_screen_popup_list, null, false);
                view.findViewById(R.id.ll_pop_root).setOnClickListener(view -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                });
            }

            if (popupWindow == null) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Example: a 2000 px screen, a 150 px header and a 60 px status bar give a 1790 px
                // popup that reaches from below the header to the bottom of the screen.
                int height = dm.heightPixels - mRlHead.getMeasuredHeight() - BarUtils.getStatusBarHeight();
                // The last argument makes the popup focusable, so it takes key input such as Back
                // while it is open.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                popupWindow.setTouchable(true);
                popupWindow.setOnDismissListener(() -> {
                });
            }

            // On a tap, the listener stores the row, shows its name, republishes it to the pages
            // and closes the popup.
            if (popupAdapter == null) {
                popupAdapter = new DoctorInstitutionAdapter();
                popupAdapter.setListener(new DoctorInstitutionAdapter.OnPopupItemClickListener() {
                    @Override
                    public void onClick(AppointmentDoctorMechanismBean.RowsDTO selectMechanism) {
                        BMAppointmentRecordActivity.this.selectMechanism = selectMechanism;
                        mTvBarTitle.setText(BMAppointmentRecordActivity.this.selectMechanism.getMechanismName());
                        changeMechanism();
                        popupWindow.dismiss();
                    }
                });
            }
            // The rows are replaced on every result, even though the adapter and the list view are
            // reused.
            popupAdapter.setData(bean.getRows());
            // The list is wired to the adapter only once; later results just refresh the data.
            if (popupRecyclerView == null) {
                popupRecyclerView = view.findViewById(R.id.mRlvScreenList);
                popupRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
                popupRecyclerView.setAdapter(popupAdapter);
            }
            popupAdapter.notifyDataSetChanged();
            //初始化选择
            selectMechanism = bean.getRows().get(0);
            mTvBarTitle.setText(selectMechanism.getMechanismName());
            changeMechanism();
        } else {
            // Nothing is published here, so the pages get no institution from this screen.
            mTvBarTitle.setText("暂无机构");
        }
    }

    /**
     * The popup opens under the title only if it exists and is not already showing, so repeated
     * taps do not open it twice.
     */
    private void showPopupWindow() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(mTvBarTitle);
        }
    }

    /**
     * 切换机构
     */
    private void changeMechanism() {
        // Before the first non-empty result there is no institution to send.
        if (selectMechanism != null) {
            // Each tab fragment is expected to be subscribed on the event bus to receive the
            // selected institution and reload for it.
            // Sticky: the pages may be created after the institutions arrive.
            EventBus.getDefault().postSticky(selectMechanism);
        }
    }

    /**
     * Lets the page fragments use this screen's component to inject themselves.
     */
    @Override
    public BMAppointmentRecordComponent getComponent() {
        return component;
    }

    /**
     * detachView drops the view and cancels the pending request, so no callback reaches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
