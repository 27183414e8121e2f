/*
 * Builds a new team on the screen and creates it with one request. The signed-in doctor is shown
 * as leader. The introduction comes back from BMTeamIntroduceActivity, which is opened without a
 * teamId so it only returns the text. Members are picked one at a time from BMDoctorAddFActivity
 * into mMembers; the leader and duplicates are skipped. bm_save checks the name, collects the
 * member ids and hands the map to the presenter, and on success the screen returns RESULT_OK and
 * closes.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.team.addF.BMDoctorAddFActivity;
import com.talnozo.doctor.ui.doctor.team.introduce.BMTeamIntroduceActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 创建团队：团队名称、团队介绍，负责人是自己，可添加成员。Returns RESULT_OK once the team is created.
 */
public class BMFoundTeamActivity extends BaseActivity implements BMFoundTeamContract.View {

    private static final int REQUEST_INTRODUCE = 100;
    private static final int REQUEST_ADD_DOCTOR = 101;

    @Inject
    BMFoundTeamPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editIntroduce)
    TextView editIntroduce;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ImageDoctorAvatar)
    ImageView ImageDoctorAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * This starts empty and is sent as it is, so a team can be created without an introduction. A
     * null from the editor is turned back into an empty string.
     */
    private String mIntroduce = "";
    /** The members added besides the leader. */
    private final List<BMDoctorListBean.RowsBean> mMembers = new ArrayList<>();
    private CommonAdapter<BMDoctorListBean.RowsBean> mAdapter;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_found_team;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMFoundTeamComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());

        // The creator leads the team.
        BMHisDoctorBean me = mUserStorage.getDoctorInfo();
        // Without stored doctor info, the leader card keeps its layout defaults.
        if (me != null) {
            textName.setText(me.getName());
            bm_loadAvatar(ImageDoctorAvatar, me.getHeadImgUrl());
        }

        editIntroduce.setOnClickListener(v -> {
            Intent intent = new Intent(getViewContext(), BMTeamIntroduceActivity.class);
            // No teamId is passed, so the editor returns the text instead of saving it.
            intent.putExtra("introduce", mIntroduce);
            startActivityForResult(intent, REQUEST_INTRODUCE);
        });
        text4.setOnClickListener(v -> startActivityForResult(
                new Intent(getViewContext(), BMDoctorAddFActivity.class), REQUEST_ADD_DOCTOR));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        // This uses the same row layout as the team detail screen, but here the remove control is
        // shown.
        mAdapter = new CommonAdapter<BMDoctorListBean.RowsBean>(getViewContext(), R.layout.recycler_item_team_doctor, mMembers) {
            @Override
            protected void convert(ViewHolder holder, BMDoctorListBean.RowsBean bean, int position) {
                bm_loadAvatar(holder.getView(R.id.img_doctor), bean.getHeadImgUrl());
                ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getName());
                ((TextView) holder.getView(R.id.tv_doctor_title)).setText(bean.getDoctorTitleName());
                ((TextView) holder.getView(R.id.tv_doctor_dept)).setText(bean.getHisSysDeptName());
                ((TextView) holder.getView(R.id.tv_doctor_hospital)).setText(bean.getHospitalName());
                TextView tvRemove = holder.getView(R.id.tv_remove);
                tvRemove.setVisibility(View.VISIBLE);
                tvRemove.setOnClickListener(v -> {
                    // List.remove finds the item bound to this row by equals, and the whole list
                    // is redrawn.
                    mMembers.remove(bean);
                    notifyDataSetChanged();
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        btnSave.setOnClickListener(v -> bm_save());
    }

    private void bm_loadAvatar(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_man_doctor_default_head);
        } else {
            Glide.with(getViewContext()).load(url).placeholder(R.drawable.ic_man_doctor_default_head).into(imageView);
        }
    }

    private void bm_save() {
        String name = editName.getText().toString().trim();
        // Only the name is required; an empty member list is sent as an empty list.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入团队名称");
            return;
        }
        // The leader's own id is never added here, because onActivityResult refuses the leader, so
        // the ids are the other members only.
        List<Integer> doctorIds = new ArrayList<>();
        for (BMDoctorListBean.RowsBean member : mMembers) {
            doctorIds.add(member.getId());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("teamName", name);
        data.put("teamIntroduce", mIntroduce);
        data.put("doctorIds", doctorIds);
        // The dialog is shown here, before the presenter call.
        bm_showLoading();
        mPresenter.bm_addDoctorTeam(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens return their value in the Intent, so a result without one is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_INTRODUCE) {
            // The text is kept in mIntroduce for bm_save and shown in the field, which only opens
            // the editor.
            mIntroduce = data.getStringExtra("introduce");
            if (mIntroduce == null) {
                mIntroduce = "";
            }
            editIntroduce.setText(mIntroduce);
        } else if (requestCode == REQUEST_ADD_DOCTOR) {
            BMDoctorListBean.RowsBean doctor = (BMDoctorListBean.RowsBean) data.getSerializableExtra("doctor");
            if (doctor == null) {
                return;
            }
            BMHisDoctorBean me = mUserStorage.getDoctorInfo();
            // The leader is already part of the team, so picking oneself is refused.
            if (me != null && me.getId() == doctor.getId()) {
                ToastUtil.showToast("您已是团队负责人");
                return;
            }
            // Doctors are matched by id, so the same doctor picked twice is added only once.
            for (BMDoctorListBean.RowsBean member : mMembers) {
                if (member.getId() == doctor.getId()) {
                    ToastUtil.showToast("该医生已添加");
                    return;
                }
            }
            mMembers.add(doctor);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bm_addDoctorTeamSuccess(String string) {
        ToastUtil.showToast("创建成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_showLoading() {
        // Any dialog still referenced is dismissed first, so only one shows.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * The presenter is not detached: its doFinally calls bm_hideLoading without a null check.
     */
    @Override
    protected void onDestroy() {
        bm_hideLoading();
        super.onDestroy();
    }
}
