/*
 * Lets the user search the pharmacy's western drugs and pick one, either to hand back to the
 * caller or, in isOften mode, to add to 常用药 while staying on the screen. Typing schedules a search
 * 500 ms after the last keystroke, and the IME search key runs it at once. Pull-to-refresh and the
 * first open take the same refresh path. Every page the presenter delivers goes through
 * bm_onRefreshCompleted, where the isRefreshing flag decides whether the list is replaced or
 * appended to. The presenter is attached in bm_initUiAndListener and detached in onDestroy,
 * together with removing the pending search and the loading dialog.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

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

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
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
 * 模板选药：搜索药房的西药。
 * With the extra "isOften" the picked drug is added to 常用药 (POST app/often) and the screen stays
 * open for more; otherwise the drug is returned as "rowsBean" (BMDrugBean.RowsBean) with RESULT_OK,
 * as the template editor expects.
 */
public class BMTemplateAddDrugsActivity extends BaseActivity implements BMTemplateAddDrugsContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Debounce window in milliseconds: each keystroke cancels the pending search and restarts this
     * delay, so typing "abc" quickly sends one request for "abc" rather than three.
     */
    private static final long SEARCH_DELAY = 500L;

    @Inject
    BMTemplateAddDrugsPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * Backing list of the adapter; it is cleared only when a refresh page arrives, so rows from
     * the old search stay visible until the new results replace them.
     */
    private final List<BMDrugBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDrugBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMDrugBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    /**
     * Read once from the intent's isOften extra; it picks the title, what pick does and whether
     * finish reports RESULT_OK.
     */
    private boolean isOften;
    /** true from a refresh request until its page arrives; other pages are appended */
    private boolean isRefreshing = false;
    /** Number of drugs added to 常用药 while this screen was open. */
    private int mAddedCount = 0;

    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the search posted by
     * the last keystroke.
     */
    private final Runnable mSearchRunnable = this::refresh;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_template_add_drugs;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMTemplateAddDrugsComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before any listener can fire a refresh, since the presenter drops replies while
        // no view is attached.
        mPresenter.attachView(this);
        isOften = getIntent().getBooleanExtra("isOften", false);
        uniteTitle.setTitleName(isOften ? "添加常用药" : "添加药品");
        uniteTitle.setBackListener(-1, view -> finish());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mCommonAdapter = new CommonAdapter<BMDrugBean.RowsBean>(this, R.layout.recycler_item_new_drug, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDrugBean.RowsBean bean, int position) {
                // The alias name wins when present; an empty or null alias falls back to phamName.
                String name = TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName();
                holder.<TextView>getView(R.id.tv_drug_name).setText(name);
                // Spec and unit are joined with " / " only when both exist, e.g. "0.25g" and "盒"
                // give "0.25g / 盒", while a unit alone gives just "盒".
                StringBuilder spec = new StringBuilder();
                if (!TextUtils.isEmpty(bean.getPhamSpec())) spec.append(bean.getPhamSpec());
                if (!TextUtils.isEmpty(bean.getPhamUnit())) {
                    if (spec.length() > 0) spec.append(" / ");
                    spec.append(bean.getPhamUnit());
                }
                holder.<TextView>getView(R.id.tv_drug_spec).setText(spec);
                // The add button and the row click both lead to pick, so either gesture selects
                // the drug.
                holder.getView(R.id.tv_drug_add).setOnClickListener(v -> pick(bean));
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is checked against mData before use, so a position that no longer
                // fits the list does nothing.
                if (position >= 0 && position < mData.size()) {
                    pick(mData.get(position));
                }
            }
        });
        // The wrapper, not mCommonAdapter, is set on the RecyclerView, so the load-more footer
        // follows the drug rows and can trigger onLoadMoreRequested.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling before posting keeps at most one search pending. Because refresh
                // reads the field only when it runs, only the text present when the delay ends is
                // sent.
                editTextSearch.removeCallbacks(mSearchRunnable);
                editTextSearch.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the keyboard's search action and a hardware Enter key; event is null
            // for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The pending debounced search is dropped so the same query isn't sent twice.
                editTextSearch.removeCallbacks(mSearchRunnable);
                refresh();
                return true;
            }
            return false;
        });

        // Loads the first page with the empty search box, which the presenter turns into a null
        // search value.
        refresh();
    }

    private void refresh() {
        // Marks that the next page to arrive starts a new list; bm_onRefreshCompleted clears mData
        // and resets the flag.
        isRefreshing = true;
        mPresenter.bm_onRefresh(editTextSearch.getText().toString().trim());
    }

    private void pick(BMDrugBean.RowsBean bean) {
        // In isOften mode only the drug id is sent and the screen stays open; otherwise the whole
        // bean is returned and the screen closes.
        if (isOften) {
            mPresenter.bm_addMyOftenList(bean.getId());
        } else {
            Intent intent = new Intent();
            intent.putExtra("rowsBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void bm_addMyOftenListSuccess(String result) {
        // Counted so that finish knows whether anything was added.
        mAddedCount++;
        ToastUtil.showToast("已加入常用药");
    }

    @Override
    public void finish() {
        // Tells the list behind that 常用药 changed.
        if (isOften && mAddedCount > 0) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void bm_onRefreshCompleted(BMDrugBean drugBean, boolean hasMore) {
        // Stops the pull-to-refresh header only when it is showing; pages started by typing or
        // load-more leave it untouched.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // A refresh page replaces the list, and any other page is a load-more and is appended.
        // Resetting the flag here makes the following pages append.
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        // A null bean or null rows leave mData as it was, which is empty after a refresh, so the
        // empty view then shows.
        if (drugBean != null && drugBean.getRows() != null) {
            mData.addAll(drugBean.getRows());
        }
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        // hasMore from the presenter is true only when the page came back full (PAGE_SIZE rows),
        // and it is passed to the wrapper unchanged.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignored while a refresh is pending and while the list is empty, so a next-page request
        // never runs before a first page is in place.
        if (mData.isEmpty() || isRefreshing) return;
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the RecyclerView is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    public void bm_showLoading() {
        // Reuses a dialog already on screen, so repeated add taps don't stack dialogs.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Dropped even when it was not showing, so the next bm_showLoading creates a fresh one.
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable e) {
        // Resetting the flag after a failure lets onLoadMoreRequested run again.
        isRefreshing = false;
        bm_hideLoading();
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // The debounced search is removed first so it can't fire a refresh after the presenter is
        // detached.
        editTextSearch.removeCallbacks(mSearchRunnable);
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
