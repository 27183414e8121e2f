/*
 * Registry that gives each delegate a view type equal to its registration order, picks the first
 * delegate that claims an item, and binds holders by their view type. getItemViewType and convert
 * agree because both use the same sparse array keyed by those numbers.
 */
package com.talnozo.doctor.library.adapter.base;

import androidx.collection.SparseArrayCompat;

/**
 * 管理多类型列表的ItemViewDelegate：viewType即加入的顺序号
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current size, so delegates get 0, 1, 2 in order; a null delegate is
        // skipped and does not use up a number, so the next one takes the same key.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    /**
     * 找到第一个认领该条数据的delegate，返回其viewType；没有任何delegate认领时抛出异常
     */
    public int getItemViewType(T item, int position) {
        // Iteration follows key order, which is registration order, so an earlier delegate that
        // claims an item hides every later one.
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * 用该条目viewType对应的delegate绑定数据
     */
    public void convert(ViewHolder holder, T item, int position) {
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalArgumentException("No ItemViewDelegate added for viewType=" + holder.getItemViewType());
        }
        delegate.convert(holder, item, position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
