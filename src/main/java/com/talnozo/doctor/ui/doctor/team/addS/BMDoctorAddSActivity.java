/*
 * Second step of adding a team member: lists every doctor with the name chosen in the first step
 * and returns the tapped doctor. It reads "doctorName" from the Intent, puts it into the search
 * field before the base starts watching that field, and runs its first search with it. Later edits
 * search again through the shared base. Rows show the head image, name, title, department and
 * hospital, and the tapped row's bean goes back as the "doctor" extra.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.team.BMDoctorSearchActivity;

import javax.inject.Inject;

/**
 * 添加成员（第二步）：列出该姓名的医生（医院、科室、职称），点一位医生选中。
 *
 * Extra "doctorName", the name chosen in the first step. Returns RESULT_OK with the doctor
 * (BMDoctorListBean.RowsBean) as the "doctor" extra.
 */
public class BMDoctorAddSActivity extends BMDoctorSearchActivity<BMDoctorListBean.RowsBean>
        implements BMDoctorAddSContract.View {

    @Inject
    BMDoctorAddSPresenter mPresenter;

    private String doctorName;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_add_s;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMDoctorAddSComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before super, whose bm_firstLoad call starts a request right away.
        mPresenter.attachView(this);
        doctorName = getIntent().getStringExtra("doctorName");
        // Filled before super adds the text watcher, so this setText starts no search of its own.
        editTextSearch.setText(doctorName);
        if (doctorName != null) {
            // Puts the cursor after the name; skipped when no name was passed, since length()
            // would fail on null.
            editTextSearch.setSelection(doctorName.length());
        }
        super.bm_initUiAndListener();
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_team_doctor;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMDoctorListBean.RowsBean bean) {
        ImageView imgDoctor = holder.getView(R.id.img_doctor);
        if (TextUtils.isEmpty(bean.getHeadImgUrl())) {
            // With no URL, any pending Glide load on this reused view is cancelled first, so an
            // image requested for an earlier row cannot replace the default.
            Glide.with(getViewContext()).clear(imgDoctor);
            imgDoctor.setImageResource(R.drawable.ic_man_doctor_default_head);
        } else {
            // The default head shows while the image loads.
            Glide.with(getViewContext()).load(bean.getHeadImgUrl())
                    .placeholder(R.drawable.ic_man_doctor_default_head).into(imgDoctor);
        }
        ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getName());
        ((TextView) holder.getView(R.id.tv_doctor_title)).setText(bean.getDoctorTitleName());
        ((TextView) holder.getView(R.id.tv_doctor_dept)).setText(bean.getHisSysDeptName());
        ((TextView) holder.getView(R.id.tv_doctor_hospital)).setText(bean.getHospitalName());
        // The row layout's remove control is hidden, since choosing here only adds.
        holder.getView(R.id.tv_remove).setVisibility(View.GONE);
    }

    @Override
    protected void bm_pick(BMDoctorListBean.RowsBean bean) {
        Intent data = new Intent();
        // The whole bean goes back under "doctor", and the first step passes this Intent on
        // unchanged.
        data.putExtra("doctor", bean);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void bm_refresh(String text) {
        mPresenter.bm_onRefresh(text);
    }

    @Override
    protected void bm_loadMore() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    protected void bm_firstLoad() {
        // Goes through bm_search rather than straight to the presenter, so the footer is hidden
        // and the search starts at page one with the passed name, which may be null.
        bm_search(doctorName);
    }

    /**
     * A null list reaches bm_showPage as null rows, which still ends the pull header and redraws.
     */
    @Override
    public void bm_onRefreshCompleted(BMDoctorListBean list, boolean hasMore) {
        // true for the first page: the list is replaced, not appended to
        bm_showPage(list == null ? null : list.getRows(), hasMore);
    }

    @Override
    protected void onDestroy() {
        // Detached before super dismisses the dialog, so no answer reaches a destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }
}
