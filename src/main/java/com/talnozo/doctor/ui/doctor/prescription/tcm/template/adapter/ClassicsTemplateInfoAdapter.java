/*
 * Lists classic prescription templates, each row showing the template name, its herbs as wrapped
 * text chips, and two actions for viewing details or using the template. setList copies incoming
 * rows into a list the adapter owns. onBindViewHolder rebuilds the herb chips from scratch on
 * every bind. The two click handlers pass the bound RowsDTO to the registered listener.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.view.WordWrapView;

import java.util.ArrayList;
import java.util.List;

public class ClassicsTemplateInfoAdapter extends RecyclerView.Adapter<ClassicsTemplateInfoAdapter.ClassicsTemplateHolder> {


    private onClassicsTypeClickListener onClassicsTypeClickListener;
    /**
     * Final, so the same list object lives as long as the adapter. setList copies into it, and
     * getList returns it directly, so outside edits need a notify call before they show.
     */
    private final List<ClassicTemplateBean.RowsDTO> dataList;


    public ClassicsTemplateInfoAdapter() {
        dataList = new ArrayList<>();


    }


    public void setOnClassicsTypeClickListener(ClassicsTemplateInfoAdapter.onClassicsTypeClickListener onClassicsTypeClickListener) {
        this.onClassicsTypeClickListener = onClassicsTypeClickListener;
    }


    public interface onClassicsTypeClickListener {

        void onItemDetailClick(ClassicTemplateBean.RowsDTO childrenBean);


        void onItemUseItClick(ClassicTemplateBean.RowsDTO childrenBean);

    }


    public void setList(List<ClassicTemplateBean.RowsDTO> dataList) {
        this.dataList.clear();
        // Copies the rows, so later changes to the caller's list do not reach the adapter. A null
        // argument makes addAll throw.
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    public List<ClassicTemplateBean.RowsDTO> getList() {
        return this.dataList;
    }


    @Override
    public ClassicsTemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassicsTemplateHolder holder = new ClassicsTemplateHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_template_info, parent, false));


        return holder;
    }

    @Override
    public void onBindViewHolder(final ClassicsTemplateHolder holder, int position) {

        // The click listeners below capture itemBean, so each tap reports the row as it was when
        // bound, not whatever sits at that position later.
        final ClassicTemplateBean.RowsDTO itemBean = dataList.get(position);
        holder.mTvTemplateName.setText(dataList.get(position).getName());

        // A recycled holder still carries the chips of the row it showed before, so they are
        // removed before the new ones are added.
        holder.flowLayout.removeAllViews();

        // getHerbInfoList must return a list, not null; an empty list leaves the flow layout
        // empty.
        if (itemBean.getHerbInfoList().size() > 0) {
            for (int j = 0; j < itemBean.getHerbInfoList().size(); j++) {
                ClassicTemplateBean.RowsDTO.HerbInfoListDTO herbHerInfoListINfo = itemBean.getHerbInfoList().get(j);

                 // The chip text is the name, a space, then the count and unit with no space
                 // between them. For example, name A, count 10 and unit g give "A 10g".
                 String tagText = herbHerInfoListINfo.getName() + " " + herbHerInfoListINfo.getUnitCount() + herbHerInfoListINfo.getUnit();

                TextView tv = new TextView(holder.itemView.getContext());
                tv.setTextSize(14);
                tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.sanSanBlack));
                //处理显示逻辑
                if (j < itemBean.getHerbInfoList().size() - 1) {
                    // Every chip except the last gets the 、 separator appended, so three herbs A,
                    // B, C read A、 B、 C.
                    tv.setText(String.format("%s、", tagText));
                } else {
                    tv.setText(tagText);
                }

                holder.flowLayout.addView(tv);
            }
        }


        holder.mTvTemplateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassicsTypeClickListener != null) {
                    onClassicsTypeClickListener.onItemDetailClick(itemBean);
                }

            }
        });


        holder.mTvUseIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassicsTypeClickListener != null) {
                    onClassicsTypeClickListener.onItemUseItClick(itemBean);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ClassicsTemplateHolder extends RecyclerView.ViewHolder {

        WordWrapView flowLayout;
        TextView mTvTemplateName;
        TextView mTvTemplateDetail;
        TextView mTvUseIt;

        public ClassicsTemplateHolder(View itemView) {
            super(itemView);
            mTvTemplateName = itemView.findViewById(R.id.tv_template_name);
            mTvTemplateDetail = itemView.findViewById(R.id.tv_template_detail);
            mTvUseIt = itemView.findViewById(R.id.tv_use_it);

            flowLayout = (WordWrapView) itemView.findViewById(R.id.mFlowLayout);
        }
    }

}
