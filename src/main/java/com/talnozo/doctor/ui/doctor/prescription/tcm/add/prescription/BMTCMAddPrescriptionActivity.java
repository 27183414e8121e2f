/*
 * Screen for creating or editing a herbal prescription template. Intent extras choose the mode: a
 * templateId other than -1 loads the saved template, shows the delete action and sends the save as
 * an update. Herbs and dosage instructions are edited in two child screens whose results come back
 * through onActivityResult into mData and the order fields. buildBody checks the name and the herb
 * list, gathers the usage fields and the selected processing type into a map, and passes it to the
 * presenter. The presenter calls back to show the loaded detail, or to finish after a save or
 * delete.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateUsageDosage;
import com.talnozo.doctor.bean.template.ChineseTemplateDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TemplateTabAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.remind.BMTCMAddRemindActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Describe: 中医服药处方界面
 */

public class BMTCMAddPrescriptionActivity extends BaseActivity implements BMTCMAddPrescriptionContract.View {

    @BindView(R.id.et_mete_total)
    EditText mEtMeteTotal;
    @BindView(R.id.et_multiple_times)
    EditText mEtMultipleTime;
    @BindView(R.id.et_time_count)
    EditText mEtTimeCount;
    @BindView(R.id.et_template_name)
    EditText mEtTemplateName;
    @BindView(R.id.btn_affirm_save)
    Button mBtnAffirmSave;
    @BindView(R.id.ll_flow_root)
    LinearLayout mLlFlowRoot;
    @BindView(R.id.mFlowLayout)
    WordWrapView mWrapView;
    @BindView(R.id.tvRightEnd)
    TextView mTvRight;
    @BindView(R.id.textTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_drug_contraindications)
    TextView mTvDrug;
    @BindView(R.id.tv_add_medicine)
    TextView mTvAddMedicine;
    @BindView(R.id.rlv_tab_menu)
    RecyclerView mRvTabMenu;

    private BMTCMAddPrescriptionComponent mComponent;

    @Inject
    BMTCMAddPrescriptionPresenter mPresenter;

    @Inject
    BMUserStorage mUserStorage;

    /**
     * The herb rows shown in the flow view and sent on save; the herb screen's result replaces it.
     */
    private List<HisTcmPrescriptionTemplateDetails> mData = new ArrayList<>();
    /**
     * Non-null only after a template detail has loaded; its presence makes buildBody send an
     * update with the template id.
     */
    private ChineseTemplateDetailBean detailBean;
    private String orderNote;
    /**
     * The three dosage-instruction strings are filled from the loaded template or the reminder
     * screen, and are sent back both to that screen and on save.
     */
    private String orderTime;
    private String orderAdded;

    /**
     * 模板组方标签
     */
    private int processingMethods;
    /**
     * 处方模板 id
     */
    private int templateId;
    /**
     * 处方模板 Tab
     */
    private List<ProcessingMode> typeTabData = new ArrayList<>();
    /**
     * Created once; its tap listener stores the tapped tab's type as the processing method that is
     * sent on save.
     */
    private TemplateTabAdapter tabAdapter;

    /**
     * Must run before bm_initUiAndListener, because that method uses the injected presenter at
     * once.
     */
    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMTCMAddPrescriptionComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_add_prescription;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // A missing templateType leaves 0, which means no type was chosen, so the first tab
        // becomes the default further down.
        processingMethods = getIntent().getIntExtra("templateType", 0);
        templateId = getIntent().getIntExtra("templateId", -1);
        typeTabData = (List<ProcessingMode>) getIntent().getSerializableExtra("templateTabType");

        mTvTitle.setText("处方模板");

        mBtnAffirmSave.setOnClickListener(view -> buildBody());
        // The right-side delete action is shown only when an existing template is being edited.
        mTvRight.setVisibility(templateId == -1 ? View.GONE : View.VISIBLE);

        mTvRight.setOnClickListener(view -> BMDialogUtils.showDialog(getViewContext(), "提示", "确认删除该处方模板？", false, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.bm_deleteTemplateById(templateId);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));

        findViewById(R.id.imgBack).setOnClickListener((view -> finish()));

