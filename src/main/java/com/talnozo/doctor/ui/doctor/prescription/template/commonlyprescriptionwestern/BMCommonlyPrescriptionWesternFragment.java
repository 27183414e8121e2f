/*
 * Shows the doctor's western prescription templates in the shared template list, naming each with
 * its drugs, and hands paging and deletion to the injected presenter. The base class drives the
 * list through the bm_ hooks overridden here: bm_refresh and bm_loadMore ask the presenter for
 * pages, whose answers come back through bm_onRefreshCompleted and bm_onLoadCompleted to
 * bm_showPage and bm_setCanLoadMore. Deletion starts at the row's delete link via
 * showDeleteDialog, worded by bm_deleteQuestion; bm_delete sends the id and the success comes back
 * as bm_deleted. The presenter is attached in bm_initUI and detached in onDestroyView.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.BMTemplateListFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMAddCommonlyTempalteActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 常用处方（西药）：我的西药处方模板列表。可下拉刷新、加载更多、新建模板；点一条看详情（可编辑），
 * 点“删除”删除模板。
 */
public class BMCommonlyPrescriptionWesternFragment extends BMTemplateListFragment<BMPrescriptionTemplateBean.Rows>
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
        return R.layout.fragment_commonly_prescription_western;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMPrescriptionTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // Attached before super.bm_initUI so that any load started during the base setup already
        // has a view to report to.
        mPresenter.attachView(this);
        super.bm_initUI(view);
        // The add button and the save button both open an empty template editor.
        View.OnClickListener addListener = v -> startActivity(new Intent(getActivity(), BMAddCommonlyTempalteActivity.class));
        btnAdd.setOnClickListener(addListener);
        buttonSave.setOnClickListener(addListener);
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_commonly_template;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows rows) {
        holder.<TextView>getView(R.id.tv_template_name).setText(rows.getTemplateName());
        // The drugs line always starts with Rp：; a template with no drug list shows just the
        // prefix.
        holder.<TextView>getView(R.id.tv_template_drugs).setText("Rp：" + drugNames(rows));
        // Each bind sets a fresh listener holding this row, so a recycled holder deletes the row
        // it now shows.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog(rows));
    }

    @Override
    protected void bm_open(BMPrescriptionTemplateBean.Rows rows) {
        Intent intent = new Intent(getActivity(), BMPrescriptionTemplateDetailActivity.class);
        // Sent as a serializable extra; the detail screen reads it back with getSerializableExtra
        // and closes if it is missing, and canEdit true makes it offer 编辑.
        intent.putExtra("templateInfo", rows);
        intent.putExtra("canEdit", true);
        startActivity(intent);
    }

    @Override
    protected String bm_deleteQuestion(BMPrescriptionTemplateBean.Rows rows) {
        return "确定删除处方模板“" + rows.getTemplateName() + "”吗？";
    }

    @Override
    protected void bm_delete(BMPrescriptionTemplateBean.Rows rows) {
        // Only the id goes to the server; the list changes later through
        // bm_deletePrescriptionTemplateSuccess.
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
    protected void bm_showEmpty(boolean empty) {
        super.bm_showEmpty(empty);
        // With no templates the pull-to-refresh layout is hidden too.
        mPtrLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * "药品A、药品B" of a template.
     */
    static String drugNames(BMPrescriptionTemplateBean.Rows rows) {
        StringBuilder builder = new StringBuilder();
        List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> details = rows.getHisPrescriptionTemplateDetailDtos();
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos detail = details.get(i);
                // The alias wins when present, e.g. one drug with alias B and one with only name A
                // give "B、A"; no separator follows the last entry, and a null list gives an empty
                // string.
                builder.append(TextUtils.isEmpty(detail.getPhamAliasName()) ? detail.getPhamName() : detail.getPhamAliasName());
                if (i != details.size() - 1) {
                    builder.append("、");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean resultBean, boolean canLoadMore) {
        // A null bean passes null rows to bm_showPage.
        bm_showPage(resultBean == null ? null : resultBean.getRows(), canLoadMore);
    }

    @Override
    public void bm_onLoadCompleted(boolean canLoadMore) {
        bm_setCanLoadMore(canLoadMore);
    }

    @Override
    public void bm_deletePrescriptionTemplateSuccess(Integer resultData) {
        // The returned data is ignored; only bm_deleted is called.
        bm_deleted();
    }

    @Override
    public void onDestroyView() {
        // Detaching first cancels pending requests, so none reaches this fragment after its views
        // are gone.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
