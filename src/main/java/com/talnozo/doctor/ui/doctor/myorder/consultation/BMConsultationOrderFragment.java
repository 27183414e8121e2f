/*
 * Consultation tab of the order screen. The shared bill-list base class drives the month, refresh
 * and load-more, and this subclass forwards those hooks to its presenter and switches between the
 * list and an empty placeholder. It injects from the host activity's BMMyOrderComponent, so it
 * works only inside an activity that provides one.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.myorder.BMBillOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.BMMyOrderComponent;

import javax.inject.Inject;

/**
 * 问诊订单：某月的问诊账单和当月合计；没有账单时显示空页。
 */
public class BMConsultationOrderFragment extends BMBillOrderFragment implements BMConsultationOrderContract.View {

    @Inject
    BMConsultationOrderPresenter mPresenter;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_consultation_order;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMyOrderComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // The presenter is attached before super.bm_initUI, so its view is already set when the
        // base UI setup runs.
        mPresenter.attachView(this);
        super.bm_initUI(view);
        imgArrow.setOnClickListener(v -> bm_pickMonth());
    }

    @Override
    protected void bm_setDate(String date) {
        // This only stores the month; the next refresh or load-more request sends it.
        mPresenter.setData(date);
    }

    @Override
    protected void bm_refresh() {
        mPresenter.bm_onRefresh();
    }

    @Override
    protected void bm_loadMore() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    protected void bm_showEmpty(boolean empty) {
        // Exactly one of the placeholder and the list is visible at any time.
        missTu.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Detaching disposes the presenter's subscriptions, so no result is delivered to this view
        // after it is destroyed.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
