/*
 * Shows my Chinese-herb prescription templates by filling in the hooks of BMTemplateListFragment:
 * row layout, row binding, opening, delete question, delete, refresh and load-more. Opening goes
 * to the detail screen, and delete, refresh and load-more are forwarded to the presenter.
 * Presenter results come back through the view methods, which pass pages to bm_showPage, load-more
 * state to bm_setCanLoadMore and deletions to bm_deleted.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.BMTemplateListFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 常用处方（中药）：我的中草药处方模板列表。可下拉刷新、加载更多；点一条看详情，点“删除”删除模板。
 */
public class BMCommonlyPrescriptionChineseFragment extends BMTemplateListFragment<BMPrescriptionTemplateBean.Rows>
        implements BMCommonlyPrescriptionChineseContract.View {

    @Inject
    BMCommonlyPrescriptionChinesePresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_commonly_prescription_chinese;
    }

    @Override
    public void bm_initInjector() {
        // Injection uses the BMPrescriptionTemplateComponent returned by getComponent; no
        // component of its own is built here.
        getComponent(BMPrescriptionTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // The presenter gets its view before the base setup runs.
        mPresenter.attachView(this);
        super.bm_initUI(view);
    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume.
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_commonly_template;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows rows) {
        String name = rows.getTemplateName();
        // A process method, when set, follows the name in full-width brackets, e.g. "补中益气汤（水煎）";
        // an empty one shows the bare name.
        if (!TextUtils.isEmpty(rows.getProcessMethodName())) {
            name = name + "（" + rows.getProcessMethodName() + "）";
        }
        holder.<TextView>getView(R.id.tv_template_name).setText(name);
        // The herb line always starts with "Rp：", even when the template has no herbs.
        holder.<TextView>getView(R.id.tv_template_drugs).setText("Rp：" + herbNames(rows));
        // The delete button passes the row to showDeleteDialog rather than deleting directly.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog(rows));
    }

    @Override
    protected void bm_open(BMPrescriptionTemplateBean.Rows rows) {
        Intent intent = new Intent(getActivity(), BMPrescriptionTemplateDetailActivity.class);
        // The whole row is passed under "templateInfo", and the detail screen is opened without
        // waiting for a result.
        intent.putExtra("templateInfo", rows);
        startActivity(intent);
    }

    @Override
    protected String bm_deleteQuestion(BMPrescriptionTemplateBean.Rows rows) {
        return "确定删除处方模板“" + rows.getTemplateName() + "”吗？";
    }

    @Override
    protected void bm_delete(BMPrescriptionTemplateBean.Rows rows) {
        // Only the template id is sent.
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

    /**
     * "黄芪、当归" of a template.
     */
    private static String herbNames(BMPrescriptionTemplateBean.Rows rows) {
        StringBuilder builder = new StringBuilder();
        List<BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails> herbs = rows.getHisTcmPrescriptionTemplateDetails();
        if (herbs != null) {
            // The mark "、" goes only between names, e.g. three herbs give "A、B、C" with no trailing
            // mark; a null list leaves the builder empty.
            for (int i = 0; i < herbs.size(); i++) {
                builder.append(herbs.get(i).getPhamName());
                if (i != herbs.size() - 1) {
                    builder.append("、");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean goodBean, boolean hasMore) {
        // A null bean is handed on as a null row list rather than dropped.
        bm_showPage(goodBean == null ? null : goodBean.getRows(), hasMore);
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        bm_setCanLoadMore(hasMore);
    }

    @Override
    public void bm_deletePrescriptionTemplateSuccess(Integer position) {
        bm_deleted();
    }

    @Override
    public void onDestroyView() {
        // The presenter drops this view when the fragment's view goes, not when the fragment is
        // destroyed, and bm_initUI attaches it again for the next view.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
