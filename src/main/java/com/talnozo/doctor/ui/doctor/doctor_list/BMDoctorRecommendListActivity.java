/*
 * Shows a two-pane doctor picker: a department list in one RecyclerView and a paged doctor list in
 * the other, driven by the injected presenter through the contract's View callbacks. Setup
 * attaches this screen to the presenter, wires both adapters and asks for departments. When the
 * departments arrive, a followed-doctors entry is put at index 0 and its doctors are loaded. A
 * doctor picked here after a confirm dialog, or one sent back by the search screen, is returned to
 * the caller under the "doctor" extra with RESULT_OK, and the screen finishes.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMCommonDialog;
import com.talnozo.doctor.ui.doctor.doctor_list.adapter.DoctorGroupListAdapter;
import com.talnozo.doctor.ui.doctor.doctor_list.adapter.DoctorInfoListAdapter;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class BMDoctorRecommendListActivity extends BaseActivity implements BMDoctorRecommendListContract.View {

    @BindView(R.id.rlv_doctor_group)
    RecyclerView mRlvDoctorGroup;
    @BindView(R.id.rlv_doctor_info)
    RecyclerView mRlvDoctorInfo;

    @Inject
    BMDoctorRecommendListPresenter mPresenter;

    private DoctorGroupListAdapter groupAdapter;
    private DoctorInfoListAdapter infoAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * True while the followed-doctors entry at position 0 is selected. It starts true because the
     * first doctor request, from onDoctorGroupInfoSuccess, is for that entry, and
     * onFollowDoctorSuccess uses it to choose between removing a row and redrawing it.
     */
    private boolean isCheckFollowDoctor = true;

    @Override
    protected void bm_initInjector() {
        // mPresenter stays null until this injection runs, so it must happen before any code below
        // touches the presenter.
        DaggerBMDoctorRecommendListComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().bm_inject(BMDoctorRecommendListActivity.this);
    }

    @Override
    protected void bm_initUiAndListener() {

        // Attach before any request: the presenter's callbacks call its view without a null check.
        mPresenter.attachView(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //医生搜索
        findViewById(R.id.tv_search_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BMDoctorRecommendListActivity.this, BMDoctorRecommendSearchActivity.class);
                // Request code 1000 is the one onActivityResult checks before forwarding the
                // searched doctor to this screen's caller.
                BMDoctorRecommendListActivity.this.startActivityForResult(intent, 1000);
            }
        });

        mRlvDoctorGroup.setLayoutManager(new LinearLayoutManager(BMDoctorRecommendListActivity.this));

        mRlvDoctorInfo.setLayoutManager(new LinearLayoutManager(BMDoctorRecommendListActivity.this));

        //科室列表
        if (groupAdapter == null) {
            groupAdapter = new DoctorGroupListAdapter();
            groupAdapter.setOnItemClickListener(new DoctorGroupListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Old rows are cleared before the new request. Position 0 is the
                    // followed-doctors entry, requested with the literal string "null", which the
                    // presenter routes to the follow list. Other positions send that department's
                    // id as a string.
                    infoAdapter.clearData();
                    if (pos == 0) {
                        isCheckFollowDoctor = true;
                        mPresenter.getDoctorInfoListByGroup("null");
                    } else {
                        isCheckFollowDoctor = false;
                        mPresenter.getDoctorInfoListByGroup(String.valueOf(groupAdapter.getGroupList().get(pos).getId()));
                    }
                }
            });
        }
        mRlvDoctorGroup.setAdapter(groupAdapter);

        //推荐医生列表
        if (infoAdapter == null) {
            infoAdapter = new DoctorInfoListAdapter();
            infoAdapter.setOnItemClickListener(new DoctorInfoListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    //医生推荐给患者
                    BMCommonDialog commonDialog = new BMCommonDialog(BMDoctorRecommendListActivity.this, "是否推荐给患者？", R.style.dialog_physician_certification);
                    commonDialog.getWindow().getDecorView().setSystemUiVisibility(2);
                    // Re-applies the immersive flags whenever the system changes the dialog's UI
                    // visibility, so the navigation bar is hidden again each time it appears.
                    commonDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            commonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    });
                    commonDialog.setOnItemClickListener(new BMCommonDialog.ItemClickListener() {
                        @Override
                        public void bm_cancel() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void bm_save() {
                            commonDialog.dismiss();
                            Intent intent = new Intent();
                            // The row is cast to Serializable to fit putExtra. If the row class
                            // did not implement it, this would throw ClassCastException.
                            intent.putExtra("doctor", (Serializable) infoAdapter.getInfoList().get(pos));
                            BMDoctorRecommendListActivity.this.setResult(RESULT_OK, intent);
                            BMDoctorRecommendListActivity.this.finish();
                        }
                    });
                    commonDialog.show();
                }

                @Override
                public void onFollowClick(int pos) {
                    // Sends whether attentionState is 0 as the presenter's second argument.
                    // followDoctor maps that to an API flag of 1 or 0, and pos comes back in
                    // onFollowDoctorSuccess to locate the row.
                    mPresenter.followDoctor(infoAdapter.getInfoList().get(pos).getId(), infoAdapter.getInfoList().get(pos).getAttentionState() == 0, pos);
                }
            });
        }
        if (loadMoreWrapper == null) {
            // The RecyclerView gets this wrapper, not infoAdapter, so the wrapper must also
            // receive change notifications. Its load-more callback asks the presenter for the next
            // page of the current list.
            loadMoreWrapper = new LoadMoreWrapper(infoAdapter);
            loadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRlvDoctorInfo, false));
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.bm_onLoadMore();
                }
            });
        }
        mRlvDoctorInfo.setAdapter(loadMoreWrapper);
        ((SimpleItemAnimator) mRlvDoctorInfo.getItemAnimator()).setSupportsChangeAnimations(false);

        // Starts the loading chain: departments first, and their success callback then requests
        // the follow list.
        mPresenter.getDoctorGroupInfo();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1000 with non-null data is forwarded. The row is
        // repacked under the same "doctor" key, so the caller gets the same result as for a row
        // picked here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (data == null) {
                    return;
                }
                DoctorRecommendInfoBean.Rows doctorRow = (DoctorRecommendInfoBean.Rows) data.getSerializableExtra("doctor");
                Intent intent = new Intent();
                intent.putExtra("doctor", (Serializable) doctorRow);
                BMDoctorRecommendListActivity.this.setResult(RESULT_OK, intent);
                BMDoctorRecommendListActivity.this.finish();
            }
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_recommend_list;
    }

    @Override
    public void onDoctorGroupInfoSuccess(List<DoctorGroupInfoBean> list) {
        // Inserts a pseudo-group marked selected into the list it was given. Adapter position n is
        // therefore server entry n-1, and position 0 always means followed doctors. The follow
        // list is requested before the adapter receives the groups.
        DoctorGroupInfoBean groupInfoBean = new DoctorGroupInfoBean();
        groupInfoBean.setDeptName("关注医生");
        groupInfoBean.isSelect = true;
        list.add(0, groupInfoBean);
        mPresenter.getDoctorInfoListByGroup("null");
        groupAdapter.setGroupList(list);
    }

    @Override
    public void onDoctorInfoListSuccess(List<DoctorRecommendInfoBean.Rows> list) {
        infoAdapter.setInfoList(list);
        // Notify through the wrapper, because that is the adapter attached to the RecyclerView.
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onFollowDoctorSuccess(boolean isCancel, int pos) {
        // Keeps the local state in step with the server: a follow sets attentionState to 0 and a
        // cancel sets it to 1. For example, a row with state 0 was sent with isCancel true, so on
        // success it becomes 1.
        if (!isCancel) {
            ToastUtil.showToast("关注成功");
            infoAdapter.getInfoList().get(pos).setAttentionState(0);
        } else {
            ToastUtil.showToast("取消关注");
            infoAdapter.getInfoList().get(pos).setAttentionState(1);
        }
        // While the follow list is shown, the row is dropped from the data and both adapters are
        // told. Under a department, the row stays and is only redrawn.
        if (isCheckFollowDoctor) {
            infoAdapter.getInfoList().remove(pos);
            infoAdapter.notifyItemRemoved(pos);
            loadMoreWrapper.notifyItemRemoved(pos);
        } else {
            infoAdapter.notifyItemChanged(pos);
            loadMoreWrapper.notifyItemChanged(pos);
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Passes the presenter's page check straight to the wrapper's footer state.
        loadMoreWrapper.setLoadAll(isLoadAll);
    }
}
