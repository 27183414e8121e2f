/*
 * Shows classic template groups as an accordion: each group row holds a nested list of that
 * group's children. Tapping a closed group closes the open one, opens the tapped one, selects its
 * first child and reports that child to the listener. Tapping a child clears the selection of its
 * siblings, selects it and reports it. Open and selected state live as the isParentSelect and
 * isItemSelect flags on the ClassicsGroup data. defaultHolder and defaultAdapter remember the row
 * last treated as open, so the click handler can collapse it without a full rebind.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ClassicsGroup;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.util.animation.AnimationToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassicsTemplateTypeAdapter extends RecyclerView.Adapter<ClassicsTemplateTypeAdapter.ClassicsTypeHolder> {


    /**
     * Holder and nested adapter of the group last treated as open. They are set during bind,
     * replaced on each group tap, and read to collapse that row.
     */
    private  CommonAdapter<ClassicsGroup.Children> defaultAdapter;
    private  ClassicsTypeHolder defaultHolder;

    private onClassicsTypeClickListener onItemClickListener;
    /**
     * The adapter owns this list: setList copies into it, and getList returns it directly.
     */
    private List<ClassicsGroup> dataList;


    public ClassicsTemplateTypeAdapter() {
        this.dataList = new ArrayList<>();


    }


    public void setOnItemClickListener(ClassicsTemplateTypeAdapter.onClassicsTypeClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface onClassicsTypeClickListener {

        void onItemClick(ClassicsGroup.Children childrenBean);

    }


    public void setList(List<ClassicsGroup> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    public List<ClassicsGroup> getList() {
        return this.dataList;
    }


    @Override
    public ClassicsTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassicsTypeHolder holder = new ClassicsTypeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_template_type, parent, false));


        return holder;
    }

    @Override
    public void onBindViewHolder(final ClassicsTypeHolder mainHolder, int position) {
        mainHolder.mTvMachineType.setText(dataList.get(position).getName());


        // A new layout manager and a new child adapter are built on every bind, so a recycled row
        // never keeps another group's children.
        mainHolder.mRlvTypeDetail.setLayoutManager(new LinearLayoutManager(mainHolder.itemView.getContext()));


        // The child adapter works on the group's own children list, so flag changes made in either
        // click handler show in it after a notify.
        final CommonAdapter<ClassicsGroup.Children> detailAdapter = new CommonAdapter<ClassicsGroup.Children>(mainHolder.itemView.getContext(), R.layout.recycler_item_template_type_detail,
                dataList.get(position).getChildren()) {
            @Override
            protected void convert(ViewHolder holder, ClassicsGroup.Children bean, int position) {

                TextView textView = holder.getView(R.id.tv_type_name);
                textView.setText(bean.getName());
                textView.setBackgroundResource(bean.isItemSelect() ? R.color.color_E3EEF9 : R.color.white);
                textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        bean.isItemSelect() ? R.color.text_color_right_menu : R.color.jiuJiuBlack));


            }
        };
        detailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Uses the outer holder's current position instead of the bound one, so the right
                // group is reached even after rows shift. Clearing every sibling first leaves only
                // the tapped child selected.
                for (int j = 0; j < dataList.get(mainHolder.getAdapterPosition()).getChildren().size(); j++) {
                    dataList.get(mainHolder.getAdapterPosition()).getChildren().get(j).setItemSelect(false);
                }


                dataList.get(mainHolder.getAdapterPosition()).getChildren().get(position).setItemSelect(true);
                detailAdapter.notifyDataSetChanged();


                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataList.get(mainHolder.getAdapterPosition()).getChildren().get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mainHolder.mRlvTypeDetail.setAdapter(detailAdapter);


        // Applies the group's open flag to the nested list on every bind. The third argument is
        // false here and true in changeView, which is the path taps use.
        AnimationToolsUtils.getInstance().changeHolderVisibleState(mainHolder, mainHolder.mRlvTypeDetail, false,dataList.get(position).isParentSelect());


        // The holder that binds the open group is taken as the open one. Before any group is open,
        // the first group's holder is taken, whether or not it is actually expanded.
        if (dataList.get(position).isParentSelect() || (position == 0 && defaultHolder == null)) {
            this.defaultHolder = mainHolder;
            this.defaultAdapter = detailAdapter;
        }


        mainHolder.itemView.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                //已展开的分组不再处理点击
                if( dataList.get(mainHolder.getAdapterPosition()).isParentSelect()){
                    return;
                }

                //当默认holder已不在列表中（位置为-1）时，屏蔽点击事件；
                if( defaultHolder.getAdapterPosition()==-1){
                    return;
                }

                if (defaultHolder != null) {
                    // Starts from the remembered holder's position but prefers the last group
                    // whose flag is set, so the group actually marked open is the one that gets
                    // closed. For example, flags false, true, false with defaultHolder at position
                    // 0 give openPosition 1. When no flag is set, the remembered row is closed.
                    int openPosition = defaultHolder.getAdapterPosition();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isParentSelect()) {
                            openPosition = i;
                        }
                    }
                    // Clears the open group's flag and its children's selections before the nested
                    // adapter refreshes and the row collapses.
                    dataList.get(openPosition).setParentSelect(false);
                    for (int j = 0; j < dataList.get(openPosition).getChildren().size(); j++) {
                        dataList.get(openPosition).getChildren().get(j).setItemSelect(false);
                    }
                    defaultAdapter.notifyDataSetChanged();
                    changeView(defaultHolder, false);
                }


                // Expands the tapped row, then flips its flag. Taps on open groups already
                // returned above, so the flip always sets the flag to true.
                changeView(mainHolder, true);
                dataList.get(mainHolder.getAdapterPosition()).setParentSelect(!dataList.get(mainHolder.getAdapterPosition()).isParentSelect());

                // A group with children opens with its first child selected and reported, just
                // like a direct child tap. An empty group opens with nothing reported.
                if (dataList.get(mainHolder.getAdapterPosition()).getChildren().size() >= 1) {
                    dataList.get(mainHolder.getAdapterPosition()).getChildren().get(0).setItemSelect(true);
                    detailAdapter.notifyItemChanged(0);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(dataList.get(mainHolder.getAdapterPosition()).getChildren().get(0));
                    }
                }


                // The tapped row becomes the remembered open row for the next tap.
                defaultHolder = mainHolder;
                defaultAdapter = detailAdapter;

            }

        });
    }


    /**
     * Any exception from the animation helper is swallowed here, so a failed expand or collapse
     * leaves the row as it was and the click handler keeps going.
     */
    public void changeView(ClassicsTemplateTypeAdapter.ClassicsTypeHolder holder, boolean currentViewIsChild) {
        try {
            AnimationToolsUtils.getInstance().changeHolderVisibleState(holder, holder.mRlvTypeDetail, true, currentViewIsChild);
        } catch (Exception e) {
        }

    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ClassicsTypeHolder extends RecyclerView.ViewHolder {
        TextView mTvMachineType;
        RecyclerView mRlvTypeDetail;


        public ClassicsTypeHolder(View itemView) {
            super(itemView);
            imgTip = (ImageView) itemView.findViewById(R.id.img_select_tip);

            mTvMachineType = itemView.findViewById(R.id.tv_type_name);
            mRlvTypeDetail = itemView.findViewById(R.id.rlv_type_detail);

        }

        ImageView imgTip;
    }


}
