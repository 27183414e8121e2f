/*
 * Lists the doctor's frequently used western medicines in the shared template list, each with name
 * and spec, and lets a medicine be added or removed. Paging goes to the presenter: bm_refresh
 * always asks for prescription type 1 across all pharmacies, bm_loadMore continues with that
 * filter, and the presenter's completion flags are inverted into the base class's can-load-more
 * flag. Removal runs from the row's delete link through bm_delete to the presenter and returns as
 * bm_deleted.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMOftenDrugBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.BMTemplateListFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMTemplateAddDrugsActivity;

import javax.inject.Inject;

/**
 * 常用药：我的常用西药列表。可下拉刷新、加载更多、添加常用药（BMTemplateAddDrugsActivity），
 * 点“删除”移出常用药。
 */
public class BMCommonlyWesternMedicineFragment extends BMTemplateListFragment<BMOftenDrugBean.RowsBean>
        implements BMCommonlyWesternMedicineContract.View {

    /** prescriptionTypeId of western medicines */
    private static final int TYPE_WESTERN = 1;

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    @Inject
    BMCommonlyWesternMedicinePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_commonly_western_medicine;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMPrescriptionTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // Attached before super.bm_initUI so results from any load started there have a view to
        // report to.
        mPresenter.attachView(this);
        super.bm_initUI(view);
        View.OnClickListener addListener = v -> {
            Intent intent = new Intent(getActivity(), BMTemplateAddDrugsActivity.class);
            // Both buttons open the same add screen with isOften set to true.
            intent.putExtra("isOften", true);
            startActivity(intent);
        };
        btnAdd.setOnClickListener(addListener);
        buttonSave.setOnClickListener(addListener);
    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume, which also runs after returning from the add
        // screen.
    }

    @Override
    protected int bm_rowLayout() {
        return R.layout.recycler_item_often_drug;
    }

    @Override
    protected void bm_convert(ViewHolder holder, BMOftenDrugBean.RowsBean bean) {
        holder.<TextView>getView(R.id.tv_drug_name).setText(drugName(bean));
        StringBuilder spec = new StringBuilder();
        // Spec and unit are joined with " / ", e.g. 0.25g and 盒 give "0.25g / 盒"; if one is empty
        // the other shows alone, and both empty leave the line blank.
        if (!TextUtils.isEmpty(bean.getPhamSpec())) spec.append(bean.getPhamSpec());
        if (!TextUtils.isEmpty(bean.getPhamUnit())) {
            if (spec.length() > 0) spec.append(" / ");
            spec.append(bean.getPhamUnit());
        }
        holder.<TextView>getView(R.id.tv_drug_spec).setText(spec);
        holder.getView(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog(bean));
    }

    private static String drugName(BMOftenDrugBean.RowsBean bean) {
        // The alias is preferred and the plain name is the fallback; the delete question uses the
        // same rule.
        return TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName();
    }

    @Override
    protected String bm_deleteQuestion(BMOftenDrugBean.RowsBean bean) {
        return "确定把“" + drugName(bean) + "”移出常用药吗？";
    }

    @Override
    protected void bm_delete(BMOftenDrugBean.RowsBean bean) {
        mPresenter.bm_deleteMyOftenList(bean.getId());
    }

    @Override
    protected void bm_refresh() {
        // A null vendor lists every pharmacy; the presenter keeps both values for later load-more
        // calls.
        mPresenter.bm_onRefresh(TYPE_WESTERN, null);
    }

    @Override
    protected void bm_loadMore() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    protected void bm_showEmpty(boolean empty) {
        super.bm_showEmpty(empty);
        mPtrLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The presenter reports completeness, so it is negated here: page 2 of 2 gives complete true
     * and can-load-more false.
     */
    @Override
    public void bm_onRefreshCompleted(BMOftenDrugBean dataEntityList, boolean isDataComplete) {
        // The wrapper keeps its footer while more pages remain.
        bm_showPage(dataEntityList == null ? null : dataEntityList.getRows(), !isDataComplete);
    }

    @Override
    public void bm_onLoadCompleted(boolean isDataComplete) {
        // The same negation, for pages after the first.
        bm_setCanLoadMore(!isDataComplete);
    }

    @Override
    public void bm_deleteMyOftenListSuccess(String deleteMyOftenList) {
        // Only the success matters; the returned string is ignored.
        bm_deleted();
    }

    @Override
    public void onDestroyView() {
        // Detached first so pending requests are cancelled before the views go away.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
