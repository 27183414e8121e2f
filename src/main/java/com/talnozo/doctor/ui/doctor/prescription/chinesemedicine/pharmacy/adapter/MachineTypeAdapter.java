/*
 * Shows a list of processing modes in which a row can be expanded to reveal its own nested list of
 * child options, and reports the chosen child to a single listener. Each bind builds a fresh
 * nested CommonAdapter over that row's child list. Selection lives in the isSelect flags of the
 * shared model objects, and both the row click and the nested click change those flags. A row
 * click deselects every selected row before it expands the clicked one, and the defaultHolder and
 * defaultDetailAdapter fields let it collapse the old row without rebinding it.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.util.animation.AnimationToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class MachineTypeAdapter extends RecyclerView.Adapter<MachineTypeAdapter.MachineHolder> {

    /**
     * The adapter keeps its own copy of the row list, but the ProcessingMode objects in it are
     * shared with the caller. The selection flags set here are therefore visible to whoever passed
     * the rows in.
     */
    private final List<ProcessingMode> list = new ArrayList<>();

    private onMachineTypeClickListener onItemClickListener;

    /**
     * Holder and nested adapter of the currently expanded row. They are set whenever the selected
     * row is bound and are replaced on each successful row click.
     */
    private MachineHolder defaultHolder;
    private CommonAdapter<ProcessingMode.ChildList> defaultDetailAdapter;

    public void setOnItemClickListener(onMachineTypeClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the given rows in and redraws every row. Later changes to the caller's list itself
     * are not seen here.
     */
    public void setList(List<ProcessingMode> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live internal list rather than a copy, so callers see the current selection
     * flags. Any change they make to it happens without a notify.
     */
    public List<ProcessingMode> getList() {
        return list;
    }

    @Override
    public MachineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MachineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_machine_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MachineHolder holder, final int position) {
        final MachineHolder mainHolder = holder;
        holder.mTvMachineType.setText(list.get(position).getName());

        holder.mRlvTypeDetail.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        // Rebuilt on every bind over the row's own child list, so a notify on this adapter shows
        // any change to the childList items' flags.
        final CommonAdapter<ProcessingMode.ChildList> detailAdapter = new CommonAdapter<ProcessingMode.ChildList>(holder.itemView.getContext(), R.layout.recycler_item_machine_type_detail, list.get(position).getChildList()) {
            @Override
            protected void convert(ViewHolder holder, ProcessingMode.ChildList item, int detailPosition) {
                TextView tvTypeName = holder.getView(R.id.tv_type_name);
                tvTypeName.setText(item.getName());

                // Both the background and the text colour are set in every case, because nested
                // item views are reused. A selected child is drawn blue with white text, and any
                // other child is drawn white with jiuJiuBlack text.
                tvTypeName.setBackgroundResource(item.isSelect() ? R.drawable.bg_machine_type_blue : R.color.white);
                tvTypeName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), item.isSelect() ? R.color.white : R.color.jiuJiuBlack));
            }
        };

        detailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int detailPosition) {
                // The row is looked up from the holder's position at click time rather than the
                // captured bind position. All siblings are cleared first, so a single child stays
                // selected in this row.
                for (int i = 0; i < list.get(mainHolder.getAdapterPosition()).getChildList().size(); i++) {
                    list.get(mainHolder.getAdapterPosition()).getChildList().get(i).setSelect(false);
                }

                list.get(mainHolder.getAdapterPosition()).getChildList().get(detailPosition).setSelect(true);
                detailAdapter.notifyDataSetChanged();

                // 点击item跳转的监听
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(list.get(mainHolder.getAdapterPosition()).getChildList().get(detailPosition));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        holder.mRlvTypeDetail.setAdapter(detailAdapter);

        // Sets the detail list's visibility from the row's selection, passing false as the third
        // argument where changeView passes true.
        AnimationToolsUtils.getInstance().changeHolderVisibleState(holder, holder.mRlvTypeDetail, false, list.get(position).isSelect);

        // Tracks the selected row, so the next click on another row collapses it.
        // This is reassigned whenever the selected row is rebound, including after recycling.
        if (list.get(position).isSelect) {
            defaultHolder = holder;
            defaultDetailAdapter = detailAdapter;
        }

        holder.itemView.setOnClickListener(v -> {

            // 点击item跳转的监听
            if (onItemClickListener != null) {
                // Rows react only when a listener is set and enableFlag equals 1. Clicking the row
                // that is already selected does nothing.
                if (list.get(mainHolder.getAdapterPosition()).getEnableFlag() == 1) {
                    if (list.get(mainHolder.getAdapterPosition()).isSelect) {
                        return;
                    }
                    // Before the new row expands, the previously selected row is deselected and all
                    // of its children are cleared.
                    int oldPosition = defaultHolder != null ? defaultHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
                    boolean collapseOld = oldPosition != RecyclerView.NO_POSITION && list.get(oldPosition).isSelect;
                    for (ProcessingMode mode : list) {
                        if (mode.isSelect) {
                            mode.setSelect(false);
                            for (int i = 0; i < mode.getChildList().size(); i++) {
                                mode.getChildList().get(i).setSelect(false);
                            }
                        }
                    }
                    if (collapseOld) {
                        defaultDetailAdapter.notifyDataSetChanged();
                        changeView(defaultHolder, false);
                    }
                    changeView(mainHolder, true);

                    // The selected case returned above, so the row is unselected here and this
                    // flip sets it to true.
                    list.get(mainHolder.getAdapterPosition()).isSelect = !list.get(mainHolder.getAdapterPosition()).isSelect;

                    // Example: with row A open and child a1 chosen, clicking row B (children b1,
                    // b2) clears A and a1 and collapses A. B then expands, and b1 is selected and
                    // passed to the listener. A row with no children expands, but nothing is
                    // reported.
                    if (list.get(mainHolder.getAdapterPosition()).getChildList().size() >= 1) {
                        list.get(mainHolder.getAdapterPosition()).getChildList().get(0).setSelect(true);
                        detailAdapter.notifyItemChanged(0);
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(list.get(mainHolder.getAdapterPosition()).getChildList().get(0));
                    }

                    // Remembers this row so that the next row click can collapse it.
                    defaultHolder = mainHolder;
                    defaultDetailAdapter = detailAdapter;
                }
            }
        });
    }

    /**
     * Runs the shared visibility change on a row's detail list with isfirst as the target state.
     * The row click passes true to expand and false to collapse.
     */
    public void changeView(MachineHolder holder, boolean isfirst) {
        AnimationToolsUtils.getInstance().changeHolderVisibleState(holder, holder.mRlvTypeDetail, true, isfirst);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the chosen child both when the user taps a child and when a row opens and its first
     * child is picked for them.
     */
    public interface onMachineTypeClickListener {
        void onItemClick(ProcessingMode.ChildList childList);
    }

    class MachineHolder extends RecyclerView.ViewHolder {

        ImageView imgTip;
        TextView mTvMachineType;
        RecyclerView mRlvTypeDetail;

        public MachineHolder(View itemView) {
            super(itemView);

            imgTip = itemView.findViewById(R.id.img_select_tip);
            mTvMachineType = itemView.findViewById(R.id.tv_type_name);
            mRlvTypeDetail = itemView.findViewById(R.id.rlv_type_detail);
        }
    }
}
