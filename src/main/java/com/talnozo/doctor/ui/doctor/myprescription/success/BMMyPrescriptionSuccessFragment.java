/*
 * Lists the passed prescriptions in a pull-to-refresh RecyclerView wrapped by LoadMoreWrapper.
 * Pulling down, becoming visible, or getting RESULT_OK back from the detail screen restarts from
 * the first page, and reaching the footer asks the presenter for the next page. Each result goes
 * through bm_onRefreshCompleted, which replaces or extends mData, toggles the empty placeholder
 * and builds the adapters on first use; bm_onLoadCompleted then passes the paging flag to the
 * wrapper. Each row summarises the patient, diagnosis, medicines and payment state, and a tap
 * opens that prescription's detail.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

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

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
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

/**
 * 审核通过：通过审核的处方，可下拉刷新、分页加载，点一条看处方详情。
 */
public class BMMyPrescriptionSuccessFragment extends BaseFragment
        implements PtrHandler, BMMyPrescriptionSuccessContract.View, LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMMyPrescriptionSuccessPresenter mPresenter;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * Created on the first result and kept across view recreation. Both adapters read mData
     * directly, so edits to the list appear after a notify.
     */
    private CommonAdapter<BMPrescriptionStateBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMPrescriptionStateBean.RowsBean> mLoadMoreWrapper;
    /**
     * The single backing list for the adapter: cleared on a first-page result and appended to on
     * later pages.
     */
    private final List<BMPrescriptionStateBean.RowsBean> mData = new ArrayList<>();

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_prescription;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMyPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * The list reloads from the first page every time the fragment becomes visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Pull gestures that start as horizontal drags are ignored, so swiping between the
        // ViewPager tabs does not start a refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A recreated view gets the adapter that already holds the rows.
        if (mLoadMoreWrapper != null) {
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        }
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionStateBean model, boolean isRefresh) {
        // Stops the pull header whatever started this load; the null check guards the bound view.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // isRefresh is true for a first-page result. A refresh that returns 3 rows leaves exactly
        // those 3, while a later page's rows go after the existing ones.
        if (isRefresh) {
            mData.clear();
        }
        if (model.getRows() != null) {
            mData.addAll(model.getRows());
        }
        // The placeholder follows the whole accumulated list, not this page alone, so an empty
        // later page keeps the list visible.
        if (mData.size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // Built once around mData; later results only notify.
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

                    // Payment state 1 shows the paid mark, and bringToFront draws it above the
                    // other views in the row.
                    imgPaySuccess.setVisibility(bean.getPaymentState() == 1 ? View.VISIBLE : View.GONE);
                    imgPaySuccess.bringToFront();

                    // Without a patient name, the row shows a red notice and blanks sex and age.
                    // Rows are recycled, so without this they would keep another patient's values.
                    if (TextUtils.isEmpty(bean.getPatientName())) {
                        textName.setText("患者姓名未提交");
                        textName.setTextColor(Color.parseColor("#EE4D3A"));
                        textSex.setText("");
                        textAge.setText("");
                    } else {
                        textName.setTextColor(Color.parseColor("#191919"));
                        textName.setText(bean.getPatientName());
                        textSex.setText(bean.getSexName());
                        textAge.setText(bean.getPatientAge() + "岁");
                    }

                    // TCM prescriptions show 辨证;辨病, falling back to the diagnosis text.
                    String result = "";
                    if (bean.getPerscriptionTypeId() == 2) {
                        if (!TextUtils.isEmpty(bean.getDialectical()) || !TextUtils.isEmpty(bean.getDebate())) {
                            // If only one of the two fields is set, the other side is empty:
                            // dialectical A with no debate shows as A; in the text.
                            result = text(bean.getDialectical()) + ";" + text(bean.getDebate());
                        } else if (!TextUtils.isEmpty(bean.getDiagDesc())) {
                            result = bean.getDiagDesc();
                        }
                    } else if (!TextUtils.isEmpty(bean.getDiagDesc())) {
                        result = bean.getDiagDesc();
                    }
                    // The label text is always set, but the view is hidden when no diagnosis was
                    // found, so a bare 初步诊断： is never shown.
                    textResult.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
                    textResult.setText("初步诊断：" + result);

                    StringBuilder medication = new StringBuilder();
                    // Every type other than 1 reads the herb list; type 1 reads the drug list,
                    // joined in full with no limit.
                    if (bean.getPerscriptionTypeId() != 1) {
                        List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> herbs = bean.getHisTcmPrescriptionDetails();
                        if (herbs != null) {
                            // At most six names, then "...".
                            for (int i = 0; i < herbs.size(); i++) {
                                medication.append(herbs.get(i).getPhamName());
                                // The check comes after appending. So six or more herbs give the
                                // first six names joined by 、 followed by ..., for example
                                // a、b、c、d、e、f...; five or fewer end without it.
                                if (i >= 5) {
                                    medication.append("...");
                                    break;
                                }
                                if (i != herbs.size() - 1) medication.append("、");
                            }
                        }
                    } else {
                        List<BMHisPrescriptionDetailDtosBean> drugs = bean.getHisPrescriptionDetailDtos();
                        if (drugs != null) {
                            for (int i = 0; i < drugs.size(); i++) {
                                medication.append(drugs.get(i).getPhamName());
                                if (i != drugs.size() - 1) medication.append("、");
                            }
                        }
                    }
                    textAdvice.setText("建议用药：" + medication);
                    // Payment state 0 reads 待支付; any other value, not only 1, reads 已支付.
                    textState.setText(bean.getPaymentState() == 0 ? "待支付" : "已支付");

                    // The listener captures this row's bean, so it is replaced on every bind
                    // together with the row's contents.
                    mContainer.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), BMMyPrescriptionDetailActivity.class);
                        intent.putExtra("prescriptionId", bean.getId());
                        // onActivityResult matches request code 300 and reloads the list when the
                        // detail screen returns RESULT_OK.
                        startActivityForResult(intent, 300);
                    });
                }
            };
            // The wrapper adds the footer row whose appearance calls onLoadMoreRequested.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else if (!mRecyclerView.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            mPresenter.bm_onRefresh();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        if (mLoadMoreWrapper != null) {
            // The presenter's flag goes straight to setLoadAll; the wrapper decides from it
            // whether the footer keeps requesting more.
            mLoadMoreWrapper.setLoadAll(hasMore);
        }
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        // The pull header is stopped on failure as well; otherwise it keeps its refreshing state.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when the list is scrolled to the top. The RecyclerView is checked
        // rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Detaching disposes pending requests, so no callback reaches the views after they are
        // unbound.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
