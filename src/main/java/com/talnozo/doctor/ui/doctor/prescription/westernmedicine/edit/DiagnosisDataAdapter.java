/*
 * Shows a list of diagnosis labels as removable chips. A label whose text is "添加诊断" is treated as
 * a placeholder and shown as an add button that notifies the listener. When editing is on, each
 * chip's close icon removes that label from the list. Removing the last label puts the placeholder
 * back, so the list never stays empty through the UI. The adapter keeps the list reference it was
 * given and changes it in place. getAddSize and getAddDataString read that same list, so callers
 * see every removal.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisDataAdapter extends RecyclerView.Adapter {
    /**
     * May stay null; taps on the add button are then ignored.
     */
    private onLabelItemClickListener onLabelItemClickListener;

    public void setOnLabelItemClickListener(DiagnosisDataAdapter.onLabelItemClickListener onLabelItemClickListener) {
        this.onLabelItemClickListener = onLabelItemClickListener;
    }

    private Context mContext;
    private List<MultipleLabelCheckBean> mListData;
    private boolean canEdit = false;

    /**
     * Keeps the caller's list object itself, so removals and placeholder inserts are visible to
     * the caller.
     */
    public DiagnosisDataAdapter(Context context, List<MultipleLabelCheckBean> listData, boolean canEdit) {
        mContext = context;
        mListData = listData;
        this.canEdit = canEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        LabelViewHolder viewHolder = new LabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_diagnosis_label, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        final MultipleLabelCheckBean checkBean = mListData.get(position);
        viewHolder.mCheckLabel.setText(checkBean.getLabelName());
        // The placeholder is recognised only by its exact label text. Because holders are
        // recycled, each branch below resets the visibility of both the chip and the add button.
        if ("添加诊断".equals(checkBean.getLabelName())) {
            viewHolder.mRlLabelRoot.setVisibility(View.GONE);
            viewHolder.mTvAdd.setVisibility(View.VISIBLE);
            viewHolder.mTvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onLabelItemClickListener != null){
                        onLabelItemClickListener.onItemAddClick();
                    }
                }
            });
        } else {
            viewHolder.mRlLabelRoot.setVisibility(View.VISIBLE);
            viewHolder.mTvAdd.setVisibility(View.GONE);
            // The close icon is shown and wired only in edit mode; otherwise it is hidden, so
            // chips cannot be removed.
            if (canEdit) {
                viewHolder.mImgLabel.setVisibility(View.VISIBLE);
                viewHolder.mImgLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object rather than by the bound index. The notify call uses
                        // the holder's current adapter position because earlier removals may have
                        // shifted this row since it was bound.
                        mListData.remove(checkBean);
                        notifyItemRemoved(holder.getAdapterPosition());
                        // Example: with one label ["A"], tapping its close icon leaves [], then
                        // ["添加诊断"] is inserted at index 0 so the add button reappears.
                        if (mListData.size() == 0) {
                            mListData.add(new MultipleLabelCheckBean("添加诊断"));
                            notifyItemInserted(0);
                        }

                    }
                });
            } else {
                viewHolder.mImgLabel.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return mListData != null ? mListData.size() : 0;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView mCheckLabel,mTvAdd;
        ImageView mImgLabel;
        RelativeLayout mRlLabelRoot;

        public LabelViewHolder(View itemView) {
            super(itemView);
            mTvAdd = itemView.findViewById(R.id.tv_add);
            mCheckLabel = itemView.findViewById(R.id.tv_label);
            mImgLabel = itemView.findViewById(R.id.img_label_close);
            mRlLabelRoot = itemView.findViewById(R.id.rl_label_root);
        }
    }

    /**
     * 获取已添加的诊断数量（不含"添加诊断"占位项）
     */
    public int getAddSize() {

        // Examples: [] gives 0, ["添加诊断"] gives 0, ["A"] gives 1, and ["A","B"] gives 2. The
        // placeholder is checked only when it is the sole entry.
        if(getListData().size() == 0)
        {
            return 0;
        }
        else
        {
            if(getListData().size() == 1)
            {
                if(getListData().get(0).getLabelName().equals("添加诊断"))
                {
                    return 0;
                }
                else
                {
                    return getListData().size();
                }
            }
            else
            {
                return getListData().size();
            }

        }
    }
    /**
     * 获取诊断列表，为空时创建
     */
    public List<MultipleLabelCheckBean> getListData() {

        // Replaces a null list with an empty one, so the other helpers can call size() safely.
        if(mListData == null)
        {
            mListData = new ArrayList<>();
            return mListData;
        }
        else
        {
            return mListData;
        }
    }
    /**
     * 获取以";"拼接的诊断名称字符串
     */
    public String getAddDataString() {

        // Joins the label names with ";" and no trailing separator. For example, ["Fever","Cough"]
        // gives "Fever;Cough", and an empty list gives "".
        if(getListData().size() == 0)
        {
            return "";
        }
        else
        {
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 0; i < getListData().size(); i++)
            {
                stringBuilder.append(getListData().get(i).getLabelName());
                if(i < getListData().size() - 1)
                {
                    stringBuilder.append(";");
                }
            }
            return stringBuilder.toString();
        }
    }
    /**
     * Only affects rows bound after the change. No notify call is made, so rows already on screen
     * keep their icon state until they are rebound.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Called when the placeholder's add button is tapped.
     */
    public interface onLabelItemClickListener {
        void onItemAddClick();
    }
}
