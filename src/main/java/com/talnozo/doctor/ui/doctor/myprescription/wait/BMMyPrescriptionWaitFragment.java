/*
 * Shows a paged list of prescriptions, each row with the patient, the first diagnosis, the
 * suggested medicines and the payment state, and opens a detail screen when a row is tapped.
 * Becoming visible, a pull-to-refresh or a matching activity result asks the presenter to refresh,
 * and reaching the list footer asks it for the next page. The presenter answers through
 * bm_onRefreshCompleted, which replaces or extends mData. The adapter reads that same list, so it
 * is built once on the first answer and only notified after that. bm_initUI attaches this fragment
 * to the presenter so that its answers reach these callbacks.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMMyPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionComponent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMMyPrescriptionWaitFragment extends BaseFragment
        implements PtrHandler, BMMyPrescriptionWaitContract.View, LoadMoreWrapper.OnLoadMoreListener {
    /**
     * Filled by the component in bm_initInjector before the UI is set up.
     */
    @Inject
    BMMyPrescriptionWaitPresenter mPresenter;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    /**
     * Stays null until the presenter's first answer. Its null check decides whether to build the
     * adapter and its load-more wrapper or only notify them.
     */
    private CommonAdapter mCommonAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * The adapter holds this list by reference, so clearing or adding rows here changes what the
     * list shows on the next notify.
     */
    private List<BMPrescriptionStateBean.RowsBean> mData = new ArrayList<>();
    /**
     * Empty-state view, swapped with the list whenever mData has no rows.
     */
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes each time the fragment becomes visible, so coming back from another screen
        // reloads the first page.
        mPresenter.bm_onRefresh();

    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_prescription;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMyPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(android.view.View view) {
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags do not start a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Drops any stored "prescriptionType" value from the default MMKV store, so later reads
        // find none.
        MMKV.defaultMMKV().removeValueForKey("prescriptionType");
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_onError(Throwable throwable) {
        // Reports the error through the base fragment, then stops a running pull spinner so the
        // header does not stay open.
        bm_loadError(throwable);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionStateBean data, boolean isRefresh) {
        // Stops the pull spinner before the list is rebuilt.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // A refresh replaces the rows and a load-more appends to them. For example, 10 rows plus a
        // 10-row page give 20, and a later 10-row refresh leaves 10.
        if (isRefresh) {
            mData.clear();
        }
        // getRows() must not be null, because addAll throws on null.
        mData.addAll(data.getRows());
        if (mData.size() == 0) {
            missTu.setVisibility(android.view.View.VISIBLE);
            mRecyclerView.setVisibility(android.view.View.GONE);
        } else {
            missTu.setVisibility(android.view.View.GONE);
            mRecyclerView.setVisibility(android.view.View.VISIBLE);
        }

        // The first answer builds the row adapter, wraps it with a load-more footer and installs
        // it. Later answers reuse them.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMPrescriptionStateBean.RowsBean>(getActivity(), R.layout.fragment_my_prescription_success_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionStateBean.RowsBean bean, int position) {
                    RelativeLayout mContainer = holder.getView(R.id.mContainer);
                    TextView textName = holder.getView(R.id.textName);
                    TextView textSex = holder.getView(R.id.textSex);
                    TextView textAge = holder.getView(R.id.textAge);
                    TextView textResult = holder.getView(R.id.textResult);
                    TextView textAdvice = holder.getView(R.id.textAdvice);
                    TextView textState = holder.getView(R.id.textState);
                    ImageView imgPaySuccess = holder.getView(R.id.img_pay_success);

                    //判断支付状态
                    if (bean.getPaymentState() == 1) {
                        imgPaySuccess.setVisibility(android.view.View.VISIBLE);
                    } else
                        imgPaySuccess.setVisibility(android.view.View.GONE);

                    // Draws the badge above the other row views it may overlap.
                    imgPaySuccess.bringToFront();

                    //判断是否提交过患者信息
                    if (TextUtils.isEmpty(bean.getPatientName())) {
                        textName.setText("患者姓名未提交");
                        textName.setTextColor(Color.parseColor("#EE4D3A"));
                        textSex.setText("");
                        textAge.setText("");
                    } else {
                        // The colour must be reset here because a recycled row may still carry the
                        // red placeholder colour.
                        textName.setTextColor(Color.parseColor("#191919"));
                        textName.setText(bean.getPatientName());
                        textSex.setText(bean.getSexName());
                        textAge.setText(bean.getPatientAge() + "岁");
                    }
                    //组装初步诊断
                    String result = "";
                    // getDeptName() must be non-null. If the department name contains "中医", the
                    // dialectical and debate texts are joined with ";" (for example "A" and "B"
                    // give "A;B"). The diagnosis description is used only when both texts are
                    // empty.
                    if (bean.getDeptName().contains("中医")) {
                        if (TextUtils.isEmpty(bean.getDialectical()) && TextUtils.isEmpty(bean.getDebate())) {
                            if (!TextUtils.isEmpty(bean.getDiagDesc())){
                                result = bean.getDiagDesc();
                            }
                        } else {
                            result = bean.getDialectical() + ";" + bean.getDebate();
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getDiagDesc())) {
                            result = bean.getDiagDesc();
                        }
                    }
                    // Hides the diagnosis line when no text was built. The label is still set
                    // either way.
                    textResult.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
                    textResult.setText("初步诊断：" + result);

                    StringBuilder sBmedication = new StringBuilder();
                    List<BMHisPrescriptionDetailDtosBean> mMedicationList = bean.getHisPrescriptionDetailDtos();
                    // Any type other than 1 reads the TCM detail list, type 1 the other list;
                    // either may be null.
                    if (bean.getPerscriptionTypeId() != 1) {
                        // Stops after the sixth name and adds "...". Eight names a to h give
                        // "a、b、c、d、e、f...", and three names give "a、b、c".
                        for (int i = 0; bean.getHisTcmPrescriptionDetails() != null && i < bean.getHisTcmPrescriptionDetails().size(); i++) {
                            sBmedication.append(bean.getHisTcmPrescriptionDetails().get(i).getPhamName());
                            if (i >= 5) {
                                sBmedication.append("...");
                                break;
                            }
                            if (i != bean.getHisTcmPrescriptionDetails().size() - 1)
                                sBmedication.append("、");
                        }
                    } else {
                        if (mMedicationList != null) {
                            // Type 1 lists every medicine name with no limit, separated by 、.
                            for (int i = 0; i < mMedicationList.size(); i++) {
                                sBmedication.append(mMedicationList.get(i).getPhamName());
                                if (i != mMedicationList.size() - 1) {
                                    sBmedication.append("、");
                                }
                            }
                        }
                    }
                    textAdvice.setText("建议用药：" + sBmedication);
                    // State 0 reads as unpaid, and any other value reads as paid.
                    if (bean.getPaymentState() == 0) {
                        textState.setText("待支付");
                    } else {
                        textState.setText("已支付");
                    }
                    // position is captured when the row is bound. The id is read from mData when
                    // the row is clicked.
                    mContainer.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), BMMyPrescriptionDetailActivity.class);
                        intent.putExtra("prescriptionId", mData.get(position).getId());
                        startActivity(intent);
                    });
                }
            };
            // The wrapper adds the footer view and calls this fragment's onLoadMoreRequested when
            // the footer is reached.
            mLoadMoreWrapper = new LoadMoreWrapper(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).
                    inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            // RecyclerView throws if its adapter is notified while it is computing layout, so the
            // notify is skipped in that case. The rows already in mData appear on the next notify.
            if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                    && mRecyclerView.isComputingLayout()) {
            } else {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 300 reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            mPresenter.bm_onRefresh();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean fillData) {
        // mLoadMoreWrapper exists only after the first bm_onRefreshCompleted, so this must not
        // come earlier.
        mLoadMoreWrapper.setLoadAll(fillData);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer was reached, so ask the presenter for the next page.
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list cannot scroll further up. The RecyclerView is checked
        // in place of the passed content view.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The spinner started by the pull is stopped later in bm_onRefreshCompleted or bm_onError.
        mPresenter.bm_onRefresh();

    }
}
