/*
 * Shows the doctor's patent-medicine prescription templates as one page of the shared template
 * list. The base fragment handles pull-to-refresh, paging and the delete dialog. This class
 * forwards those requests to the western-template presenter and passes its answers back through
 * bm_showPage, bm_setCanLoadMore and bm_deleted. The presenter is attached while the view is built
 * and detached before the view is destroyed, so its callbacks reach a live list.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.BMTemplateListFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMAddCommonlyTempalteActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternContract;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternPresenter;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;

import javax.inject.Inject;

/**
 * 描述    常用处方（成药）：我的成药处方模板列表，可下拉刷新、加载更多、新建模板；点击查看详情，长按删除模板。
 */
public class BMChineseWesternFragment extends BMTemplateListFragment<BMPrescriptionTemplateBean.Rows>
        implements BMCommonlyPrescriptionWesternContract.View {

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    @Inject
    BMCommonlyPrescriptionWesternPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_chinese_western;
    }

    @Override
    public void bm_initInjector() {
        // Fills the @Inject fields from BMTCMPrescriptionComponent; bm_initUI below relies on
        // mPresenter already being set.
        getComponent(BMTCMPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume, which also runs after returning from the add
        // screen.
    }

    @Override
    public void bm_initUI(View view) {
        // The presenter is attached before the base class builds the list, so the first-page
        // request started from onResume already has a view to report to.
        mPresenter.attachView(this);
        super.bm_initUI(view);
        // Both buttons open the same add screen. A template saved there appears in the list
        // because onResume reloads the first page on return.
        View.OnClickListener addListener = v -> startActivity(new Intent(getActivity(), BMAddCommonlyTempalteActivity.class));
        btnAdd.setOnClickListener(addListener);
        buttonSave.setOnClickListener(addListener);
        // mData belongs to the fragment rather than its view, so a rebuilt view may still hold
        // earlier rows; the empty hint follows whatever mData holds.
        bm_showEmpty(mData.isEmpty());
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_chinese_western_template;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows bean) {
        holder.<TextView>getView(R.id.tv_template_name).setText(bean.getTemplateName());
    }

    @Override
    protected void bm_open(BMPrescriptionTemplateBean.Rows bean) {
        Intent intent = new Intent(getActivity(), BMPrescriptionTemplateDetailActivity.class);
        intent.putExtra("templateInfo", bean);
        intent.putExtra("canEdit", true);
        startActivity(intent);
    }

    @Override
    protected String bm_deleteQuestion(BMPrescriptionTemplateBean.Rows rows) {
        return "确定删除处方模板“" + rows.getTemplateName() + "”吗？";
    }

    @Override
    protected void bm_delete(BMPrescriptionTemplateBean.Rows rows) {
        mPresenter.bm_deletePrescriptionTemplate(rows.getId());
    }

    @Override
    protected void bm_refresh() {
        mPresenter.bm_onRefresh();
    }

    @Override
    protected void bm_loadMore() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean resultBean, boolean canLoadMore) {
        // A null result becomes a null page. After a refresh the old rows are still cleared, so
        // the list ends up empty and the hint shows.
        bm_showPage(resultBean == null ? null : resultBean.getRows(), canLoadMore);
    }

    @Override
    public void bm_onLoadCompleted(boolean canLoadMore) {
        // Only the footer's load-more flag changes here; no rows are appended.
        bm_setCanLoadMore(canLoadMore);
    }

    @Override
    public void bm_deletePrescriptionTemplateSuccess(Integer resultData) {
        // resultData is not read; the success call alone triggers the toast and a fresh first
        // page.
        bm_deleted();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }
}
