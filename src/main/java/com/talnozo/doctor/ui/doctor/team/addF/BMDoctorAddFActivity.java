/*
 * First step of adding a team member: searches distinct doctor names, shows one name per row and
 * opens the second step for the tapped name. It plugs its presenter into the shared search base
 * and starts with a first load that applies no filter. It passes the second step's result back
 * unchanged to its own caller.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDistinctDoctorBean;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.team.BMDoctorSearchActivity;
import com.talnozo.doctor.ui.doctor.team.addS.BMDoctorAddSActivity;

import javax.inject.Inject;

/**
 * 添加成员（第一步）：按姓名搜索医生，列出匹配的姓名；点一个姓名到第二步选具体的医生。
 *
 * Returns RESULT_OK with the chosen doctor (BMDoctorListBean.RowsBean) as the "doctor" extra.
 */
public class BMDoctorAddFActivity extends BMDoctorSearchActivity<BMDistinctDoctorBean.RowsBean>
        implements BMDoctorAddFContract.View {

    /**
     * Request code that marks the second step's answer in onActivityResult.
     */
    private static final int REQUEST_SELECT_DOCTOR = 100;

    @Inject
    BMDoctorAddFPresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_add_f;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMDoctorAddFComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before super, because super ends by calling bm_firstLoad, which starts a
        // request whose answer calls back into this view.
        mPresenter.attachView(this);
        super.bm_initUiAndListener();
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_doctor_name;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMDistinctDoctorBean.RowsBean bean) {
        ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getDoctorName());
    }

    @Override
    protected void bm_pick(BMDistinctDoctorBean.RowsBean bean) {
        Intent intent = new Intent(getViewContext(), BMDoctorAddSActivity.class);
        // Only the name goes to the second step, which searches doctors by it.
        intent.putExtra("doctorName", bean.getDoctorName());
        startActivityForResult(intent, REQUEST_SELECT_DOCTOR);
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
        // The first load goes straight to the presenter in its initial state, page 1 and no key,
        // bypassing bm_search.
        mPresenter.bm_loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The doctor chosen in the second step goes back to the team screen.
        if (requestCode == REQUEST_SELECT_DOCTOR && resultCode == Activity.RESULT_OK && data != null) {
            // The second step's Intent, with its "doctor" extra, is handed on as it is.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * The presenter passes page == 1 as the second argument, so a first page replaces the rows and
     * a later one is appended; a null bean reaches bm_showPage as null rows.
     */
    @Override
    public void bm_onRefreshCompleted(BMDistinctDoctorBean bean, boolean isHaveMoreData) {
        // true for the first page: the list is replaced, not appended to
        bm_showPage(bean == null ? null : bean.getRows(), isHaveMoreData);
    }

    @Override
    protected void onDestroy() {
        // Detached before super dismisses the dialog, which stops the presenter's requests so none
        // answers a destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }
}
