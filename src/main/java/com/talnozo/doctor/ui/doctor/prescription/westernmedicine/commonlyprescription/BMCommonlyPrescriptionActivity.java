/*
 * Lists the doctor's western-medicine prescription templates page by page and returns the tapped
 * one to the caller as a BMDrugBean. On start the activity attaches the presenter, puts a
 * RecyclerView behind a LoadMoreWrapper, shows a loading dialog and requests the first page.
 * Pull-to-refresh asks for page one again, and scrolling to the footer asks for the next page.
 * Every page that arrives comes back through bm_onRefreshCompleted, where the isRefreshing flag
 * decides whether it replaces mData or extends it. Tapping a row copies the template's drug
 * details into prescription rows, sets RESULT_OK and finishes.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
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

/**
 * 常用处方：列出医生的西药处方模板，点选一个后把模板的药品作为 "drugBean"（BMDrugBean）返回给编辑处方页
 * （请求码 101），编辑处方页用它替换当前药品。
 */
public class BMCommonlyPrescriptionActivity extends BaseActivity implements BMCommonlyPrescriptionContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /** 西药/中成药处方模板 */
    private static final int TYPE_WESTERN = 1;

    @Inject
    BMCommonlyPrescriptionPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    /**
     * The adapter is built over this same list, so it is cleared and filled in place and must
     * never be reassigned.
     */
    private final List<BMPrescriptionTemplateBean.Rows> mData = new ArrayList<>();
    private CommonAdapter<BMPrescriptionTemplateBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<BMPrescriptionTemplateBean.Rows> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    /** true from a refresh request until its page arrives; other pages are appended */
    private boolean isRefreshing = false;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_commonly_prescription;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMCommonlyPrescriptionComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter needs a view before the first request starts at the end of this method, or
        // its callbacks would have nowhere to go.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // A drag that is mostly sideways does not start a refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mCommonAdapter = new CommonAdapter<BMPrescriptionTemplateBean.Rows>(this, R.layout.item_commonly_prescription, mData) {
            @Override
            protected void convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows rows, int position) {
                holder.<TextView>getView(R.id.textViewResult).setText(rows.getTemplateName());
                holder.<TextView>getView(R.id.textViewRp).setText("Rp：" + drugNames(rows));
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside the loaded rows are ignored, so a tap that maps to no template
                // does nothing.
                if (position >= 0 && position < mData.size()) {
                    useTemplate(mData.get(position));
                }
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // The presenter's doFinally hook closes this dialog once the first request ends, whether
        // it succeeds, fails or is cancelled.
        bm_showLoading();
        refresh();
    }

    private void refresh() {
        // Set before the request so that the page answering it clears the old rows instead of
        // being appended to them; onLoadMoreRequested also checks it to hold back load-more in the
        // meantime.
        isRefreshing = true;
        mPresenter.bm_onRefresh(TYPE_WESTERN);
    }

    /**
     * "药品A、药品B" for the Rp line.
     */
    static String drugNames(BMPrescriptionTemplateBean.Rows rows) {
        // Joins one name per drug with "、" between them. For two details, one with alias "Amox"
        // and one with an empty alias and the name "Ibuprofen", the result is "Amox、Ibuprofen";
        // null or empty details give "".
        StringBuilder builder = new StringBuilder();
        List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> details = rows.getHisPrescriptionTemplateDetailDtos();
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos detail = details.get(i);
                // The alias wins when present, and the formal name is the fallback.
                builder.append(TextUtils.isEmpty(detail.getPhamAliasName()) ? detail.getPhamName() : detail.getPhamAliasName());
                // No separator follows the last drug.
                if (i != details.size() - 1) {
                    builder.append("、");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Turns the template's drugs into prescription rows and hands them back.
     */
    private void useTemplate(BMPrescriptionTemplateBean.Rows rows) {
        List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> details = rows.getHisPrescriptionTemplateDetailDtos();
        // A template with no drugs shows a toast and keeps the screen open, so the caller never
        // receives an empty drug list.
        if (details == null || details.isEmpty()) {
            ToastUtil.showToast("该模板没有药品");
            return;
        }
        List<BMDrugBean.RowsBean> drugs = new ArrayList<>();
        for (BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos detail : details) {
            BMDrugBean.RowsBean drug = new BMDrugBean.RowsBean();
            drug.setId(detail.getPhamId());
            drug.setPhamName(detail.getPhamName());
            // An empty alias is filled with the drug name, so the returned row has a display name
            // whenever the name is set.
            drug.setPhamAliasName(TextUtils.isEmpty(detail.getPhamAliasName()) ? detail.getPhamName() : detail.getPhamAliasName());
            drug.setPhamSpec(detail.getPhamSpec());
            drug.setPhamUnit(detail.getUnits());
            drug.setPhamVendorId(detail.getPhamVendorId());
            // A non-positive amount falls back to one unit: amount 3 stays 3, and amount 0 becomes
            // 1.
            drug.setNum(detail.getAmount() > 0 ? detail.getAmount() : 1);
            drug.setDosage(detail.getDosage());
            drug.setDosageUnits(detail.getDosageUnits());
            drug.setFrequency(detail.getFrequency());
            drug.setAdministration(detail.getAdministration());
            drugs.add(drug);
        }
        BMDrugBean drugBean = new BMDrugBean();
        drugBean.setRows(drugs);
        Intent intent = new Intent();
        // The caller reads the rows from the "drugBean" extra, and finishing right after setResult
        // delivers them.
        intent.putExtra("drugBean", drugBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_showLoading() {
        // A call while a dialog is showing keeps the existing one, so dialogs never stack.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was already gone, so the next
        // bm_showLoading creates a fresh one.
        mLoadingDialog = null;
    }

    /**
     * Called for every page, the first and each later one, with hasMore true while the page the
     * presenter requested is below the total page count.
     */
    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean data, boolean hasMore) {
        // Ends the pull header only when a pull started this load.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // Only a page answering refresh() replaces the list; pages from load-more are appended.
        // With 10 rows shown, a refresh answer of 4 rows leaves 4, while a load-more answer of 4
        // leaves 14.
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        if (data != null && data.getRows() != null) {
            mData.addAll(data.getRows());
        }
        // The empty placeholder and the list swap visibility, so exactly one of them shows.
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    /**
     * Called only for pages after the first, right after that page went through
     * bm_onRefreshCompleted with the same flag.
     */
    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void bm_onError(Throwable e) {
        // Clearing the flag lets load-more run again after a failed refresh, and the old rows stay
        // on screen.
        isRefreshing = false;
        bm_hideLoading();
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No load-more runs before any rows exist or while a refresh is in flight, so a load-more
        // page cannot land between the clear and the fresh first page.
        if (mData.isEmpty() || isRefreshing) return;
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the RecyclerView itself rather than the passed content view, so a pull starts only
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and detaching the presenter cancels
        // its requests so no callback reaches the destroyed activity.
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
