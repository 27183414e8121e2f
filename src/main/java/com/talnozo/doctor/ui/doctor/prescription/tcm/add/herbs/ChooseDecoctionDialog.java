/*
 * Shows decoction methods in a three-column grid where one entry at a time is highlighted, and
 * reports the confirmed choice to a listener together with the bindPosition the caller gave. The
 * caller supplies the list and current choice through setListData. onCreate builds the adapter
 * over listData. Item clicks move the single selection. Confirm passes the picked bean back,
 * mapping the "无" entry to null. After a confirm the list is emptied and both indexes reset, so
 * setListData must run again before the dialog is reused.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseDecoctionDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRlvData;

    /**
     * Replaced by reference in setListData, so the clear() done on confirm also empties the list
     * the caller passed in.
     */
    private List<BMDecoctingMethodBean> listData = new ArrayList<>();

    private CommonAdapter<BMDecoctingMethodBean> mAdapter;

    /**
     * Index in listData of the highlighted entry, or -1 when nothing is chosen; confirm refuses to
     * go on while it is -1.
     */
    private int selectPosition = -1;
    /**
     * Value from the caller, handed back unchanged through onConfirm so the caller can match the
     * choice to its own row.
     */
    private int bindPosition = -1;

    private onDecoctionConfirmListener onDecoctionConfirmListener;

    /**
     * Flags as selected the entry whose name equals the given bean's name, or the "无" entry when
     * the bean is null. For example, with names [A, B, 无] and a null bean, entry 2 is flagged and
     * selectPosition becomes 2. If several names match, every match is flagged but selectPosition
     * keeps the last. Flags already set on the passed beans are not cleared here.
     */
    public void setListData(List<BMDecoctingMethodBean> listData, BMDecoctingMethodBean decoctionBean, int bindPosition) {
        this.listData = listData;
        this.bindPosition = bindPosition;
        if (decoctionBean != null) {
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getName().equals(decoctionBean.getName())) {
                    listData.get(i).setSelect(true);
                    selectPosition = i;
                }
            }
        } else {
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getName().equals("无")) {
                    listData.get(i).setSelect(true);
                    selectPosition = i;
                }
            }
        }

        // Before the first onCreate there is no adapter yet, and onCreate then builds one over the
        // list stored above.
        if (null != mAdapter) {
            mAdapter.setDatas(listData);
        }
    }

    public ChooseDecoctionDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnDecoctionConfirmListener(ChooseDecoctionDialog.onDecoctionConfirmListener onDecoctionConfirmListener) {
        this.onDecoctionConfirmListener = onDecoctionConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_decoction);
        mRlvData = findViewById(R.id.rlv_data);
        mRlvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (null == mAdapter) {
            mAdapter = new CommonAdapter<BMDecoctingMethodBean>(getContext(), R.layout.recycler_item_decoction_type, listData) {
                @Override
                protected void convert(ViewHolder holder, BMDecoctingMethodBean bean, int position) {
                    TextView tvName = ((TextView) holder.getView(R.id.tv_type_name));
                    tvName.setText(bean.getName());
                    // Colours follow each bean's select flag, so a click must change the flag and
                    // then notify that row before the look changes.
                    if (bean.isSelect()) {
                        tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                        tvName.setBackgroundResource(R.drawable.bg_diagnose_tab_selected);
                    } else {
                        tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.jiuJiuBlack));
                        tvName.setBackgroundResource(R.drawable.bg_diagnose_tab_unselected);
                    }
                }
            };
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Clicking the entry that is already selected does nothing, so a choice can be
                    // moved but not cleared from the grid.
                    if (selectPosition != position) {
                        // The old row is unflagged and redrawn first so that only one entry shows
                        // as selected.
                        if (-1 != selectPosition) {
                            listData.get(selectPosition).setSelect(false);
                            mAdapter.notifyItemChanged(selectPosition);
                        }
                        selectPosition = holder.getBindingAdapterPosition();
                        listData.get(selectPosition).setSelect(true);
                        mAdapter.notifyItemChanged(selectPosition);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        mRlvData.setAdapter(mAdapter);

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Confirm does nothing at all unless a listener has been set.
            if (onDecoctionConfirmListener != null) {
                if (selectPosition == -1) {
                    ToastUtil.showToast("请选择一种煎法");
                    return;
                }
                // The "无" entry is reported as null, the same way setListData treats a null bean
                // as that entry.
                onDecoctionConfirmListener.onConfirm("无".equals(listData.get(selectPosition).getName()) ? null : listData.get(selectPosition), bindPosition);
                // Rows are reported removed, the backing list emptied and both indexes reset to -1
                // before the dialog closes.
                mAdapter.notifyItemRangeRemoved(0, listData.size());
                listData.clear();
                selectPosition = -1;
                bindPosition = -1;
                cancel();
            }
        });
    }

    public interface onDecoctionConfirmListener {
        void onConfirm(BMDecoctingMethodBean decoctingMethodBean, int bindPosition);
    }
}
