/*
 * Edits one western or patent-medicine prescription template: a name plus a list of drugs, each
 * with a count, dose, dose unit, frequency and route. mData is the single list behind the adapter.
 * Edit mode seeds it from the template's details, the drug picker screen adds to it, row callbacks
 * change it in place, and save turns it into request maps. The presenter fills the frequency, unit
 * and route lists asynchronously after the screen is built, and each picker refuses to open until
 * its list has arrived.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit.BMEditPrescriptionAdapter;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 新建/编辑西药处方模板：模板名称 + 药品（数量、每次剂量及单位、频次、用法）。
 * With the extra "templateInfo" (BMPrescriptionTemplateBean.Rows) the template is edited (PUT);
 * without it a new one is created (POST). Ends with RESULT_OK once saved.
 */
public class BMAddCommonlyTempalteActivity extends BaseActivity implements BMAddCommonlyTempalteContract.View, View.OnClickListener {

    /**
     * Request code for the drug picker screen; onActivityResult ignores every other code.
     */
    private static final int REQUEST_ADD_DRUG = 100;
    /** perscriptionTypeId of western / patent medicine templates */
    private static final int PRESCRIPTION_TYPE_WESTERN = 1;

    @Inject
    BMAddCommonlyTempaltePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.editTextResult)
    EditText editTextResult;
    @BindView(R.id.textViewPatientTitle)
    TextView textViewPatientTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.relativeLayoutAddDrugs)
    RelativeLayout relativeLayoutAddDrugs;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    /**
     * The adapter is given this same list, so every change to it must be followed by the matching
     * notify call.
     */
    private final List<BMDrugBean.RowsBean> mData = new ArrayList<>();
    private BMEditPrescriptionAdapter mAdapter;
    /**
     * Empty until the presenter answers, then replaced as a whole.
     */
    private List<BMSystemTypeBean.RowsBean> mFrequency = new ArrayList<>();
    private List<BMSystemTypeBean.RowsBean> mDosageUnitsList = new ArrayList<>();
    private List<BMSystemTypeBean.RowsBean> mAdministrationRouteList = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;
    /** The template being edited; null for a new one. */
    private BMPrescriptionTemplateBean.Rows mTemplate;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_add_commonly_template;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAddCommonlyTempalteComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());

        // A passed template switches the screen to edit mode. Its rows are added before the
        // adapter exists, so no notify call is needed for them.
        mTemplate = (BMPrescriptionTemplateBean.Rows) getIntent().getSerializableExtra("templateInfo");
        if (mTemplate != null) {
            uniteTitle.setTitleName("编辑处方模板");
            editTextResult.setText(mTemplate.getTemplateName());
            fillDrugs(mTemplate.getHisPrescriptionTemplateDetailDtos());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Turning off change animations keeps a row from flashing each time a count or picker
        // value redraws it.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mAdapter = new BMEditPrescriptionAdapter(this, mData);
        // A template has no medication days.
        mAdapter.setAddTemplate(true);
        mAdapter.setChangeListener(new BMEditPrescriptionAdapter.ItemListener() {
            @Override
            public void dictNum(int position) {
                if (mFrequency.isEmpty()) {
                    ToastUtil.showToast("用药频次暂时没有信息");
                    return;
                }
                // The position is captured now and checked again when the picker returns, because
                // the row may have been deleted in the meantime.
                showPicker("请选择用药频次", mFrequency, label -> mData.get(position).setFrequency(label), position);
            }

            @Override
            public void dosageUnits(int position) {
                if (mDosageUnitsList.isEmpty()) {
                    ToastUtil.showToast("剂量单位暂时没有信息");
                    return;
                }
                showPicker("请选择剂量单位", mDosageUnitsList, label -> mData.get(position).setDosageUnits(label), position);
            }

            @Override
            public void usage(int position) {
                if (mAdministrationRouteList.isEmpty()) {
                    ToastUtil.showToast("用法暂时没有信息");
                    return;
                }
                showPicker("请选择用药方法", mAdministrationRouteList, label -> mData.get(position).setAdministration(label), position);
            }

            // Flag 1 decrements down to 1; flag 2 increments up to 50.
            @Override
            public void minusNumber(int position, int flag) {
                // Example: at 50 an increment leaves 50, and at 1 a decrement leaves 1; the row is
                // redrawn either way.
                if (position < 0 || position >= mData.size()) return;
                BMDrugBean.RowsBean bean = mData.get(position);
                if (flag == 1) {
                    if (bean.getNum() > 1) bean.setNum(bean.getNum() - 1);
                } else {
                    if (bean.getNum() < 50) bean.setNum(bean.getNum() + 1);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void delete(int position) {
                if (position < 0 || position >= mData.size()) return;
                // The removal and the notify use the same position, and the drug count in the
                // title is then updated.
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
                updateDrugTitle();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        updateDrugTitle();

        relativeLayoutAddDrugs.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        // The three dictionary lists are requested one after another without waiting; each answer
        // replaces only its own list.
        mPresenter.bm_getFrequencyList();
        mPresenter.bm_getDosageUnits();
        mPresenter.bm_getAdministrationRoute();
    }

    /**
     * Rows of the edited template become editable prescription rows.
     */
    private void fillDrugs(List<BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos> details) {
        if (details == null) return;
        for (BMPrescriptionTemplateBean.HisPrescriptionTemplateDetailDtos detail : details) {
            BMDrugBean.RowsBean drug = new BMDrugBean.RowsBean();
            drug.setId(detail.getPhamId());
            drug.setPhamName(detail.getPhamName());
            // An empty alias falls back to the drug name, which save uses to name the row in its
            // messages.
            drug.setPhamAliasName(TextUtils.isEmpty(detail.getPhamAliasName()) ? detail.getPhamName() : detail.getPhamAliasName());
            drug.setPhamSpec(detail.getPhamSpec());
            // The template's units go into phamUnit, while dosageUnits below holds the per-dose
            // unit.
            drug.setPhamUnit(detail.getUnits());
            drug.setPhamVendorId(detail.getPhamVendorId());
            // Example: an amount of 0 or less becomes 1, so the count buttons start from a value
            // they allow.
            drug.setNum(detail.getAmount() > 0 ? detail.getAmount() : 1);
            drug.setDosage(detail.getDosage());
            drug.setDosageUnits(detail.getDosageUnits());
            drug.setFrequency(detail.getFrequency());
            drug.setAdministration(detail.getAdministration());
            // No stock check applies to a template, so the row is never masked.
            drug.setPhamConsistentFlag(true);
            mData.add(drug);
        }
    }

    private void updateDrugTitle() {
        // Example: three drugs show 药品（3）, and no drugs show plain 药品.
        textViewPatientTitle.setText(mData.isEmpty() ? "药品" : "药品（" + mData.size() + "）");
    }

    /**
     * Lets one picker method write to whichever field of the tapped row it was given.
     */
    private interface LabelSetter {
        void set(String label);
    }

    private void showPicker(String title, List<BMSystemTypeBean.RowsBean> options, LabelSetter setter, int position) {
        // options1 indexes the options list. The check on mData skips the update if the row was
        // deleted while the picker was open.
        OptionsPickerView<BMSystemTypeBean.RowsBean> pickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v) -> {
            if (position < 0 || position >= mData.size()) return;
            setter.set(options.get(options1).getDictLabel());
            mAdapter.notifyItemChanged(position);
        }).setTitleText(title).setCancelText(" ").setDividerColor(Color.BLACK).setContentTextSize(16).build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relativeLayoutAddDrugs) {
            Intent intent = new Intent(getViewContext(), BMTemplateAddDrugsActivity.class);
            startActivityForResult(intent, REQUEST_ADD_DRUG);
        } else if (view.getId() == R.id.buttonSave) {
            save();
        }
    }

    /**
     * Checks run in screen order and stop at the first gap.
     */
    private void save() {
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = editTextResult.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            editTextResult.requestFocus();
            ToastUtil.showToast("请输入模板名称");
            return;
        }
        if (mData.isEmpty()) {
            ToastUtil.showToast("至少添加一个药品");
            return;
        }
        List<Map<String, Object>> details = new ArrayList<>();
        for (BMDrugBean.RowsBean drug : mData) {
            // Example: the first row whose dose is "0" stops the save, and the message names it by
            // alias; later rows are not checked and nothing is sent.
            if (drug.getNum() <= 0) {
                ToastUtil.showToast("请输入药品数量");
                return;
            }
            // A dose of exactly "0" is rejected like an empty one, while other zero forms such as
            // "0.0" pass.
            if (TextUtils.isEmpty(drug.getDosage()) || "0".equals(drug.getDosage())) {
                ToastUtil.showToast(drug.getPhamAliasName() + " 请输入每次剂量");
                return;
            }
            if (TextUtils.isEmpty(drug.getDosageUnits())) {
                ToastUtil.showToast(drug.getPhamAliasName() + " 每次剂量单位不能为空");
                return;
            }
            if (TextUtils.isEmpty(drug.getFrequency())) {
                ToastUtil.showToast(drug.getPhamAliasName() + " 频次不能为空");
                return;
            }
            if (TextUtils.isEmpty(drug.getAdministration())) {
                ToastUtil.showToast(drug.getPhamAliasName() + " 用法不能为空");
                return;
            }
            // Each drug sends only its id, count and four dosing fields; name, spec and vendor are
            // not sent.
            Map<String, Object> detail = new HashMap<>();
            detail.put("phamId", drug.getId());
            detail.put("amount", drug.getNum());
            detail.put("dosage", drug.getDosage());
            detail.put("dosageUnits", drug.getDosageUnits());
            detail.put("frequency", drug.getFrequency());
            detail.put("administration", drug.getAdministration());
            details.add(detail);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("templateName", name);
        params.put("perscriptionTypeId", PRESCRIPTION_TYPE_WESTERN);
        params.put("hisPrescriptionTemplateDetailDtos", details);
        // Edit mode adds the template id and uses the change call; without a template the add call
        // runs.
        if (mTemplate != null) {
            params.put("id", mTemplate.getId());
            mPresenter.bm_changePrescriptionTemplate(params);
        } else {
            mPresenter.bm_addPrescriptionTemplate(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data all leave the list unchanged.
        if (requestCode != REQUEST_ADD_DRUG || resultCode != RESULT_OK || data == null) return;
        BMDrugBean.RowsBean drug = (BMDrugBean.RowsBean) data.getSerializableExtra("rowsBean");
        if (drug == null) return;
        // Adding a drug already in the template raises its count instead of adding a row.
        for (int i = 0; i < mData.size(); i++) {
            // Drugs are matched by id only. At a count of 50 the count stays the same and no row
            // is added.
            if (mData.get(i).getId() == drug.getId()) {
                if (mData.get(i).getNum() < 50) {
                    mData.get(i).setNum(mData.get(i).getNum() + 1);
                    mAdapter.notifyItemChanged(i);
                }
                return;
            }
        }
        // The drug's own dosage unit is used when it is one of the dictionary's units.
        if (!TextUtils.isEmpty(drug.getDosageUnit())) {
            // Matches against the unit list loaded so far. If that list has not arrived, the drug
            // keeps whatever dosageUnits it already had.
            for (BMSystemTypeBean.RowsBean unit : mDosageUnitsList) {
                if (drug.getDosageUnit().equals(unit.getDictLabel())) {
                    drug.setDosageUnits(drug.getDosageUnit());
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(drug.getPhamAliasName())) {
            drug.setPhamAliasName(drug.getPhamName());
        }
        // A new row always starts at a count of 1, whatever value the picker returned.
        drug.setNum(1);
        drug.setPhamConsistentFlag(true);
        mData.add(drug);
        // The row is added at the end, so its index is size - 1.
        mAdapter.notifyItemInserted(mData.size() - 1);
        updateDrugTitle();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable e) {
        // The loading dialog is closed before the error is reported, so it does not stay up over
        // the error.
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    public void bm_getFrequencyList(BMSystemTypeBean bean) {
        // A response without rows keeps the previous list rather than clearing it.
        if (bean.getRows() != null) mFrequency = bean.getRows();
    }

    @Override
    public void bm_getAdministrationRouteList(BMSystemTypeBean bean) {
        if (bean.getRows() != null) mAdministrationRouteList = bean.getRows();
    }

    @Override
    public void bm_getDosageUnitsList(BMSystemTypeBean bean) {
        if (bean.getRows() != null) mDosageUnitsList = bean.getRows();
    }

    @Override
    public void bm_addPrescriptionTemplateSuccess() {
        // The message depends only on whether a template was passed in.
        ToastUtil.showToast(mTemplate != null ? "修改处方模板成功" : "保存处方模板成功");
        // RESULT_OK tells a caller that used startActivityForResult that the template was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed before the presenter is detached.
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
