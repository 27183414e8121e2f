/*
 * Single-layout list adapter built on MultiItemTypeAdapter: the constructor registers one delegate
 * that claims every item, always returns the given layout id and forwards binding to the
 * subclass's convert.
 */
package com.talnozo.doctor.library.adapter;

import android.content.Context;

import com.talnozo.doctor.library.adapter.base.ItemViewDelegate;
import com.talnozo.doctor.library.adapter.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器：给出条目布局id，子类在convert中绑定数据
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T t, int position) {
                // Being registered first and claiming every item, this delegate wins every lookup
                // as view type 0, so delegates added later never receive an item.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
