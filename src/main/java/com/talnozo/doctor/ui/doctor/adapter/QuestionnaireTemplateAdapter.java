/*
 * Shows questionnaire templates as rows with a title and a checkbox image, and lets one of them be
 * chosen. The list may stay null until setInfoList is called, and getItemCount and getCheckItem
 * treat null as empty. Tapping a row unchecks every item, checks the tapped one and redraws
 * everything, so getCheckItem then returns it. clearData empties the list in place.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.QuestionnaireBean;

import java.util.List;

/**
 * 邀约问卷调查Adapter
 */
public class QuestionnaireTemplateAdapter extends RecyclerView.Adapter<QuestionnaireTemplateAdapter.TemplateHolder> {

    /**
     * Held by reference, so clearData also empties the list the caller passed to setInfoList.
     */
    private List<QuestionnaireBean> infoList;

    public void setInfoList(List<QuestionnaireBean> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }
    /**
     * 清空问卷模版数据
     */
    public void clearData() {
        if (infoList != null) {
            infoList.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_questionnaire_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHolder holder, int position) {
        holder.mTvTemplateName.setText(infoList.get(position).getTitle());
        // The image always follows the item's check flag, so a recycled holder never keeps an old
        // checkbox state.
        if (infoList.get(position).isCheck()) {
            holder.mImgCheckState.setImageResource(R.drawable.cb_choose);
        } else {
            holder.mImgCheckState.setImageResource(R.drawable.cb_no_choose);
        }

        // Single choice: every flag is cleared before the tapped one is set, so at most one item
        // stays checked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < infoList.size(); i++) {
                    infoList.get(i).setCheck(false);
                }
                // The tapped index is read when the click happens, not captured at bind time.
                infoList.get(holder.getAdapterPosition()).setCheck(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    /**
     * 获取被选中的问卷
     * @return 被选中的问卷调查实体{@link QuestionnaireBean}
     */
    public QuestionnaireBean getCheckItem() {
        // A null list means nothing has been loaded yet, so there is no selection.
        if (infoList == null) {
            return null;
        }
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).isCheck()) {
                return infoList.get(i);
            }
        }

        return null;
    }

    class TemplateHolder extends RecyclerView.ViewHolder {

        TextView mTvTemplateName;
        ImageView mImgCheckState;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);

            mTvTemplateName = itemView.findViewById(R.id.tv_template_name);
            mImgCheckState = itemView.findViewById(R.id.img_check_state);
        }
    }

}
