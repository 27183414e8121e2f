/*
 * Lists recommended doctors with name, department, hospital, specialty, booking count, rating and
 * avatar. It sends two kinds of tap to one listener: the recommend button through onItemClick, and
 * the follow icon through onFollowClick. Both pass the row's current adapter position. setInfoList
 * appends rows and refreshes. clearData empties the list without calling notifyDataSetChanged, so
 * the view updates on the next setInfoList.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ratingbar.CBRatingBar;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.view.MultiplTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生集合适配类
 **/
public class DoctorInfoListAdapter extends RecyclerView.Adapter<DoctorInfoListAdapter.DoctorInfoViewHolder> {
    /**
     * Optional; when null, taps on the recommend button and on the follow icon are ignored.
     */
    private onItemClickListener onItemClickListener;
    private List<DoctorRecommendInfoBean.Rows> infoList = new ArrayList<>();

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Adds to the rows already held. To replace them, call clearData first and then this method,
     * which triggers the redraw.
     */
    public void setInfoList(List<DoctorRecommendInfoBean.Rows> list) {
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    public List<DoctorRecommendInfoBean.Rows> getInfoList() {
        return infoList;
    }

    public void clearData() {
        infoList.clear();
    }

    /**
     * 创建ViewHolder布局
     ***/
    @Override
    @NonNull
    public DoctorInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoctorInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_recommend_info, parent, false));
    }

    /**
     * 绑定内容
     ***/
    @Override
    public void onBindViewHolder(@NonNull DoctorInfoViewHolder holder, int position) {
        holder.mTvDoctorName.setText(infoList.get(position).getName());
        holder.mTvDoctorGroup.setText(infoList.get(position).getDeptName());
        holder.mTvDepartment.setText(infoList.get(position).getHospitalName());
        // The specialty is inserted through %s after the fixed prefix, so a null value is shown as
        // the text "null".
        holder.mTvGoodAt.setText(String.format("擅长：%s", infoList.get(position).getGoodAt()));
        // Joins the count with a suffix; for example, 12 becomes "12人预约".
        holder.mTvReserveQty.setText(infoList.get(position).getPatientCount() + "人预约");
        holder.mCbRatingBar.setStarProgress(infoList.get(position).getEvaluationScore());

        // With no avatar URL, any Glide request still pending on this view is cleared first.
        // Otherwise a load started for the row this view showed before could finish later and
        // replace the default image.
        if (TextUtils.isEmpty(infoList.get(position).getHeadImageUrl())) {
            //没有头像信息直接显示默认图片
            Glide.with(holder.itemView.getContext()).clear(holder.mImgHead);
            holder.mImgHead.setImageResource(R.drawable.default_img);
        } else {
            // The placeholder stays on screen until the load completes.
            Glide.with(holder.itemView.getContext())
                    .load(infoList.get(position).getHeadImageUrl())
                    .placeholder(R.drawable.default_img)
                    .into(holder.mImgHead);
        }

        // Only the recommend button inside the row gets the listener, not the whole row, and it is
        // looked up again on every bind.
        holder.itemView.findViewById(R.id.tv_recommend_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        // An attentionState of 0 selects the following icon; any other value selects the
        // not-following icon.
        holder.mCheckFollow.setBackgroundResource(infoList.get(position).getAttentionState() == 0 ?
                R.drawable.icon_doctor_following : R.drawable.icon_doctor_not_following);

        // Nothing here changes attentionState. The icon only changes after the bean is updated and
        // the row is bound again.
        holder.mCheckFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /***item的点击事件***/
    public interface onItemClickListener {
        void onItemClick(int position);
        void onFollowClick(int position);
    }

    /**
     * Looks up the row's views once per holder, so binding reuses them; only the recommend button
     * is looked up again on each bind.
     */
    class DoctorInfoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlRoot;
        private MultiplTextView mTvDoctorName;
        private MultiplTextView mTvDoctorGroup;
        private MultiplTextView mTvDepartment;
        private TextView mTvGoodAt;
        private TextView mTvReserveQty;
        private CBRatingBar mCbRatingBar;
        private CircleImageView mImgHead;
        private ImageView mCheckFollow;

        public DoctorInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlRoot = itemView.findViewById(R.id.rl_root);
            mTvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            mTvDoctorGroup = itemView.findViewById(R.id.tv_doctor_group);
            mTvDepartment = itemView.findViewById(R.id.tv_department);
            mTvGoodAt = itemView.findViewById(R.id.tv_good_at);
            mTvReserveQty = itemView.findViewById(R.id.tv_reserve_qty);
            mCbRatingBar = itemView.findViewById(R.id.ratingBar);
            mImgHead = itemView.findViewById(R.id.img_head);
            mCheckFollow = itemView.findViewById(R.id.img_doctor_follow);
        }
    }
}
