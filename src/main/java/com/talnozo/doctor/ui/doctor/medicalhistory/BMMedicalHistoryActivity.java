/*
 * Lists one patient's past consultations inside a NestedScrollView, with pull-to-refresh and
 * load-more when the list is scrolled to the bottom. Patient and doctor ids come from the
 * launching Intent and are passed to the presenter on every request. isLoading and canLoadMore
 * together decide when the next page may be fetched. A doctor, but not an assistant, can start a
 * new consultation, which opens the chat for it and closes this screen.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.patient.BMMedicalHistoryBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 患者病例：该患者在本医生处的历次问诊，可发起新的问诊
 * <p>
 * extras：patientId、doctorId（-1 表示医生本人）、patientName、patientAge（字符串）、patientSex
 */
public class BMMedicalHistoryActivity extends BaseActivity implements BMMedicalHistoryContract.View, PtrHandler {

    @Inject
    BMMedicalHistoryPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.nestedSc)
    NestedScrollView mNestedSc;
    @BindView(R.id.btn_accept)
    Button btnAccept;

    /**
     * Backing list that the adapter reads directly; it is cleared only on refresh, and later pages
     * are appended to it.
     */
    private final List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMImageDiagnoseBean.RowsBean> mAdapter;
    private BMLoadingDialog mLoadingDialog;

    private int patientId;
    private int doctorId;
    private String patientName;
    /**
     * 还有下一页，且当前没有在加载
     */
    private boolean canLoadMore = false;
    /**
     * Set just before any request, cleared in bm_onRefreshCompleted and bm_onError; this blocks
     * duplicate page requests while scroll events keep arriving.
     */
    private boolean isLoading = false;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_medical_history;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMMedicalHistoryComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());

        Intent intent = getIntent();
        // Missing extras default to -1; a patientId of -1 also hides the new-consultation button
        // below.
        patientId = intent.getIntExtra("patientId", -1);
        doctorId = intent.getIntExtra("doctorId", -1);
        patientName = intent.getStringExtra("patientName");
        String patientAge = intent.getStringExtra("patientAge");
        String patientSex = intent.getStringExtra("patientSex");
        // With an empty name, sex "男" and age "30", the header reads "患者  男  30岁"; empty parts are
        // skipped together with their separator.
        StringBuilder info = new StringBuilder(TextUtils.isEmpty(patientName) ? "患者" : patientName);
        if (!TextUtils.isEmpty(patientSex)) {
            info.append("  ").append(patientSex);
        }
        if (!TextUtils.isEmpty(patientAge)) {
            info.append("  ").append(patientAge).append("岁");
        }
        textName.setText(info);

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // Nested scrolling is turned off so that the outer NestedScrollView does all the
        // scrolling, and its scroll listener below can detect the bottom.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getViewContext(), R.layout.item_medical_history, mData) {
            @Override
            protected void convert(ViewHolder holder, BMImageDiagnoseBean.RowsBean item, int position) {
                bindRow(holder, item);
            }
        };
        // Tapping a row opens that consultation's chat history; long presses are not handled.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 查看该次问诊的聊天记录
                BMChatHistoryRecordsActivity.forWord(getViewContext(), mData.get(position), true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // 列表放在 NestedScrollView 中，滑到底部时加载下一页
        mNestedSc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View child = v.getChildAt(0);
            // The bottom is reached when scrollY plus the viewport height reaches the content
            // height, e.g. content 3000 px and viewport 1200 px triggers at scrollY >= 1800.
            if (child != null && scrollY >= child.getMeasuredHeight() - v.getMeasuredHeight()
                    && canLoadMore && !isLoading) {
                // Set before calling the presenter so that the next scroll events in the same
                // fling do not request the same page again.
                isLoading = true;
                // Only doctorId is passed for the next page.
                mPresenter.bm_onLoadMore(doctorId);
            }
        });

        // 医生可对该患者发起新的问诊；助理不显示
        SharedPreferences sp = getSharedPreferences("bm_data", Context.MODE_PRIVATE);
        // LoginType 1 means assistant, matching the value the login screen passes; a missing key
        // (-1) is treated as a doctor.
        boolean isAssistant = sp.getInt("LoginType", -1) == 1;
        if (isAssistant || patientId == -1) {
            btnAccept.setVisibility(View.GONE);
        } else {
            btnAccept.setVisibility(View.VISIBLE);
            btnAccept.setOnClickListener(v -> {
                // The dialog stays up until the screen finishes after bm_onQuickSquare, whose
                // destroy path hides it.
                bm_showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("patientId", patientId);
                mPresenter.bm_quickSquare(map);
            });
        }

        // Marks loading for the first page the same way a pull-to-refresh does.
        isLoading = true;
        mPresenter.bm_onRefresh(patientId, doctorId);
    }

    /**
     * Fills one row; every view is set on each call, because row views are reused for other items.
     */
    private void bindRow(ViewHolder holder, BMImageDiagnoseBean.RowsBean item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvDescribe = holder.getView(R.id.tv_describe);
        TextView tvDiagnosis = holder.getView(R.id.tv_diagnosis);

        tvTime.setText(TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
        tvType.setText(typeName(item.getConsultationTypeId()));
        tvState.setText(stateName(item.getState()));

        // Uses the patient's description when present and otherwise the record's own; "无" appears
        // only when both are empty.
        String illness = TextUtils.isEmpty(item.getIllnessDesc()) ? item.getEmrIllnessDesc() : item.getIllnessDesc();
        tvDescribe.setText("病情描述：" + (TextUtils.isEmpty(illness) ? "无" : illness));

        // 西医小结的诊断，或中医的辨病、辨证
        StringBuilder diagnosis = new StringBuilder();
        // Joins the non-empty parts with "；": with an empty first part and the other two as "A"
        // and "B", the line reads "诊断：A；B".
        if (!TextUtils.isEmpty(item.getEmrDiagDesc())) {
            diagnosis.append(item.getEmrDiagDesc());
        }
        if (!TextUtils.isEmpty(item.getEmrDebate())) {
            if (diagnosis.length() > 0) diagnosis.append("；");
            diagnosis.append(item.getEmrDebate());
        }
        if (!TextUtils.isEmpty(item.getEmrDialectical())) {
            if (diagnosis.length() > 0) diagnosis.append("；");
            diagnosis.append(item.getEmrDialectical());
        }
        if (diagnosis.length() > 0) {
            tvDiagnosis.setVisibility(View.VISIBLE);
            tvDiagnosis.setText("诊断：" + diagnosis);
        } else {
            // Hidden when there is no diagnosis, so a reused row does not keep showing an earlier
            // item's text.
            tvDiagnosis.setVisibility(View.GONE);
        }
    }

    /**
     * Type 4 and any unlisted id fall through to the generic "咨询问诊" label.
     */
    private String typeName(int consultationTypeId) {
        switch (consultationTypeId) {
            case 1:
                return "图文问诊";
            case 2:
                return "视频问诊";
            case 3:
                return "团队问诊";
            case 5:
                return "体检报告解读";
            case 6:
                return "极速问诊";
            case 7:
                return "体检咨询";
            case 8:
                return "肝健康专项";
            default:
                return "咨询问诊";
        }
    }

    /**
     * Unknown states give an empty label instead of an error.
     */
    private String stateName(int state) {
        switch (state) {
            case 0:
                return "申请问诊";
            case 1:
                return "待接诊";
            case 2:
                return "咨询中";
            case 3:
                return "已完成";
            case 4:
                return "已退诊";
            case 5:
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the scroll view, not the content argument, since that is what scrolls;
        // pulling starts only when it is at the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mNestedSc, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        isLoading = true;
        mPresenter.bm_onRefresh(patientId, doctorId);
    }

    @Override
    public void bm_onRefreshCompleted(BMMedicalHistoryBean bean, boolean clearData) {
        isLoading = false;
        // clearData is true for a first-page load and false for an appended page.
        if (clearData) {
            mData.clear();
        }
        if (bean != null && bean.getRows() != null) {
            mData.addAll(bean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation only if one is running; a load-more result leaves it
        // alone.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // The empty view is updated after every load, so it disappears as soon as any row exists.
        findViewById(R.id.tv_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bm_onLoadCompleted(boolean canLoadMore) {
        // Stored for the scroll listener, which checks it together with isLoading.
        this.canLoadMore = canLoadMore;
    }

    @Override
    public void bm_onError(Throwable throwable) {
        // Clears the flag so scrolling to the bottom can retry after a failure.
        isLoading = false;
        bm_loadError(throwable);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onQuickSquare(QuickSquareSuccessBean bean) {
        // 进入新建的问诊
        Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
        intent.putExtra("id", bean.getConsultationId());
        intent.putExtra("patientName", patientName);
        startActivity(intent);
        // Finishing closes this screen, so going back from the new chat does not return here.
        finish();
    }

    @Override
    public void bm_consultationSuccess(String date) {
        // presenter 没有调用此回调
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // Unlike the login screen, the reference is always cleared, even when the dialog has
        // already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy, while the activity window still exists.
        bm_hideLoading();
        super.onDestroy();
        mPresenter.detachView();
    }
}
