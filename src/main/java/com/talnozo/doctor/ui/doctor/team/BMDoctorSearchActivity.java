/*
 * Generic base for one step of adding a team member: a searchable, paged, pull-to-refresh list
 * whose rows, data source and tap action come from a subclass. The subclass attaches its presenter
 * and does its own setup before calling super.bm_initUiAndListener. That call builds the adapter
 * from bm_rowLayout, starts watching the search field and then calls bm_firstLoad. Every edit of
 * the field, and every pull, goes through bm_search, which hides the load-more footer and asks
 * bm_refresh for page one. The subclass's presenter callbacks then feed bm_showPage and
 * bm_onLoadCompleted.
 */
package com.talnozo.doctor.ui.doctor.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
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

/**
 * 添加成员的一步：按姓名搜索，分页列出结果，点一条选中。
 *
 * Each change of the name starts a new search from the first page. Each step asks its own
 * presenter through the bm_ hooks below and hands its pages to bm_showPage.
 */
public abstract class BMDoctorSearchActivity<T> extends BaseActivity implements PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    // Public: each step's view binding, in its own package, fills them.
    @BindView(R.id.uniteTitle)
    public UniteTitle uniteTitle;
    @BindView(R.id.editTextSearch)
    public EditText editTextSearch;
    @BindView(R.id.textCancel)
    public TextView textCancel;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    public MyPtrClassicFrameLayout mPtrLayout;

    /**
     * The adapter shares this list, so it is changed in place and the wrapper is notified.
     */
    private final List<T> mData = new ArrayList<>();
    private LoadMoreWrapper<T> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    /** The layout of one row. */
    protected abstract int bm_rowLayout();

    /** Fills one row. */
    protected abstract void bm_convert(ViewHolder holder, T bean);

    /** A row was tapped. */
    protected abstract void bm_pick(T bean);

    /** Asks the presenter for the first page of TEXT. */
    protected abstract void bm_refresh(String text);

    /** Asks the presenter for the next page. */
    protected abstract void bm_loadMore();

    /** The first load, once the search field is watched. */
    protected abstract void bm_firstLoad();

    @Override
    protected void bm_initUiAndListener() {
        // The title's back control and the cancel text both close the step without a result.
        uniteTitle.setBackListener(-1, v -> finish());
        textCancel.setOnClickListener(v -> finish());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

        // The abstract hooks run from inside this method, so a subclass must have everything they
        // use ready before it calls super.
        CommonAdapter<T> commonAdapter = new CommonAdapter<T>(getViewContext(), bm_rowLayout(), mData) {
            @Override
            protected void convert(ViewHolder holder, T bean, int position) {
                bm_convert(holder, bean);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row's item goes to the step, which decides what choosing it means.
                bm_pick(mData.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext())
                .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // No footer (and so no load-more) until a first page has arrived.
        mLoadMoreWrapper.setLoadAll(false);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // Set after a step has filled in the name, so filling it does not search twice.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting the last character, restarts the search with the
                // whole current text.
                bm_search(s.toString());
            }
        });
        // Runs last, once the adapter and the watcher exist, so the first results have a list to
        // land in.
        bm_firstLoad();
    }

    /** A page has arrived; FIRST_PAGE (true for the first page) replaces the list. */
    protected void bm_showPage(List<T> rows, boolean firstPage) {
        // Ends a pull that caused this load.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // With 10 rows shown and 10 new rows, firstPage false gives 20 rows and firstPage true
        // gives 10.
        if (firstPage) {
            mData.clear();
        }
        // Null rows add nothing, so a null first page leaves the list empty.
        if (rows != null) {
            mData.addAll(rows);
        }
        // The wrapper, not the inner adapter, is notified, because the RecyclerView is bound to
        // the wrapper.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    public void bm_onLoadCompleted(boolean hasMore) {
        // The presenter's flag goes straight to the footer.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void onLoadMoreRequested() {
        bm_loadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull reruns the current text from page one.
        bm_search(editTextSearch.getText().toString());
    }

    /**
     * Starts again from the first page. The footer is hidden meanwhile, so a load-more cannot ask
     * for a page of the old search.
     */
    protected void bm_search(String text) {
        mLoadMoreWrapper.setLoadAll(false);
        bm_refresh(text);
    }

    public void bm_showLoading() {
        // Any earlier dialog is closed first, so only one is held at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        // Errors leave the rows and the footer as they are; only the pull header ends.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away.
        bm_hideLoading();
        super.onDestroy();
    }
}
