/*
 * Lets the user look up a diagnosis by name and returns the picked name to the calling screen.
 * Typing schedules a delayed search, the search key submits at once, and pull-to-refresh repeats
 * it. All three reach the presenter's bm_onRefresh with the trimmed text, while reaching the
 * footer asks for the next page. Replies come back through bm_onRefreshCompleted, which replaces
 * or extends mData, and bm_onLoadCompleted, which sets the footer state. The presenter is attached
 * in bm_initUiAndListener and detached in onDestroy, after pending searches and the loading dialog
 * are removed.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDiagnBean;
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

/**
 * 诊断搜索：输入诊断名称查询诊断字典，点选一条后把诊断名称以 "Name" 返回给编辑处方页（请求码 1000）。
 */
public class BMDiagnosisSearchActivity extends BaseActivity implements BMDiagnosisSearchContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /** 停止输入这么久后才发起搜索 */
    private static final long SEARCH_DELAY = 500L;

    @Inject
    BMDiagnosisSearchPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.textCancel)
    TextView textCancel;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, because the
     * adapter was built on this instance.
     */
    private final List<BMDiagnBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDiagnBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMDiagnBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    /**
     * One fixed Runnable instance, so removeCallbacks can cancel a search that was posted earlier.
     */
    private final Runnable mSearchRunnable = this::search;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_diagnosis_search;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMDiagnosisSearchComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        textCancel.setOnClickListener(view -> finish());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The name is always shown. The code view is set to GONE when the code is empty, so an
        // entry without a code leaves no blank line.
        mCommonAdapter = new CommonAdapter<BMDiagnBean.RowsBean>(this, R.layout.recycler_item_diagnosis_search, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDiagnBean.RowsBean bean, int position) {
                holder.<TextView>getView(R.id.tv_diagn_name).setText(bean.getDiagnName());
                TextView code = holder.getView(R.id.tv_diagn_code);
                code.setText(bean.getDiagnCode());
                code.setVisibility(TextUtils.isEmpty(bean.getDiagnCode()) ? View.GONE : View.VISIBLE);
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside mData, so a click that arrives after the list changed
                // cannot index past its end.
                if (position < 0 || position >= mData.size()) return;
                Intent intent = new Intent();
                intent.putExtra("Name", mData.get(position).getDiagnName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The wrapper adds the footer row on top of mCommonAdapter, so change notifications go to
        // the wrapper, as in bm_onRefreshCompleted.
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
                // Searches once typing pauses, instead of once per character.
                editTextSearch.removeCallbacks(mSearchRunnable);
                // Each keystroke cancels the pending run and posts a new one. For example, typing
                // "abc" quickly gives a single search, 500 ms after the c.
                editTextSearch.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the IME search action and a hardware Enter key; event is null for IME
            // action presses, hence the check. The delayed search is removed so the same text is
            // not searched twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                editTextSearch.removeCallbacks(mSearchRunnable);
                search();
                return true;
            }
            return false;
        });

        // The first page is the dictionary without a name filter.
        search();
    }

    private void search() {
        // Trimmed so leading or trailing spaces do not change the query; an empty field searches
        // with an empty name.
        mPresenter.bm_onRefresh(editTextSearch.getText().toString().trim());
    }

    @Override
    public void bm_showLoading() {
        // Keeps at most one dialog: a call while one is already showing does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next bm_showLoading always creates
        // a fresh one.
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable t) {
        bm_hideLoading();
        bm_loadError(t);
        // An error during pull-to-refresh must still end the refresh header; otherwise it stays in
        // its refreshing state.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMDiagnBean bmDiagnBean, boolean isClean) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // isClean is true for page one, so a new search replaces the list and later pages are
        // appended.
        if (isClean) {
            mData.clear();
        }
        if (bmDiagnBean != null && bmDiagnBean.getRows() != null) {
            mData.addAll(bmDiagnBean.getRows());
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean isClean) {
        // true while more pages remain (see the presenter).
        mLoadMoreWrapper.setLoadAll(isClean);
    }

    @Override
    public void onLoadMoreRequested() {
        // No next page is requested before a first page has filled the list.
        if (mData.isEmpty()) return;
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull-to-refresh restarts from page one with the current field text.
        search();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending search so it cannot call the presenter after the activity is gone.
        editTextSearch.removeCallbacks(mSearchRunnable);
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
