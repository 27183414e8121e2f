package com.talnozo.doctor.library.adapter.base;

/**
 * 多类型列表中一种条目的布局与绑定
 */
public interface ItemViewDelegate<T> {

    /**
     * 该类型条目的布局id
     */
    int getItemViewLayoutId();

    /**
     * 该条数据是否由此类型显示
     */
    boolean isForViewType(T item, int position);

    /**
     * 绑定数据
     */
    void convert(ViewHolder holder, T t, int position);
}
