/*
 * Shared base for a paged template list: a RecyclerView wrapped in a load-more footer inside a
 * pull-to-refresh layout, all backed by mData. Subclasses supply the row layout, the binding and
 * the presenter calls. The presenter answers through bm_showPage, bm_setCanLoadMore, bm_deleted
 * and bm_onError. isRefreshing decides whether an arriving page replaces mData or extends it, so
 * every first-page request goes through refresh().
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMDeleteTemplateDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表的一页（常用处方的西药、中药、成药模板，常用药）：可下拉刷新、加载更多；点一条由各页决定打开什么，
 * 长按删除这一条。
 *
 * Each page asks its own presenter through the bm_ hooks below and hands its pages to
 * bm_showPage.
 */
public abstract class BMTemplateListFragment<T> extends BaseFragment implements PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    // Public: each page's view binding, in its own package, fills them.
    @BindView(R.id.miss_tu)
    public LinearLayout missTu;
    @BindView(R.id.recycle)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    public MyPtrClassicFrameLayout mPtrLayout;

    /**
     * The adapter is given this same list, so it is only changed in place and never reassigned.
     */
    protected final List<T> mData = new ArrayList<>();
    /**
     * Set in bm_initUI; bm_setCanLoadMore must not run before then.
     */
    private LoadMoreWrapper<T> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    private BMDeleteTemplateDialog mDeleteDialog;
    /** true from a refresh request until its page arrives; other pages are appended */
    private boolean isRefreshing = false;

    @Override
    public void getBundle(Bundle bundle) {

    }

    /** The layout of one row. */
    protected abstract int bm_rowLayout();

    /** Fills one row. */
    protected abstract void bm_convert(ViewHolder holder, T item);

    /** Opens a tapped row; by default a tap does nothing. */
    protected void bm_open(T item) {
    }

    /** The question the delete dialog asks about ITEM. */
    protected abstract String bm_deleteQuestion(T item);

    /** Asks the presenter to delete ITEM. */
    protected abstract void bm_delete(T item);

    /** Asks the presenter for the first page. */
    protected abstract void bm_refresh();

    /** Asks the presenter for the next page. */
    protected abstract void bm_loadMore();

    /** Called after each first page with whether the list is empty. */
    protected void bm_showEmpty(boolean empty) {
        missTu.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bm_initUI(View view) {
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags, such as a swipe between pager pages, do not start a pull.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        CommonAdapter<T> commonAdapter = new CommonAdapter<T>(getActivity(), bm_rowLayout(), mData) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                bm_convert(holder, item);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A position outside mData is ignored, so a stale position never reaches bm_open.
                if (position < 0 || position >= mData.size()) return;
                bm_open(mData.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position < 0 || position >= mData.size()) return false;
                showDeleteDialog(mData.get(position));
                // Reports the long press as handled once the delete dialog is requested.
                return true;
            }
        });
        // The RecyclerView gets the footer wrapper rather than commonAdapter, and the wrapper's
        // load-more listener is this fragment.
        mLoadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume, which also runs after returning from the add and
        // detail screens.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from another screen always
        // reloads from page one.
        refresh();
    }

    private void refresh() {
        // Set before the request so that its answer, whenever it arrives, replaces the list rather
        // than being appended to it.
        isRefreshing = true;
        bm_refresh();
    }

    /** Asks before deleting ITEM; a row's own delete button calls this too. */
    protected void showDeleteDialog(T item) {
        // A second long press while the dialog is showing is ignored, so dialogs don't stack.
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            return;
        }
        mDeleteDialog = new BMDeleteTemplateDialog(getActivity(), R.style.CustomDialog, bm_deleteQuestion(item));
        mDeleteDialog.setOnItemClickListener(new BMDeleteTemplateDialog.ItemClickListener() {
            @Override
            public void bm_cancel() {
                mDeleteDialog.dismiss();
            }

            @Override
            public void bm_confirm() {
                // The dialog is closed first; the presenter's success later goes through
                // bm_deleted, which reloads the list.
                mDeleteDialog.dismiss();
                bm_delete(item);
            }
        });
        mDeleteDialog.show();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when mRecyclerView, not the content view passed in, is scrolled
        // to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull uses the same path as onResume, so isRefreshing is set for it as well.
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing to page past before the first page has arrived.
        if (mData.isEmpty() || isRefreshing) {
            return;
        }
        bm_loadMore();
    }

    /** A page has arrived: after a refresh it replaces the list, else it is appended. */
    protected void bm_showPage(List<T> rows, boolean canLoadMore) {
        // The pull header is stopped whether or not this page came from a pull.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // Example: with 10 rows held, a refresh that returns 20 leaves mData with those 20; a
        // following page of 20 makes 40.
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        // A null page adds nothing, but after a refresh the list has still been cleared.
        if (rows != null) {
            mData.addAll(rows);
        }
        bm_setCanLoadMore(canLoadMore);
        bm_showEmpty(mData.isEmpty());
    }

    protected void bm_setCanLoadMore(boolean canLoadMore) {
        // The flag is passed to setLoadAll exactly as received.
        mLoadMoreWrapper.setLoadAll(canLoadMore);
    }

    /** A row was deleted: the list is loaded again. */
    protected void bm_deleted() {
        ToastUtil.showToast("删除成功");
        refresh();
    }

    public void bm_showLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next bm_showLoading always creates a
        // new dialog.
        mLoadingDialog = null;
    }

    /**
     * Resetting isRefreshing lets onLoadMoreRequested page again after a failed refresh; the
     * earlier rows stay in mData.
     */
    public void bm_onError(Throwable t) {
        // A failed load must also stop the refresh header, or it stays spinning.
        isRefreshing = false;
        bm_loadError(t);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Any loading dialog is closed along with the view.
        bm_hideLoading();
        super.onDestroyView();
    }
}
