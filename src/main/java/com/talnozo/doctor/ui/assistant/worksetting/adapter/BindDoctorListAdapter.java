/*
 * Shows doctors as list rows with head photo, name, hospital, department and phone, plus an
 * optional setting button. setData copies the caller's doctors into the adapter's own list and
 * redraws every row. Each bind fills a reused holder and attaches new click handlers that capture
 * that row's doctor. Tapping the phone opens the dialer with the number, and tapping the setting
 * button hands the doctor to the registered listener.
 */
package com.talnozo.doctor.ui.assistant.worksetting.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BindDoctorListAdapter extends RecyclerView.Adapter<BindDoctorListAdapter.BindDoctorViewHolder>{

    /**
     * Kept to start the dialer activity from a phone tap.
     */
    private Context mContext;
    private List<BMBindHisDoctorBean> mData;
    /**
     * Fixed at construction, so one adapter either shows the setting button on every row or on
     * none.
     */
    private boolean isShowSetting = false;

    public BindDoctorListAdapter(Context context){
        mContext = context;
        mData = new ArrayList<>();
    }

    public BindDoctorListAdapter(Context context,boolean isShowSetting){
        mContext = context;
        this.isShowSetting = isShowSetting;
        mData = new ArrayList<>();
    }


    /**
     * Returns the live internal list, so changes made through it are not shown until the caller
     * notifies the adapter.
     */
    public List<BMBindHisDoctorBean> getData(){
        return mData;
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter. A null list throws from addAll.
     */
    public void setData(List<BMBindHisDoctorBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BindDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_bind_doctor,parent,false);
        return new BindDoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindDoctorViewHolder holder, int position) {
        // The default head shows while Glide loads or when there is no photo, so a reused row does
        // not show the previous doctor's head.
        BMBindHisDoctorBean doctorBean = mData.get(position);
        Glide.with(holder.itemView.getContext())
                .load(doctorBean.getHeadImgUrl())
                .placeholder(R.drawable.ic_man_doctor_default_head)
                .into(holder.mImgDoctorHead);
        holder.mTvDoctorName.setText(doctorBean.getName());
        holder.mTvDoctorHospital.setText(doctorBean.getHospitalName());
        holder.mTvDoctorDepartment.setText(doctorBean.getHisSysDeptName());
        holder.mTvDoctorPhone.setText(doctorBean.getPhone());
        // Both branches set visibility, because a reused holder keeps whatever state its previous
        // row left.
        if (isShowSetting){
            holder.mTvDoctorSetting.setVisibility(View.VISIBLE);
        }else {
            holder.mTvDoctorSetting.setVisibility(View.GONE);
        }

        // A new handler replaces the previous row's handler on every bind, so a tap always reports
        // the doctor now shown.
        if (isShowSetting){
            holder.mTvDoctorSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be registered after rows are
                    // already bound.
                    if (onDoctorSettingClickListener!=null){
                        onDoctorSettingClickListener.onSettingClick(doctorBean);
                    }
                }
            });
        }

        // Like the setting handler, this is replaced on every bind, so it dials the phone of the
        // doctor now in the row.
        holder.mTvDoctorPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri u = Uri.parse("tel:" + doctorBean.getPhone());
                    intent.setData(u);
                    // mContext may not be an Activity, and starting an activity from a
                    // non-Activity context needs NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("当前设备不支持拨号");
                } catch (Exception e) {
                    ToastUtil.showToast("拨号异常"+e.getMessage());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class, so each
     * field's id must exist in the row layout.
     */
    class BindDoctorViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;

        @BindView(R.id.tv_doctor_hospital)
        TextView mTvDoctorHospital;

        @BindView(R.id.tv_doctor_department)
        TextView mTvDoctorDepartment;

        @BindView(R.id.tv_doctor_phone)
        TextView mTvDoctorPhone;

        @BindView(R.id.tv_doctor_setting)
        TextView mTvDoctorSetting;

        @BindView(R.id.img_doctor_head)
        CircleImageView mImgDoctorHead;

        public BindDoctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public interface onDoctorSettingClickListener{
        void onSettingClick(BMBindHisDoctorBean doctorBean);
    }

    private onDoctorSettingClickListener onDoctorSettingClickListener;

    public void setOnDoctorSettingClickListener(BindDoctorListAdapter.onDoctorSettingClickListener onDoctorSettingClickListener) {
        this.onDoctorSettingClickListener = onDoctorSettingClickListener;
    }
}
