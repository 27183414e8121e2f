/*
 * Shows a pull-to-refresh, load-more list of prescriptions from BMMyPrescriptionIngPresenter, and
 * opens a detail screen when a row is tapped. bm_initInjector has Dagger fill mPresenter, and then
 * bm_initUI attaches this fragment as the presenter's view and sets up the refresh layout. Each
 * time the fragment becomes visible, it requests page 1 again. Results arrive in
 * bm_onRefreshCompleted, which fills mData, switches between the list and the empty view, and
 * builds the adapter chain on first use. Further pages are requested through onLoadMoreRequested.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

import android.content.Intent;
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

public class BMMyPrescriptionIngFragment extends BaseFragment implements PtrHandler, BMMyPrescriptionIngContract.View
        , LoadMoreWrapper.OnLoadMoreListener
{
    @Inject
    BMMyPrescriptionIngPresenter mPresenter;
    private CommonAdapter mCommonAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Passed to the adapter and only ever cleared or appended to, never reassigned, so notifying
     * the wrapper reflects the new rows.
     */
    private List<BMPrescriptionStateBean.RowsBean> mData = new ArrayList<>();
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;


    @Override
    public int bm_initContentView()
    {
        return R.layout.fragment_prescription;
    }

    @Override
    public void getBundle(Bundle bundle)
    {

    }

    @Override
    public void bm_initInjector()
    {
        getComponent(BMMyPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 on every return to visibility, so the list is rebuilt rather than
        // kept.
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_initUI(View view)
    {
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void bm_initData()
    {

    }


    @Override
    public void bm_onError(Throwable e)
    {
        bm_loadError(e);
        // Stops the refresh header after a failed request. The null check guards a call that
        // arrives after the views are unbound.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionStateBean bean, boolean isRefresh)
    {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // Only a page-1 result replaces the rows; later pages append. Example: 10 rows are shown
        // and page 2 brings 10 more, so mData holds 20.
        if (isRefresh) mData.clear();
        mData.addAll(bean.getRows());
        // The empty view appears only when no rows remain after merging.
        if (mData.size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter and its load-more wrapper are built once, on the first result. Later results
        // only notify the wrapper.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMPrescriptionStateBean.RowsBean>(getActivity(), R.layout.fragment_my_prescription_ing_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionStateBean.RowsBean data, int position) {
                    RelativeLayout mContainer = holder.getView(R.id.mContainer);
                    TextView textName = holder.getView(R.id.textName);
                    TextView textSex = holder.getView(R.id.textSex);
                    TextView textAge = holder.getView(R.id.textAge);
                    TextView textResult = holder.getView(R.id.textResult);
                    TextView textAdvice = holder.getView(R.id.textAdvice);
                    textName.setText(data.getPatientName());
                    textSex.setText(data.getSexName());
                    textAge.setText(data.getPatientAge() + "岁");
                    ImageView imgPaySuccess = holder.getView(R.id.img_pay_success);
                    // The payment badge shows only for paymentState 1 and is raised so it draws
                    // above the other views in the row.
                    imgPaySuccess.setVisibility(data.getPaymentState() == 1 ? View.VISIBLE : View.GONE);
                    imgPaySuccess.bringToFront();
                    // For departments whose name contains the marker, the two fields are joined
                    // with ";" if either is non-empty, and otherwise the description is used.
                    // Other departments use only the description. Example: dialectical "A" with an
                    // empty debate gives "A;".
                    String diagStr = "";
                    if (data.getDeptName().contains("中医")) { //中医
                        if (TextUtils.isEmpty(data.getDialectical()) && TextUtils.isEmpty(data.getDebate())) {
                            if (!TextUtils.isEmpty(data.getDiagDesc())) {
                                diagStr = data.getDiagDesc();
                            }
                        } else {
                            diagStr = data.getDialectical() + ";" + data.getDebate();
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.getDiagDesc())) {
                            diagStr = data.getDiagDesc();
                        }
                    }
                    // The result line is hidden when no diagnosis text was found, though its text
                    // is still set.
                    textResult.setVisibility(!TextUtils.isEmpty(diagStr) ? View.VISIBLE : View.GONE);
                    textResult.setText("初步诊断：" + diagStr);

                    StringBuilder stringBuilder = new StringBuilder();
                    List<BMHisPrescriptionDetailDtosBean> mPrescription = data.getHisPrescriptionDetailDtos();

                    // Any type other than 1 lists from the TCM detail list, which is
                    // null-checked.
                    if (data.getPerscriptionTypeId() != 1) {
                        // At most six names are listed. After the name at i = 5 the loop appends
                        // "..." and stops, so any list of six or more ends with the sixth name
                        // followed by "...". Shorter lists get a separator between names but none
                        // after the last.
                        for (int i = 0; data.getHisTcmPrescriptionDetails() != null && i < data.getHisTcmPrescriptionDetails().size(); i++) {
                            stringBuilder.append(data.getHisTcmPrescriptionDetails().get(i).getPhamName());
                            if (i >= 5) {
                                stringBuilder.append("...");
                                break;
                            }
                            if (i != data.getHisTcmPrescriptionDetails().size() - 1)
                                stringBuilder.append("、");
                        }
                    } else {
                        if (mPrescription != null) {
                            // Type 1 lists every name from the other detail list, with no limit.
                            for (int i = 0; i < mPrescription.size(); i++) {
                                stringBuilder.append(mPrescription.get(i).getPhamName());
                                if (i != mPrescription.size() - 1) stringBuilder.append("、");
                            }
                        }
                    }
                    textAdvice.setText("建议用药：" + stringBuilder);
                    // The tapped row is read from mData by position when the click happens, and
                    // its id is sent as the "prescriptionId" extra.
                    mContainer.setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), BMMyPrescriptionDetailActivity.class);
                        intent.putExtra("prescriptionId", mData.get(position).getId());
                        startActivity(intent);
                    });
                }
            };
            // The wrapper, not mCommonAdapter, is set on the RecyclerView and registers this
            // fragment as its load-more listener, so change notifications go through it.
            mLoadMoreWrapper = new LoadMoreWrapper(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                    !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadAll)
    {
        // Receives requestPage < totalPage from the presenter and passes it to setLoadAll
        // unchanged.
        mLoadMoreWrapper.setLoadAll(loadAll);
    }

    @Override
    public void onLoadMoreRequested()
    {
        mPresenter.bm_onLoadMore();

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // Pulling down is allowed only when mRecyclerView, rather than the passed content view,
        // can scroll up no further.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        // Pulling down reloads from page 1. The header is stopped in bm_onRefreshCompleted or
        // bm_onError.
        mPresenter.bm_onRefresh();

    }
}
