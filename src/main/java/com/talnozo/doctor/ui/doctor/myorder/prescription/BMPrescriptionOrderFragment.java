/*
 * Prescription tab of the order screen. It forwards the shared bill-list base class's month,
 * refresh and load-more hooks to its presenter, which is injected from the host activity's
 * BMMyOrderComponent. Unlike the consultation tab, it binds no empty placeholder of its own and
 * has no month arrow.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import android.view.View;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.myorder.BMBillOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.BMMyOrderComponent;

import javax.inject.Inject;

/**
 * 处方订单：某月的账单和当月合计（它的 presenter 查询的是 app/consultationBill/list）。
 */
public class BMPrescriptionOrderFragment extends BMBillOrderFragment implements BMPrescriptionOrderContract.View {

    @Inject
    BMPrescriptionOrderPresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_prescription_order;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMyOrderComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // The presenter is attached before super.bm_initUI, as in the consultation tab, so its
        // view is set before the base UI setup runs.
        mPresenter.attachView(this);
        super.bm_initUI(view);
    }

    @Override
    protected void bm_setDate(String date) {
        // This only stores the month; the following refresh or load-more request carries it.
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
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }
}
