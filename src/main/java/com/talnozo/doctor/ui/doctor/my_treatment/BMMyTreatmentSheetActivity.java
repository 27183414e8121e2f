/*
 * Lists treatment sheet rows (patient, diagnosis, treatment plan and a paid mark) in a paged,
 * pull-to-refresh list, and opens a detail screen when a row is tapped. The presenter drives
 * loading: onResume and a pull both call bm_onRefresh, and reaching the footer calls
 * bm_onLoadMore. Results come back through bm_onRefreshCompleted and bm_onLoadCompleted. mData is
 * the one list shared by the adapter, the click handler and both load paths. The adapter and its
 * load-more wrapper are created on the first result and reused afterwards.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMMyTreatmentSheetActivity extends BaseActivity implements BMMyTreatmentSheetContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {


    @BindView(R.id.uniteTitle)
    UniteTitle mUniteTitle;
    @BindView(R.id.rlv_list)
    RecyclerView mRlvList;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    @Inject
    BMMyTreatmentSheetPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;


    /**
     * Handed by reference to the adapter, so it is changed in place with clear and addAll and
     * never reassigned. Otherwise the adapter would keep showing the old list.
     */
    private final List<MyTreatmentSheetInfoBean.Rows> mData = new ArrayList<>();


    private CommonAdapter<MyTreatmentSheetInfoBean.Rows> mCommonAdapter;
    /**
     * Wraps mCommonAdapter to add the load-more footer. Like mCommonAdapter, it stays null until
     * the first bm_onRefreshCompleted.
     */
    private LoadMoreWrapper<MyTreatmentSheetInfoBean.Rows> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    /**
     * Fills mPresenter, mUserStorage and the base-class fields through the component. mPresenter
     * is null until this has run.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMMyTreatmentSheetComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);

        mPresenter.attachView(this);
        // The activity itself decides when a pull may start (checkCanDoRefresh) and what the pull
        // triggers (onRefreshBegin).
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(BMMyTreatmentSheetActivity.this);
        mPtrLayout.disableWhenHorizontalMove(true);

        mUniteTitle.setBackListener(-1, v -> BMMyTreatmentSheetActivity.this.finish());
        // Change animations are turned off so that notifyDataSetChanged after a reload does not
        // cross-fade every row. The cast holds for the default item animator.
        mRlvList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        ((SimpleItemAnimator)mRlvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Reloads from the first page every time the screen comes to the front, so returning from the
     * detail screen shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.bm_onRefresh();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_treatment_sheet;
    }

    @Override
    public void bm_showLoading() {
        // Any dialog still held is dismissed first, so repeated calls leave only one dialog on
        // screen.
        if (mLoadingDialog != null){
            bm_hideLoading();
        }

        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only after a dismiss. A dialog that is no longer showing keeps its
        // reference until bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        bm_hideLoading();
    }

    @Override
    public void bm_onRefreshCompleted(MyTreatmentSheetInfoBean info, boolean isRefresh) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }

        // When isRefresh is true the result is a first page, so the old rows are dropped and
        // replaced. When it is false the rows are appended: for example, 20 rows plus a 20-row
        // second page give 40.
        if (isRefresh){
            mData.clear();
        }

        mData.addAll(info.getRows());

        // The two views swap visibility: with no rows at all only the no-data layout shows, and
        // otherwise only the list shows.
        if (mData.size() == 0){
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvList.setVisibility(View.GONE);
        }else {
            mRlNoData.setVisibility(View.GONE);
            mRlvList.setVisibility(View.VISIBLE);
        }
        // The adapter is built once around mData. Later results only need a notify, because mData
        // stays the same list object.
        if (mCommonAdapter == null) {

            mCommonAdapter = new CommonAdapter<MyTreatmentSheetInfoBean.Rows>(getViewContext(),
                    R.layout.recycler_item_my_physiotherapy, mData) {
                @Override
                protected void convert(ViewHolder holder, MyTreatmentSheetInfoBean.Rows rows, int position) {
                    TextView tv_patient_name = holder.getView(R.id.tv_patient_name);
                    TextView tv_patient_sex = holder.getView(R.id.tv_patient_sex);
                    TextView tv_patient_age = holder.getView(R.id.tv_patient_age);
                    TextView tv_primary_diagnosis = holder.getView(R.id.tv_primary_diagnosis);
                    TextView tv_treatment_plan = holder.getView(R.id.tv_treatment_plan);

                    ImageView imgPaySuccess = holder.getView(R.id.img_pay_success);

                    tv_patient_name.setText(rows.getPatientName());
                    tv_patient_sex.setText(rows.getPatientGenderName());
                    tv_patient_age.setText(String.format("%s岁", rows.getPatientAge().toString()));
                    tv_primary_diagnosis.setText(String.format("初步诊断：%s", rows.getDiagnosisName()));

                    // Builds one line from the detail list, where each entry adds its program
                    // name, a '*', its pay count and the suffix with a semicolon. For example,
                    // entries A with count 3 and B with count 1 give the prefix followed by A*3
                    // and B*1, each with its suffix.
                    StringBuilder stringBuilder = new StringBuilder()
                    .append("治疗方案：");
                    for (int i = 0; i < rows.getDetailsList().size(); i++) {
                        stringBuilder.append(rows.getDetailsList().get(i).getPhysiotherapyProgramName())
                                .append("*").append(rows.getDetailsList().get(i).getPayNumber())
                                .append("次;");
                    }

                    tv_treatment_plan.setText(stringBuilder.toString());

                    // Only payment state 1 shows the paid mark and any other value hides it. The
                    // visibility is set both ways because row views are recycled.
                    imgPaySuccess.setVisibility(rows.getPaymentState() == 1 ? View.VISIBLE : View.GONE);
                }
            };

            // The tapped row's id is sent to the presenter, which replies through
            // bm_onDetailSuccess. No navigation happens until that reply arrives.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    //查看详情
                    mPresenter.bm_getDetailById(mData.get(position).getId());


                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // The wrapper, not mCommonAdapter, is set on the list, so later notifications go
            // through the wrapper.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(BMMyTreatmentSheetActivity.this).
                    inflate(R.layout.footer_view_load_more, mRlvList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(BMMyTreatmentSheetActivity.this);
            mRlvList.setAdapter(mLoadMoreWrapper);
        } else {
            // RecyclerView throws if it is notified while computing a layout. Here the notify is
            // skipped only when the list is both not idle and in the middle of a layout pass.
            if (mRlvList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvList.isComputingLayout()){
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    /**
     * Passes the presenter's last-page flag to the wrapper, which owns the footer state.
     */
    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    /**
     * A pull may start only when mRlvList can no longer scroll up. The check uses the list itself,
     * not the content view passed in.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing here, before the data arrives, leaves the list empty on screen until the new
        // page loads.
        mData.clear();
        // Resets the last-page flag so load-more works again after a pull. The wrapper is still
        // null if no result has arrived yet.
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(false);
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * The whole row is passed as a Serializable under the key "sheetDetail", so the detail screen
     * needs no second lookup but must read that same key.
     */
    @Override
    public void bm_onDetailSuccess(MyTreatmentSheetInfoBean.Rows rows) {
        Bundle args = new Bundle();
        args.putSerializable("sheetDetail", rows);
        Intent intent = new Intent(getViewContext(), BMTreatmentSheetDetailActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }
}
