/*
 * Shows the doctor's teams in a RecyclerView backed by mData, which only
 * bm_getDoctorListTeamSuccess fills after the presenter's bm_getDoctorListTeam call. Tapping a row
 * opens BMMyDoctorTeamActivity with that row's id, and the bottom button opens
 * BMFoundTeamActivity. Both use REQUEST_TEAM, so an OK result from either reloads the list with
 * the same show-loading-then-fetch pair used at startup. After every load, the empty placeholder
 * missTu and the list swap visibility. mLoadingDialog tracks the loading dialog so that at most
 * one is on screen at a time.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDoctorTeamBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.team.doctorteam.BMMyDoctorTeamActivity;
import com.talnozo.doctor.ui.doctor.team.found.BMFoundTeamActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的团队：团队列表，点一行看团队详情；底部按钮创建团队。
 */
public class BMMyTeamActivity extends BaseActivity implements BMMyTeamContract.View {

    /**
     * One request code is shared by the team detail and team creation screens, so onActivityResult
     * treats a result from either the same way.
     */
    private static final int REQUEST_TEAM = 100;

    @Inject
    BMMyTeamPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnFound)
    Button btnFound;
    @BindView(R.id.llFound)
    LinearLayout llFound;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The adapter gets this list by reference. It is cleared and refilled in place so the adapter
     * sees the new rows after notifyDataSetChanged, and click positions index straight into it.
     */
    private final List<BMDoctorTeamBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDoctorTeamBean.RowsBean> mAdapter;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMMyTeamComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // The list sits inside a ScrollView, so nested scrolling is turned off and the outer view
        // scrolls everything as one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommonAdapter<BMDoctorTeamBean.RowsBean>(getViewContext(), R.layout.recycler_item_my_team, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDoctorTeamBean.RowsBean bean, int position) {
                ImageView imgTeam = holder.getView(R.id.img_team);
                TextView tvTeamName = holder.getView(R.id.tv_team_name);
                TextView tvTeamLeader = holder.getView(R.id.tv_team_leader);
                TextView tvTeamCount = holder.getView(R.id.tv_team_count);
                TextView tvTeamIntroduce = holder.getView(R.id.tv_team_introduce);
                // Rows are recycled, so an empty URL must first cancel any pending Glide load on
                // this ImageView and then set the default head. Otherwise an image requested for
                // an earlier row could arrive later and overwrite it.
                if (TextUtils.isEmpty(bean.getTeamHeadImgUrl())) {
                    Glide.with(getViewContext()).clear(imgTeam);
                    imgTeam.setImageResource(R.drawable.ic_man_doctor_default_head);
                } else {
                    Glide.with(getViewContext()).load(bean.getTeamHeadImgUrl())
                            .placeholder(R.drawable.ic_man_doctor_default_head).into(imgTeam);
                }
                tvTeamName.setText(bean.getTeamName());
                // When no doctor info is stored, isLeader is false and the row falls back to the
                // named-leader text.
                boolean isLeader = mUserStorage.getDoctorInfo() != null
                        && mUserStorage.getDoctorInfo().getId() == bean.getLeaderDoctorId();
                // A null leader name is shown as an empty string after the prefix, so the row
                // reads just the label rather than the word null.
                tvTeamLeader.setText(isLeader ? "我是负责人" : "负责人：" + (bean.getLeaderDoctorName() == null ? "" : bean.getLeaderDoctorName()));
                // The member count is formatted as an integer followed by the unit, e.g. 5 becomes
                // 5人.
                tvTeamCount.setText(String.format("%d人", bean.getMemberCount()));
                tvTeamIntroduce.setText(TextUtils.isEmpty(bean.getTeamIntroduce()) ? "暂无团队介绍" : bean.getTeamIntroduce());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getViewContext(), BMMyDoctorTeamActivity.class);
                // position comes from the adapter and indexes mData directly. This holds because
                // the adapter renders mData unchanged, one row per element.
                intent.putExtra("teamId", mData.get(position).getId());
                startActivityForResult(intent, REQUEST_TEAM);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        btnFound.setOnClickListener(v -> startActivityForResult(
                new Intent(getViewContext(), BMFoundTeamActivity.class), REQUEST_TEAM));

        // The first load starts only after the adapter is attached, so the success callback always
        // has an adapter to notify.
        bm_showLoading();
        mPresenter.bm_getDoctorListTeam();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A team was created, changed or left.
        if (requestCode == REQUEST_TEAM && resultCode == Activity.RESULT_OK) {
            // Repeats the startup load so a created, edited or left team shows up. Cancelled
            // results leave the list unchanged.
            bm_showLoading();
            mPresenter.bm_getDoctorListTeam();
        }
    }

    @Override
    public void bm_getDoctorListTeamSuccess(BMDoctorTeamBean 我的队伍) {
        // The check comes before mData.clear(), so a response that arrives too late leaves the
        // data untouched as well as the views.
        if (mRecyclerView == null) {
            // views already unbound (activity destroyed)
            return;
        }
        mData.clear();
        // A null bean and a null rows list both end as an empty mData, which shows missTu and
        // hides the list.
        if (我的队伍 != null && 我的队伍.getRows() != null) {
            mData.addAll(我的队伍.getRows());
        }
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bm_showLoading() {
        // Any existing dialog is dismissed first, so overlapping loads, such as a reload from
        // onActivityResult, never stack two dialogs.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // mLoadingDialog is cleared only when the dialog was showing. A dialog that was already
        // dismissed stays referenced until the next bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable ex) {
        // Error display is left to bm_loadError in BaseActivity.
        bm_loadError(ex);
    }

    /**
     * The presenter is not detached: its doFinally calls bm_hideLoading without a null check.
     */
    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        bm_hideLoading();
        super.onDestroy();
    }
}
