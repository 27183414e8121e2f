/*
 * RecyclerView adapter that leaves each row's layout and binding to delegates: getItemViewType
 * asks the ItemViewDelegateManager which delegate claims the item, onCreateViewHolder inflates
 * that delegate's layout and wires click listeners, and onBindViewHolder hands the item back to
 * the delegate matched by the holder's view type. The data list is held by reference, so edits to
 * it or a setDatas call show only after the caller notifies the adapter.
 */
package com.talnozo.doctor.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.library.adapter.base.ItemViewDelegate;
import com.talnozo.doctor.library.adapter.base.ItemViewDelegateManager;
import com.talnozo.doctor.library.adapter.base.ViewHolder;

import java.util.List;

/**
 * 多类型RecyclerView适配器：每种条目由一个ItemViewDelegate负责布局与绑定
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;

    protected ItemViewDelegateManager<T> mItemViewDelegateManager;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IllegalArgumentException when no delegate claims the item; only positions below
        // getItemCount reach here, so a null list never does.
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the delegate's registration index from the manager; for an unknown type the
        // delegate is null and the next line throws a NullPointerException.
        ItemViewDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        // Listeners are attached once per holder at creation rather than on each bind, which is
        // why they look up the position only when the click happens.
        setListener(holder);
        return holder;
    }

    /**
     * 给条目根View设置点击、长按事件，回调时带上条目在本适配器中的位置
     */
    protected void setListener(final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Holders are reused and items can move, so the position is read at click
                    // time; NO_POSITION while an update is pending drops the click.
                    int position = viewHolder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, viewHolder, position);
                    }
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                    }
                }
                // Without a listener or a valid position the long press is not consumed, so the
                // view's normal long-press handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mItemViewDelegateManager.convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 替换数据源，调用者自行刷新
     */
    public void setDatas(List<T> datas) {
        // The reference is swapped, not copied; a null list shows as empty because getItemCount
        // returns 0.
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击、长按回调；长按默认不处理
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * The default returns false, so implementers need only onItemClick and long presses stay
         * unconsumed unless they override this.
         */
        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
