/*
 * Lets the user pick one pharmacy drug for a prescription: it pages the drug list twenty at a
 * time, filtered by prescription type, pharmacy and an optional name keyword, and returns the
 * chosen drug as the activity result. refresh cancels pending loads and restarts at page 1;
 * loadData requests the current page and onDataLoaded replaces or extends mData, which the adapter
 * inside a LoadMoreWrapper shows. Pull-to-refresh, typing in the search box, the search key and
 * the wrapper's load-more footer all lead into refresh or loadData, and isLoading keeps load-more
 * requests from overlapping.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.add;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加药品：分页列出药房的药品（GET app/pharmacy/getMyList），可按名称搜索。点选一个药品后，把它作为
 * "rowsBean"、把它的药房 id 作为 "phamVendorId" 返回给编辑处方页（请求码 100）。
 * <p>
 * Extras: "mPhamCategoryId" (处方类型, sent as prescriptionTypeId, default 1) and "phamVendorId"
 * (0 = no pharmacy chosen yet, so all pharmacies are listed).
 */
public class BMNewDrugsActivity extends BaseActivity implements PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Also the threshold in onDataLoaded: a page holding this many rows may not be the last.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Milliseconds the search box must stay unchanged before a search runs.
     */
    private static final long SEARCH_DELAY = 500L;

    private UniteTitle uniteTitle;
    private EditText mEtSearch;
    private MyPtrClassicFrameLayout mPtrLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlEmpty;

    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Backing list shared with the adapter; onDataLoaded is the only place it changes.
     */
    private final List<BMDrugBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDrugBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMDrugBean.RowsBean> mLoadMoreWrapper;

    private int mPhamCategoryId;
    /** null while no pharmacy is fixed by the prescription */
    private Integer mPhamVendorId;
    private int page = 1;
    /**
     * True from sending a request until its answer or error arrives; checked by
     * onLoadMoreRequested.
     */
    private boolean isLoading = false;

    /**
     * One fixed instance, so removeCallbacks can cancel the search already posted.
     */
    private final Runnable mSearchRunnable = this::refresh;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_new_drugs;
    }

    @Override
    protected void bm_initInjector() {
        // Taken from the application component rather than field injection.
        mCommonApi = bm_getApplicationComponent().getCommonApi();
    }

    @Override
    protected void bm_initUiAndListener() {
        mPhamCategoryId = getIntent().getIntExtra("mPhamCategoryId", 1);
        int vendorId = getIntent().getIntExtra("phamVendorId", 0);
        // 0 or a negative id means no pharmacy and is sent as null, so every pharmacy is listed.
        mPhamVendorId = vendorId > 0 ? vendorId : null;

        uniteTitle = findViewById(R.id.uniteTitle);
        mEtSearch = findViewById(R.id.et_search);
        mPtrLayout = findViewById(R.id.ptr_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLlEmpty = findViewById(R.id.ll_empty);

        uniteTitle.setBackListener(-1, view -> finish());
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mCommonAdapter = new CommonAdapter<BMDrugBean.RowsBean>(this, R.layout.recycler_item_new_drug, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDrugBean.RowsBean bean, int position) {
                String name = TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName();
                holder.<TextView>getView(R.id.tv_drug_name).setText(name);
                StringBuilder spec = new StringBuilder();
                if (!TextUtils.isEmpty(bean.getPhamSpec())) spec.append(bean.getPhamSpec());
                if (!TextUtils.isEmpty(bean.getPhamUnit())) {
                    if (spec.length() > 0) spec.append(" / ");
                    spec.append(bean.getPhamUnit());
                }
                holder.<TextView>getView(R.id.tv_drug_spec).setText(spec);
                // The add button and a tap on the row both pick the drug.
                holder.getView(R.id.tv_drug_add).setOnClickListener(v -> selectDrug(bean));
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside mData are ignored.
                if (position >= 0 && position < mData.size()) {
                    selectDrug(mData.get(position));
                }
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // The wrapper, not the inner adapter, is set on the list so the load-more footer follows
        // the rows.
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts the timer, so typing three letters quickly sends one search
                // 500 ms after the last.
                mEtSearch.removeCallbacks(mSearchRunnable);
                mEtSearch.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The search action or Enter searches at once; the pending delayed search is
                // dropped so the request is not sent twice.
                mEtSearch.removeCallbacks(mSearchRunnable);
                refresh();
                return true;
            }
            return false;
        });

        // Loads page 1 as soon as the screen opens.
        refresh();
    }

    /**
     * Returns the drug to the prescription. Its own pharmacy becomes the prescription's pharmacy;
     * without one the pharmacy passed in is kept.
     */
    private void selectDrug(BMDrugBean.RowsBean bean) {
        Intent intent = new Intent();
        intent.putExtra("rowsBean", bean);
        // The drug's own pharmacy wins: opened with pharmacy 3, a drug of pharmacy 5 returns 5, a
        // drug without one returns 3, and with neither the extra is left out.
        Integer vendorId = bean.getPhamVendorId() != null ? bean.getPhamVendorId() : mPhamVendorId;
        if (vendorId != null) {
            intent.putExtra("phamVendorId", vendorId.intValue());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void refresh() {
        // Cancels an in-flight load so a late answer for an old keyword cannot be mixed into the
        // new page 1.
        disposables.clear();
        page = 1;
        loadData();
    }

    private void loadData() {
        isLoading = true;
        final int requestPage = page;
        // Trimmed; blank text is sent as null, which drops the name filter.
        String keyword = mEtSearch.getText().toString().trim();
        disposables.add(mCommonApi.bm_getMyYaoList(requestPage, PAGE_SIZE, null, null,
                        TextUtils.isEmpty(keyword) ? null : keyword, mPhamCategoryId, mPhamVendorId)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    isLoading = false;
                    onDataLoaded(bean, requestPage);
                }, e -> {
                    isLoading = false;
                    // A failed later page rolls page back so the next load-more retries it, e.g.
                    // page 4 failing sets page to 3; a failed page 1 stays at 1.
                    if (requestPage > 1) page = requestPage - 1;
                    bm_loadError(e);
                    stopRefresh();
                }));
    }

    private void onDataLoaded(BMDrugBean bean, int requestPage) {
        stopRefresh();
        // Page 1 replaces the list; later pages append to it.
        if (requestPage == 1) {
            mData.clear();
        }
        // A missing row list counts as an empty page.
        List<BMDrugBean.RowsBean> rows = bean.getRows() == null ? new ArrayList<>() : bean.getRows();
        mData.addAll(rows);
        // The empty view follows the whole list, not just this page.
        mLlEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        // The page has no total, so a full page means there may be another one.
        mLoadMoreWrapper.setLoadAll(rows.size() >= PAGE_SIZE);
    }

    private void stopRefresh() {
        // Calls refreshComplete only while a pull-to-refresh is showing, since searches and
        // load-more never start one.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignored while a request runs or when the list is empty, e.g. after a search that matched
        // nothing.
        if (isLoading || mData.isEmpty()) return;
        page++;
        loadData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so it cannot start a request after the screen is gone.
        mEtSearch.removeCallbacks(mSearchRunnable);
        disposables.clear();
        super.onDestroy();
    }
}