        mTvAddMedicine.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The current herb list is passed to the herb screen, whose result comes back under
            // request code 1001.
            bundle.putSerializable("herbsList", (Serializable) mData);
            bundle.putBoolean("isNeedCheckExcess",false);
            Intent intent = new Intent(getViewContext(), BMTCMAddHerbsActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);

        });

        // Sends the current instructions to the reminder screen; the edited values return under
        // request code 1000.
        mTvDrug.setOnClickListener(view -> {
            Intent intent = new Intent(BMTCMAddPrescriptionActivity.this, BMTCMAddRemindActivity.class);
            intent.putExtra("orderNote", orderNote);
            intent.putExtra("orderTime", orderTime);
            intent.putExtra("orderAdded", orderAdded);
            startActivityForResult(intent, 1000);
        });

        if (templateId != -1) {
            mPresenter.bm_getPrescriptionTemplateDetailInfo(templateId);
        }

        mEtMeteTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is read only when it is non-empty, so clearing it here fires this
                // watcher again harmlessly. For example, 93 is cleared while 92 is kept.
                if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(editable.toString()) > 92) {
                    mEtMeteTotal.setText("");
                    // Focus is requested 200 ms later on the UI thread rather than right away.
                    mEtMeteTotal.postDelayed(() -> mEtMeteTotal.requestFocus(), 200);
                    ToastUtil.showToast("根据处方管理规定，不可开具超过3个月的处方。您最多可开92剂");
                }
            }
        });

        mEtMultipleTime.setOnClickListener(view -> {
            // Builds the picker choices "1" to "9", the number of servings one dose is split into.
            ArrayList timeList= new ArrayList();
            for (int i=1;i<10;i++){
                timeList.add(String.valueOf(i));
            }

            OptionsPickerView pv_options = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = (String) timeList.get(options1);
                mEtMultipleTime.setText(tx);
            }).setTitleText("一剂分几次服用")
                    .setDividerColor(Color.BLACK)
                    .setContentTextSize(16)
                    .build();
            pv_options.setPicker(timeList);
            pv_options.show();
        });

        // 处方模版类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTabMenu.setLayoutManager(linearLayoutManager);
        if (tabAdapter == null){
            tabAdapter = new TemplateTabAdapter();
            tabAdapter.setOnTabItemClickListener(data -> processingMethods = data.getType());
        }
        mRvTabMenu.setAdapter(tabAdapter);
        LogUtils.d("处方类型：" + processingMethods);
        // 默认
        if (typeTabData != null && typeTabData.size() > 0){
            // The first entry of the passed tab list is dropped before the remaining tabs are
            // shown.
            this.typeTabData.remove(0);
            int tabIndex = 0;
            // Marks the tab whose type equals processingMethods and remembers its position, so the
            // strip can scroll to it.
            for (int i = 0; i < this.typeTabData.size(); i++) {
                if (processingMethods == this.typeTabData.get(i).getType()){
                    this.typeTabData.get(i).setSelect(true);
                    tabIndex = i;
                }else this.typeTabData.get(i).setSelect(false);
            }
            // With no type from the intent, the first remaining tab is selected and becomes the
            // processing method.
            if (this.typeTabData.size() > 0 && processingMethods == 0){
                processingMethods = this.typeTabData.get(0).getType();
                this.typeTabData.get(0).setSelect(true);
            }
            tabAdapter.setData(this.typeTabData);
            linearLayoutManager.smoothScrollToPosition(mRvTabMenu, null, tabIndex);
        }

    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable throwable) {
        // Errors are passed to the base activity's shared error handling.
        bm_loadError(throwable);
    }

    @Override
    public void bm_onAddNewPrescriptionSuccess() {
        ToastUtil.showToast("保存成功");
        finish();
    }

    /**
     * Fills the form from a loaded template, copying its herbs into mData and its three
     * instruction strings into the fields later sent on save.
     */
    @Override
    public void bm_onTemplateDetailInfoSuccess(ChineseTemplateDetailBean bean) {
        this.detailBean = bean;
        mEtTemplateName.setText(bean.getTemplateName());
        mData.clear();
        mData.addAll(bean.getHisTcmPrescriptionTemplateDetails());
        setRpData();
        mTvAddMedicine.setText("编辑药材");
        mTvDrug.setText(bean.getOrders());
        orderNote = bean.getOrderNote();
        orderTime = bean.getOrderTime();
        orderAdded = bean.getOrderAdded();

    }

    @Override
    public void bm_onDeleteSuccess() {
        ToastUtil.showToast("删除成功");
        finish();
    }

    /**
     * Rebuilds the herb summary, one TextView per row. For two rows it shows "A 10g、" followed by
     * "B 5g", so only rows before the last get the separator.
     */
    public void setRpData() {

        mWrapView.removeAllViews();

        for (int i = 0; i < mData.size(); i++) {
            String rp = mData.get(i).getPhamName() + " " + mData.get(i).getAmount() + mData.get(i).getUnits();
            TextView textView = new TextView(this);
            if (i < mData.size() - 1) {
                textView.setText(String.format("%s、", rp));
            } else {
                textView.setText(rp);
            }
            // Rows whose enable flag is 0 get a different color from the rest.
            if (mData.get(i).getPhamEnableFlag() == 0){
                textView.setTextColor(ContextCompat.getColor(this, R.color.read_dot_bg));
            }else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            mWrapView.addView(textView);
        }

        // The summary block is hidden when there are no herbs.
        mLlFlowRoot.setVisibility(mWrapView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            mData.clear();
            // The list returned by the herb screen becomes the new mData, so later edits and the
            // save use it.
            mData = (List<HisTcmPrescriptionTemplateDetails>) data.getSerializableExtra("herbsList");
            setRpData();
            mTvAddMedicine.setText("编辑药材");
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            orderNote = data.getStringExtra("taboo");
            orderTime = data.getStringExtra("time");
            orderAdded = data.getStringExtra("replenish");
            // The three instructions are shown joined by semicolons, in the same order they are
            // saved.
            mTvDrug.setText(String.format("%s;%s;%s", orderNote, orderTime, orderAdded));
        }
    }

    /**
     * Validates the form, then assembles the template body the presenter expects and submits it. A
     * failed check shows a toast and stops without a request.
     */
    public void buildBody() {

        // A name made only of spaces is treated as empty.
        if (TextUtils.isEmpty(mEtTemplateName.getText().toString().trim())) {
            mEtTemplateName.postDelayed(() -> mEtTemplateName.requestFocus(), 200);
            ToastUtil.showToast("请输入模板名称");
            return;
        }
        if (mData.size() == 0) {
            ToastUtil.showToast("请添加药材");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The herbal rows go under their own key, and the other detail list is sent empty.
        map.put("hisPrescriptionTemplateDetailDtos", new ArrayList<>());
        map.put("hisTcmPrescriptionTemplateDetails", mData);

        HisTcmPrescriptionTemplateUsageDosage hisTcmUsageDOs = new HisTcmPrescriptionTemplateUsageDosage();
        try {
            String total = mEtMeteTotal.getText().toString();
            // Blank total is left unset; a total that cannot be parsed stops the save.
            if (total != null && !(total.equals(""))) {
                hisTcmUsageDOs.setAmount(Integer.parseInt(total));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // Frequency is sent as free text, while the per-dose count below is parsed as an integer
        // from the picker's 1–9 values.
        if (!TextUtils.isEmpty(mEtTimeCount.getText().toString())) {
            hisTcmUsageDOs.setFrequency(mEtTimeCount.getText().toString());
        }

        if (!TextUtils.isEmpty(mEtMultipleTime.getText().toString())){
            hisTcmUsageDOs.setUnitsUsageAmount(Integer.parseInt(mEtMultipleTime.getText().toString()));
        }

        if (!TextUtils.isEmpty(mEtMultipleTime.getText().toString())) {
            hisTcmUsageDOs.setUnitsUsageAmount(Integer.parseInt(mEtMultipleTime.getText().toString()));
        }

        map.put("hisTcmPrescriptionTemplateUsageDosage", hisTcmUsageDOs);
        // Author name and doctor id come from the logged-in doctor kept in user storage.
        map.put("createBy", mUserStorage.getDoctorInfo().getName());
        map.put("doctorId", mUserStorage.getDoctorInfo().getId());
        // An empty id goes with a new template, and the loaded template's id goes with an update.
        map.put("id", detailBean != null ? detailBean.getId() : "");
        map.put("orderNote", orderNote);
        map.put("orderTime", orderTime);
        map.put("orderAdded", orderAdded);
        map.put("params", null);
        map.put("perscriptionTypeId", "2");
        map.put("processMethod", String.valueOf(processingMethods));
        map.put("templateName", mEtTemplateName.getText().toString());

        // True asks the presenter to create a template and false asks it to update the loaded one;
        // a successful save finishes the screen.
        mPresenter.bm_addNewPrescription(detailBean == null, map);

    }
}
