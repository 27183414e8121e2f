/*
 * Adapter that wraps another and appends one footer row after its items while a footer view or
 * layout id is set and mLoadAll is true. Positions below the inner count pass straight to the
 * inner adapter; the footer gets its own view type, spans a full row in grid and staggered
 * layouts, and binding it calls OnLoadMoreListener, so scrolling it into view asks for the next
 * page. Inner change notifications are repeated at the same positions on the wrapper, which works
 * because the footer always sits after the inner items. setLoadAll(false) removes the footer and
 * with it any further callbacks.
 */
package com.talnozo.doctor.library.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnozo.doctor.library.adapter.base.ViewHolder;

import java.util.List;

/**
 * 加载更多包装：在被包装的适配器末尾加一个footer条目，footer被绑定（滑到底部）时回调
 * OnLoadMoreListener。
 * <p>
 * setLoadAll(flag)：各presenter传入的是 page < totalPage，即还有下一页时为true，此时显示footer、
 * 继续请求下一页；为false时不再显示footer，也不再回调。未调用前视为还有下一页。
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A number near Integer.MAX_VALUE keeps clear of ordinary view types; the inner adapter must
     * not use this value itself.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private int mLoadMoreLayoutId;
    /**
     * Starts true, so the footer shows as soon as a view or layout is set, before any setLoadAll
     * call.
     */
    private boolean mLoadAll = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // 内层适配器的数据变化同样转给外层，使footer位置保持在末尾
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A range move is replayed as single moves: fromPosition 2, toPosition 5 and
                // itemCount 2 give moves 2 to 5 and 3 to 6.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    private boolean hasLoadMore() {
        // Both a footer source and mLoadAll are needed; a layout id of 0 counts as no layout.
        return (mLoadMoreView != null || mLoadMoreLayoutId != 0) && mLoadAll;
    }

    private boolean isShowLoadMore(int position) {
        // With 10 inner items and a footer set only position 10 matches; getItemCount adds exactly
        // one row, so no larger position is asked for.
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A supplied View is reused for every footer holder and takes precedence over a layout
            // id, which instead inflates a fresh view each time.
            if (mLoadMoreView != null) {
                // footer被回收后再次创建时，需先从原父View中移除
                if (mLoadMoreView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
                }
                return new ViewHolder(mLoadMoreView);
            }
            return ViewHolder.createViewHolder(parent.getContext(), parent, mLoadMoreLayoutId);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isShowLoadMore(position)) {
            if (mOnLoadMoreListener != null) {
                // Every bind of the footer fires the listener, so one stay at the bottom can yield
                // several calls, for example when setLoadAll's notifyDataSetChanged rebinds the
                // footer.
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isShowLoadMore(position)) {
            // Payloads are dropped for the footer; it goes through the plain bind so it still
            // requests more.
            onBindViewHolder(holder, position);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The earlier lookup is kept so inner rows keep their span sizes; if it were null each
            // inner row would take one span.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // footer占满一整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isShowLoadMore(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (isShowLoadMore(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only staggered-grid layout params carry a full-span flag; in other layouts the
            // footer keeps its params as they are.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // The footer's attach is not forwarded, so the inner adapter never sees a holder it
            // did not create.
            return;
        }
        mInnerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // For example 20 inner items with a footer give 21 rows; with mLoadAll false they give 20.
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    /**
     * @param loadAll presenter传入的 page < totalPage：true表示还有下一页，继续显示footer并请求
     */
    public void setLoadAll(boolean loadAll) {
        // The row count and the view type of the last position change together, so the whole list
        // is refreshed rather than a single row.
        mLoadAll = loadAll;
        notifyDataSetChanged();
    }

    public LoadMoreWrapper<T> setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
        return this;
    }

    public LoadMoreWrapper<T> setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper<T> setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
