/*
 * Builds and submits a traditional Chinese medicine prescription. It fills patient fields from the
 * extras of the entry source, gets the herb list, pharmacy and process method back from child
 * screens, and shows the usage fields that the method type calls for. It also keeps a fee
 * breakdown up to date. Shared state ties the flow together: mData, pharmacyInfoBean,
 * processMethods, USE_VIEW_TYPE and the price fields are written by presenter callbacks and
 * activity results and read by updateDetailPrice and buildBody. updatePharmacyShowInfo must run
 * with a known method before totals or submission mean anything, because it sets USE_VIEW_TYPE.
 * After a successful submit, the doctor's authentication state decides whether verification or
 * signing opens next.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.talnozo.doctor.R;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMAddTcmPrescribeResult;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.bean.MultipleBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.VendorProcessPriceBean;
import com.talnozo.doctor.bean.im.BMSummaryCardBean;
import com.talnozo.doctor.bean.im.BMSummaryCardEntity;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateUsageDosage;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeSelectDialecticalEvent;
import com.talnozo.doctor.eventbus.BMCmfSettingResultEvent;
import com.talnozo.doctor.eventbus.BMSendErmEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.BMSearchDialecticalActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees.BMCourseManagementFeeSettingActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy.BMPharmacySelectionActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.remind.BMTCMAddRemindActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;
import com.talnozo.doctor.util.CashierInputFilter;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.listener.OnOptionsSelectListener;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter replies come back through the bm_ callbacks of the contract view, and most of them end
 * by calling updateDetailPrice so the fee panel matches the latest state.
 */
public class BMTCMPrescribeActivity extends BaseActivity implements BMTCMPrescribeContract.View {


    /**
     * Entry sources read from PRESCRIPTION_TYPE_KEY. Each one picks which intent extras are read
     * and which patient rows stay visible; for example, 5 hides name, sex and age and submits them
     * as empty strings.
     */
    public static final int TYPE_PRESCRIPTION_BY_PHONE = 1;
    public static final int TYPE_PRESCRIPTION_BY_Fail = 2;
    public static final int TYPE_PRESCRIPTION_BY_IM = 3;
    public static final int TYPE_PRESCRIPTION_BY_HISTORY = 4;
    public static final int TYPE_PRESCRIPTION_BY_WECHAT = 5;
    public static final int TYPE_PRESCRIPTION_BY_QUICK_IM = 6;     //快速接诊入口进入
    public static final String PRESCRIPTION_TYPE_KEY = "prescription_type_key";

    /**
     * Injected by bm_initInjector through the Dagger component, and attached to this view as the
     * first step of bm_initUiAndListener.
     */
    @Inject
    BMTCMPrescribePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.et_disease)
    EditText mEtPatientDisease;
    @BindView(R.id.tv_syndrome)
    TextView mTvPatientSyndrome;
    @BindView(R.id.mFlowLayout)
    WordWrapView mWrapView;
    @BindView(R.id.btn_affirm_submit)
    Button mBtnAffirmSubmit;
    @BindView(R.id.tv_open_detail)
    TextView mTvOpenDetail;
    @BindView(R.id.ll_total_price_root)
    LinearLayout mLlTotalPriceRoot;
    @BindView(R.id.tv_close_detail)
    TextView mTvCloseDetail;
    @BindView(R.id.et_prescription_protection)
    TextView mEtPrescriptionProtection;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rg_use_root)
    RadioGroup mRgUseRoot;
    @BindView(R.id.ll_show_detail_setting)
    LinearLayout mLlShowDetailSetting;
    @BindView(R.id.rg_frying_root)
    RadioGroup mRgFryingRoot;
    @BindView(R.id.tv_processing_mode)
    TextView mTvProcessingMode;
    @BindView(R.id.et_multiple_times)
    EditText mEtMultipleTime;
    @BindView(R.id.et_patient_name)
    EditText mEtPatientName;
    @BindView(R.id.et_patient_sex)
    TextView mTvPatientSex;
    @BindView(R.id.et_patient_age)
    EditText mEtPatientAge;
    @BindView(R.id.et_patient_chief)
    EditText mEtPatientChief;
    @BindView(R.id.ll_patient_chief_complaint_root)
    LinearLayout mLlPatientChiefComplaintRoot;
    @BindView(R.id.ll_patient_name_root)
    LinearLayout mLlPatientNameRoot;
    @BindView(R.id.ll_patient_sex_root)
    LinearLayout mLlPatientSexRoot;
    @BindView(R.id.ll_patient_age_root)
    LinearLayout mLlPatientAgeRoot;
    @BindView(R.id.tv_free_ship_tip)
    TextView mTvFreeShipTip;
    @BindView(R.id.rl_pharmacy)
    RelativeLayout mRlPharmacyRoot;
    @BindView(R.id.tv_pharmacy_name)
    TextView mTvPharmacyName;
    @BindView(R.id.tv_production_cost)
    TextView mTvProductionCost;
    @BindView(R.id.ll_production_cost_root)
    LinearLayout mLlProductionCostRoot;
    @BindView(R.id.tv_medical_expenses)
    TextView mTvMedicalExpenses;
    @BindView(R.id.tv_ship_price)
    TextView mTvShipPrice;
    @BindView(R.id.tv_diagnose_gold)
    TextView mTvDiagnoseGold;
    @BindView(R.id.et_diagnose_gold)
    EditText mEtDiagnoseGold;
    @BindView(R.id.tv_manage_gold)
    TextView mTvManageGold;
    @BindView(R.id.tv_manage_gold_state)
    TextView mTvManageGoldState;
    @BindView(R.id.img_pharmacy_logo)
    ImageView mImgPharmacyLogo;
    @BindView(R.id.ll_item_type1)
    LinearLayout mLlItemType1;
    @BindView(R.id.ll_item_type2)
    LinearLayout mLlItemType2;
    @BindView(R.id.ll_item_type3)
    LinearLayout mLlItemType3;
    @BindView(R.id.ll_item_type4)
    LinearLayout mLlItemType4;
    @BindView(R.id.et_days2)
    EditText mEtDays2;
    @BindView(R.id.et_frequency2)
    EditText mEtFrequency2;
    @BindView(R.id.et_consumption2)
    EditText mEtConsumption2;
    @BindView(R.id.et_days3)
    EditText mEtDays3;
    @BindView(R.id.et_frequency3)
    EditText mEtFrequency3;
    @BindView(R.id.et_consumption3)
    EditText mEtConsumption3;
    @BindView(R.id.rb_take_orally)
    RadioButton mRbTakeOrally;
    @BindView(R.id.rb_external)
    RadioButton mRbExternal;
    @BindView(R.id.et_frequency4)
    EditText mEtFrequency4;
    @BindView(R.id.et_consumption4)
    EditText mEtConsumption4;
    @BindView(R.id.tv_add_medicine)
    TextView mTvAddMedicine;
    @BindView(R.id.et_mete_total)
    EditText mEtMeteTotal;
    @BindView(R.id.et_time_count)
    EditText mEtTimeCount;
    @BindView(R.id.rb_substitute_frying)
    RadioButton mRbSubstituteFrying;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_type_one_use)
    TextView mTvTypeOneUse;
    @BindView(R.id.tv_type_three_use)
    TextView mTvTypeThreeUse;
    @BindView(R.id.ll_value4)
    LinearLayout mLlFryingRoot;
    @BindView(R.id.tv_agent_frying_fee)
    TextView mTvAgentFryingFee;
    @BindView(R.id.ll_agent_frying_fee_root)
    LinearLayout mLLAgentFryingFeeRoot;
    @BindView(R.id.et_see_detail)
    TextView mTvSeeDetail;
    @BindView(R.id.scroll_root)
    NestedScrollView mScrollRoot;
    @BindView(R.id.tv_drug_contraindications)
    TextView mTvDrug;
    @BindView(R.id.tv_tip_data)
    TextView mTvTipData;
    /**
     * Consultation record passed as the "consultaion" extra by the failure, IM, quick IM and
     * history entries. It stays null for phone and WeChat entries, and then consultationId and
     * doctorId are sent as empty strings.
     */
    private BMImageDiagnoseBean.RowsBean mConsultaionInfoBean;
    /**
     * Usage layout chosen by updatePharmacyShowInfo from the process method type: 1 is priced per
     * dose, 2, 3 and 4 pick the other usage rows, and -1 means no method is known yet. It drives
     * pricing, validation in buildBody and field filling in bm_onTCMDetailSuccess.
     */
    private int USE_VIEW_TYPE = -1;
    /**
     * Entrance value from the "entrance" extra, with a default of 1, 2 or 4 by source. It is sent
     * in the request. After submission, 1 returns the prescription id to the caller on request 300
     * and posts the summary card event, and 2 sends patientId unchanged.
     */
    private Integer openType;
    private BMLoadingDialog mLoadingDialog;
    private Integer prescriptionType;
    private BMCheckRecord.CheckRecordDTO checkRecordDTO;
    /**
     * Taken from an existing prescription when one is loaded, then replaced by the id returned on
     * submit. It is sent as perscriptionId and handed to the verification, signing and success
     * screens.
     */
    private Integer mPrescriptionId;
    private BMPrescriptionDetailBean tcmPrescriptionDetailBean;
    private String phoneNumber;
    private Integer anonymousUserId;
    /**
     * Sent unchanged as perscriptionTypeId in every submission.
     */
    private int mPhamCategoryId = 2;
    /**
     * The three reminder texts come from the reminder screen, the herb screen or a loaded
     * prescription. They are shown in mTvDrug joined with ";" and sent under the same three keys.
     */
    private String orderNote;
    private String orderTime;
    private String orderAdded;

    /**
     * Herb lines. The whole list is replaced by the herb screen result or rebuilt from a loaded
     * prescription. Its size gates detail expansion and submission, and the sum of each line's
     * amount multiplies the production cost.
     */
    private List<HisTcmPrescriptionTemplateDetails> mData = new ArrayList<>();
    private Integer patientId;
    private BMPhonePatientInfoEditBean patientInfoBean;
    private double singleDosePrice = 0.0d;          //单剂药费
    private double totalDrugCost = 0.0d;          //总剂药费
    private double diagnoseGold = 0.0d;        //诊金
    private double manageGold = 0.0d;        //管理费
    private double productionCost = 0.0d;        //生产成本
    private double totalPrice = 0.0d;        //总费用
    private double shippingPrice = 0.0d;        //运费
    private double agentFryingFee = 0.0d;        //代煎费
    /**
     * Defaults to true from the intent. Only when it is false does bm_onTCMDetailSuccess copy
     * herbs, pharmacy, usage and diagnosis fee from the loaded prescription; otherwise only
     * disease and syndrome are filled.
     */
    private boolean isNew = false;                  //是否最新数据

    private PharmacyInfoBean pharmacyInfoBean;  //选中的药房数据
    private PharmacyInfoBean.ProcessMethods processMethods; //加工方式

    /**
     * Parent of the current method, found in processingModeFilterList by parent id. Its child list
     * supplies the oral or external variant when the use radio changes.
     */
    private ProcessingMode processingModeFather;        //药房下的加工方法
    /**
     * Only modes of type 1, 2 or 5 from the presenter's list are kept here; this is the list
     * searched when resolving processingModeFather.
     */
    private List<ProcessingMode> processingModeFilterList = new ArrayList<>();
    /**
     * Refreshed on every resume and by the fee setting event. While it is false, updateDetailPrice
     * forces manageGold to 0.
     */
    private boolean isOpenManagementFees = false;

    /**
     * Options for the times-per-dose picker: 1 to 9 by default, or the frequencies of the dose
     * count picked in the multiples picker.
     */
    List<String> tempList = new ArrayList<>();

    /**
     * The bundle must carry PRESCRIPTION_TYPE_KEY plus the extras that source reads. It is started
     * with startActivity, so no result goes back to the caller from this entry.
     */
    public static void forward(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BMTCMPrescribeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads the source, fills patient fields, wires every listener and finally asks the presenter
     * for process methods and check info. Those replies arrive later through
     * bm_onProcessMethodSuccess and bm_onCheckInfoSuccess.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // A missing extra yields -1, which falls to the default branch: an error is shown and the
        // screen finishes.
        prescriptionType = getIntent().getIntExtra(PRESCRIPTION_TYPE_KEY, -1);

        //问诊来源展示患者主诉
        if (prescriptionType == TYPE_PRESCRIPTION_BY_PHONE || prescriptionType == TYPE_PRESCRIPTION_BY_WECHAT) {
            // The chief complaint row shows only for phone and WeChat. buildBody requires it and
            // sends chiefComplaintInfo only while the row is shown.
            mLlPatientChiefComplaintRoot.setVisibility(View.VISIBLE);
            mEtPatientChief.setText("");
        }

        switch (prescriptionType) {
            case TYPE_PRESCRIPTION_BY_Fail:
                mConsultaionInfoBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("consultaion");
                openType = getIntent().getIntExtra("entrance", 1);
                if (mConsultaionInfoBean != null) {
                    mEtPatientName.setText(mConsultaionInfoBean.getPatientName());
                    mTvPatientSex.setText(mConsultaionInfoBean.getSexName());
                    mEtPatientAge.setText(String.valueOf(mConsultaionInfoBean.getPatientAge()));
                }
                mEtPatientDisease.requestFocus();
                // An existing prescription is loaded only when the consultation carries a
                // prescription id; the reply fills the form through bm_onTCMDetailSuccess.
                if (mConsultaionInfoBean != null && mConsultaionInfoBean.getPrescriptionId() != null) {
                    patientId = mConsultaionInfoBean.getPatientId();
                    mPrescriptionId = mConsultaionInfoBean.getPrescriptionId();
                    mPresenter.bm_getTCMPrescriptionById(mConsultaionInfoBean.getPrescriptionId());
                }
                break;
            case TYPE_PRESCRIPTION_BY_IM:
            case TYPE_PRESCRIPTION_BY_QUICK_IM: //快速开方
                mConsultaionInfoBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("consultaion");
                // Unlike the failure path, the IM paths take patientId whenever a consultation
                // exists, even without a prescription id.
                isNew = getIntent().getBooleanExtra("isNew", true);
                openType = getIntent().getIntExtra("entrance", 1);

                if (mConsultaionInfoBean != null) {
                    mEtPatientName.setText(mConsultaionInfoBean.getPatientName());
                    mTvPatientSex.setText(mConsultaionInfoBean.getSexName());
                    mEtPatientAge.setText(String.valueOf(mConsultaionInfoBean.getPatientAge()));
                }
                mEtPatientDisease.requestFocus();
                if (mConsultaionInfoBean != null) {
                    patientId = mConsultaionInfoBean.getPatientId();
                    if (mConsultaionInfoBean.getPrescriptionId() != null) {
                        mPrescriptionId = mConsultaionInfoBean.getPrescriptionId();
                        mPresenter.bm_getTCMPrescriptionById(mConsultaionInfoBean.getPrescriptionId());
                    }
                }

                break;
            case TYPE_PRESCRIPTION_BY_PHONE:
                isNew = getIntent().getBooleanExtra("isNew", true);
                phoneNumber = getIntent().getStringExtra("phoneNumber");
                openType = getIntent().getIntExtra("entrance", 2);
                patientInfoBean = (BMPhonePatientInfoEditBean) getIntent().getSerializableExtra("patientInfo");
                // -1 marks no anonymous user. buildBody then sends mechanismId from the check
                // record instead of anonymousUserId.
                anonymousUserId = getIntent().getIntExtra("anonymousUserId", -1);
                mEtPatientName.requestFocus();
                if (patientInfoBean != null) {
                    patientId = patientInfoBean.getPatientId();
                    mEtPatientName.setText(patientInfoBean.getPatientName());
                    mEtPatientAge.setText(String.valueOf(patientInfoBean.getPatientAge()));
                    // A sex code of 1 shows the male text; any other value shows the female text.
                    mTvPatientSex.setText(patientInfoBean.getPatientSex() == 1 ? "男" : "女");

                    // Patient data that arrived with the intent is locked, and focus moves to the
                    // chief complaint after 200 ms.
                    mEtPatientName.setEnabled(false);
                    mEtPatientAge.setEnabled(false);
                    mTvPatientSex.setEnabled(false);

                    mEtPatientChief.postDelayed(() -> mEtPatientChief.requestFocus(), 200);
                }
                break;
            case TYPE_PRESCRIPTION_BY_WECHAT:
                openType = getIntent().getIntExtra("entrance", 4);

                // The WeChat entry has no patient identity on this screen, so name, sex, age and
                // the detail setting rows are hidden; buildBody skips their checks.
                mLlPatientNameRoot.setVisibility(View.GONE);
                mLlPatientSexRoot.setVisibility(View.GONE);
                mLlPatientAgeRoot.setVisibility(View.GONE);
                mLlShowDetailSetting.setVisibility(View.GONE);

                mEtPatientChief.postDelayed(() -> mEtPatientChief.requestFocus(), 200);
                break;
            case TYPE_PRESCRIPTION_BY_HISTORY:
                // Needs both the "consultaion" and "tcmPrescriptionDetail" extras, since both are
                // read without null checks.
                mConsultaionInfoBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("consultaion");
                isNew = getIntent().getBooleanExtra("isNew", true);
                openType = getIntent().getIntExtra("entrance", 1);
                tcmPrescriptionDetailBean = (BMPrescriptionDetailBean) getIntent().getSerializableExtra("tcmPrescriptionDetail");
                mEtPatientName.setText(mConsultaionInfoBean.getPatientName());
                mTvPatientSex.setText(mConsultaionInfoBean.getSexName());
                mEtPatientAge.setText(String.valueOf(mConsultaionInfoBean.getPatientAge()));
                mEtPatientDisease.requestFocus();

                //清除ID
                for (int i = 0; i < tcmPrescriptionDetailBean.getHisTcmPrescriptionDetails().size(); i++) {
                    tcmPrescriptionDetailBean.getHisTcmPrescriptionDetails().get(i).setId(null);
                }

                patientId = tcmPrescriptionDetailBean.getPatientId();
                // The detail callback runs directly, not through the presenter. Because
                // tcmPrescriptionDetailBean is now set, that callback does not copy its
                // prescription id into mPrescriptionId.
                bm_onTCMDetailSuccess(tcmPrescriptionDetailBean);

                break;
            default:
                bm_loadError(new BMCommonApi.BMAPIException(555, "处方类型异常"));
                finish();
                break;
        }

        mBtnAffirmSubmit.setOnClickListener((v -> buildBody()));
        findViewById(R.id.imgBack).setOnClickListener((v -> finish()));

        //添加药品
        findViewById(R.id.rl_btn_add_medicine).setOnClickListener((v -> {
            // The pharmacy list decides the next screen in bm_getPharmacySuccess; the choice comes
            // back as request 1002.
            mPresenter.bm_getPharmacyList();
        }));

        //配伍禁忌
        mTvDrug.setOnClickListener(v -> {
            // Current texts are passed in so the reminder screen can prefill them; its result
            // returns on request 1000.
            Intent intent = new Intent(getViewContext(), BMTCMAddRemindActivity.class);
            intent.putExtra("orderNote", orderNote);
            intent.putExtra("orderTime", orderTime);
            intent.putExtra("orderAdded", orderAdded);
            startActivityForResult(intent, 1000);
        });

        mTvPatientSyndrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the last selection event, so the search screen reopens with the
                // earlier choice. It is null before the first selection.
                BMChangeSelectDialecticalEvent tag = (BMChangeSelectDialecticalEvent) mTvPatientSyndrome.getTag();
                BMSearchDialecticalActivity.forward(getViewContext(), tag);
            }
        });

        //剂数
        mEtMeteTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dose count guard. "93" or "0" clears the field, refocuses it and shows a toast;
                // "7" reprices. Clearing re-enters this watcher with empty text, which does
                // nothing.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 92) {
                        mEtMeteTotal.setText("");
                        //获取焦点
                        mEtMeteTotal.postDelayed(() -> mEtMeteTotal.requestFocus(), 200);

                        ToastUtil.showToast("根据处方管理规定，不可开具超过3个月的处方。您最多可开92剂");
                    } else if (Integer.parseInt(s.toString()) == 0) {
                        mEtMeteTotal.setText("");
                        //获取焦点
                        mEtMeteTotal.postDelayed(() -> mEtMeteTotal.requestFocus(), 200);
                        ToastUtil.showToast("药品剂数不能为0");
                    } else {
                        updateDetailPrice(false);
                    }
                }
            }
        });

        //一剂分几次服用
        mEtMultipleTime.setOnClickListener((v -> {
            // For method type 6 or 7 at a vendor whose name matches the fixed text, the options
            // come from tempList as filled by the multiples picker. A dose count must be chosen
            // first.
            if (null != processMethods && null != pharmacyInfoBean && (processMethods.getType() == 6 || processMethods.getType() == 7) && pharmacyInfoBean.getTcmPharmacyVendor().getVendorName().contains("新绿色")) {
                if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim())) {
                    ToastUtil.showToast("未选择剂数，该处不可选择");
                    return;
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v1) -> {
                    mEtMultipleTime.setText(tempList.get(options1));
                }).setTitleText("一剂分几次服用").setDividerColor(Color.BLACK).setContentTextSize(16)
                        .build();
                pickerView.setPicker(tempList);
                pickerView.show();
            } else {
                //初始化数据源
                tempList.clear();
                // Default picker options are the numbers 1 through 9.
                for (int i = 1; i < 10; i++) {
                    tempList.add(String.valueOf(i));
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v1) -> {
                    mEtMultipleTime.setText(tempList.get(options1));
                }).setTitleText("一剂分几次服用").setDividerColor(Color.BLACK).setContentTextSize(16)
                        .build();
                pickerView.setPicker(tempList);
                pickerView.show();
            }
        }));

        //诊金
        mEtDiagnoseGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Diagnosis fee watcher. An empty field means 0. "12.5" shows as "￥12.50" and
                // stores 12.5.
                if (TextUtils.isEmpty(s.toString())) {
                    mTvDiagnoseGold.setText("￥0.00");
                    diagnoseGold = 0.0;
                } else {
                    BigDecimal diagnoseGold = new BigDecimal(s.toString().replace("￥", ""));
                    BMTCMPrescribeActivity.this.diagnoseGold = Double.parseDouble(new DecimalFormat("#0.00").format(diagnoseGold));
                    mTvDiagnoseGold.setText("￥" + new DecimalFormat("#0.00").format(diagnoseGold));
                }

                // The reprice reads the field again, so diagnoseGold is derived twice with the
                // same result.
                updateDetailPrice(false);
            }
        });
        //设置过滤
        mEtDiagnoseGold.setFilters(new InputFilter[]{new CashierInputFilter()});
        mEtDiagnoseGold.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus loss the field is rewritten from the formatted label, so "12.5" becomes
            // "12.50". This fires the watcher once more with the same value.
            if (!hasFocus) {
                if (!TextUtils.isEmpty(mEtDiagnoseGold.getText().toString().trim())) {
                    mEtDiagnoseGold.setText(mTvDiagnoseGold.getText().toString().trim().replace("￥", ""));
                }
            }
        });

        //管理费
        mTvManageGoldState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting screen gets the current drug cost and fee. Its choice comes back
                // through BMCmfSettingResultEvent.
                BMCourseManagementFeeSettingActivity.forward(getViewContext(), totalDrugCost, manageGold);
            }
        });

        //患者性别
        mTvPatientSex.setOnClickListener(v -> {
            List<String> mData = new ArrayList<>();
            mData.add("男");
            mData.add("女");
            OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v1) -> {
                mTvPatientSex.setText(mData.get(options1));
            }).setTitleText("选择性别").setDividerColor(Color.BLACK).setContentTextSize(16)
                    .build();
            pickerView.setPicker(mData);
            pickerView.show();
        });

        //展开明细
        mTvOpenDetail.setOnClickListener((v -> {
            // Only the per-dose layout or an unknown method needs a dose count and herbs before
            // the details open.
            if (USE_VIEW_TYPE == 1 || USE_VIEW_TYPE == -1) {
                if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim()) || mData.size() == 0) {
                    ToastUtil.showToast("请先添加处方用药和用法用量哦~");
                    return;
                }
            }
            // The panel opens only while hidden. The scroll is posted so it runs after the newly
            // visible panel is laid out.
            if (!mLlTotalPriceRoot.isShown()) {
                mLlTotalPriceRoot.setVisibility(View.VISIBLE);
                mTvOpenDetail.setText("查看明细");
                etLocation.requestFocus();
                mScrollRoot.post(() -> mScrollRoot.fullScroll(View.FOCUS_DOWN));
            }
        }));
        //收起明细
        mTvCloseDetail.setOnClickListener((v -> {
            mLlTotalPriceRoot.setVisibility(View.GONE);
            mTvOpenDetail.setText("展开查看明细");
        }));

        //处方保护
        mEtPrescriptionProtection.setText(mUserStorage.getDoctorInfo().getPrescriptionProtected() == 0 ? "关闭" : "开启");

        //使用方式
        mRgUseRoot.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching between oral and external use copies the matching child of the current
            // parent mode, with its type, into processMethods. The match is by its name containing
            // the oral or external text, and the loop stops at the first match. Nothing is copied
            // until updatePharmacyShowInfo has set processingModeFather.
            if (processingModeFather == null) {
                return;
            }
            if (checkedId == R.id.rb_take_orally) {//内服
                for (int i = 0; i < processingModeFather.getChildList().size(); i++) {
                    if (processingModeFather.getChildList().get(i).getName().contains("内服")) {
                        processMethods.setParentId(processingModeFather.getChildList().get(i).getParentId());
                        processMethods.setId(processingModeFather.getChildList().get(i).getId());
                        processMethods.setName(processingModeFather.getChildList().get(i).getName());
                        processMethods.setEnableFlag(processingModeFather.getChildList().get(i).getEnableFlag());
                        processMethods.setImageUrl(processingModeFather.getChildList().get(i).getImageUrl());
                        processMethods.setType(processingModeFather.getChildList().get(i).getType());
                        mTvTypeOneUse.setText("次服用");
                        mTvTypeThreeUse.setText("次服用");
                        break;
                    }
                }

            } else {//外用
                for (int i = 0; i < processingModeFather.getChildList().size(); i++) {
                    if (processingModeFather.getChildList().get(i).getName().contains("外用")) {
                        processMethods.setParentId(processingModeFather.getChildList().get(i).getParentId());
                        processMethods.setId(processingModeFather.getChildList().get(i).getId());
                        processMethods.setName(processingModeFather.getChildList().get(i).getName());
                        processMethods.setEnableFlag(processingModeFather.getChildList().get(i).getEnableFlag());
                        processMethods.setImageUrl(processingModeFather.getChildList().get(i).getImageUrl());
                        processMethods.setType(processingModeFather.getChildList().get(i).getType());
                        mTvTypeOneUse.setText("次使用");
                        mTvTypeThreeUse.setText("次使用");
                        break;
                    }
                }
            }

            // Layout, price requests and totals are re-derived from the method just copied.
            updatePharmacyShowInfo();
        });

        //购药可见明细
        mTvSeeDetail.setOnClickListener(v -> {
            // The chosen value is stored under "bm_SeeDetail" in the "bm_data" preferences, so it
            // carries over to later prescriptions. buildBody sends "0" for the no text and "1"
            // otherwise.
            List<String> mValueList = new ArrayList<>();
            mValueList.add("是");
            mValueList.add("否");

            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(getViewContext(), (i, i1, i2, view) -> {
                mTvSeeDetail.setText(mValueList.get(i));
                SharedPreferences.Editor localUserInfos = getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit();
                localUserInfos.putString("bm_SeeDetail", mValueList.get(i));
                localUserInfos.apply();
            });
            optionsPickerBuilder.setTitleText("购药可见明细").setDividerColor(Color.BLACK).setContentTextSize(16).build();
            OptionsPickerView pickerView = optionsPickerBuilder.build();
            pickerView.setPicker(mValueList);
            pickerView.show();
        });

        SharedPreferences sp = getSharedPreferences("bm_data", Context.MODE_PRIVATE);
        // Without a stored choice the label defaults to the no text.
        mTvSeeDetail.setText(sp.getString("bm_SeeDetail", "否"));   //默认否

        //代煎
        mRgFryingRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the frying choice reruns the full refresh, which shows or hides the
                // agent frying fee row and recomputes that fee.
                updatePharmacyShowInfo();
            }
        });

        // The method list must arrive before processingModeFather can be resolved; check info
        // supplies mechanismId for submission.
        mPresenter.bm_getProcessMethod();        //加工方式列表
        mPresenter.bm_checkGetInfo();
    }

    /**
     * Recomputes every fee and label from fields and state. When isChangeIgnore is true,
     * manageGold is left as set by the fee state or setting event instead of being derived from
     * drug cost.
     */
    private void updateDetailPrice(boolean isChangeIgnore) {
        if (USE_VIEW_TYPE == 1) {
            if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim())) {
                // With no dose count in the per-dose layout, the total is only the diagnosis and
                // management fees, and the method returns before shipping and frying are touched.
                // For example, 20 + 15 shows "￥35.0".
                totalPrice = diagnoseGold + manageGold;
                totalPrice = Double.parseDouble(new DecimalFormat("#0.00").format(new BigDecimal(totalPrice)));
                mTvTotalPrice.setText(String.format("￥%s", totalPrice));
                return;
            }
            if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim())) {
                totalDrugCost = singleDosePrice * 0;
            } else {
                // The drug cost is the single dose price times the dose count, e.g. 30 × 7 = 210.
                totalDrugCost = singleDosePrice * Double.parseDouble(mEtMeteTotal.getText().toString());
            }
        } else if (USE_VIEW_TYPE == -1) {
            totalDrugCost = 0.0;
        } else {
            // In the other layouts singleDosePrice already holds the price of the whole course, so
            // the dose count is not applied.
            totalDrugCost = singleDosePrice;
        }

        if (TextUtils.isEmpty(mEtDiagnoseGold.getText().toString())) {
            mTvDiagnoseGold.setText("￥0.00");
            diagnoseGold = 0.0;
        } else {
            mTvDiagnoseGold.setText(String.format("￥%s", new DecimalFormat("#0.00").format(new BigDecimal(mEtDiagnoseGold.getText().toString()))));
            diagnoseGold = Double.parseDouble(new DecimalFormat("#0.00").format(new BigDecimal(mEtDiagnoseGold.getText().toString())));
        }

        if (!isOpenManagementFees) {
            manageGold = 0.0;
        } else if (!isChangeIgnore) {
            if (totalDrugCost == 0.0) {
                manageGold = 0.0;
            } else if (totalDrugCost < 50) {
                manageGold = 15.0;
            } else {
                // Example: a drug cost of 62 gives 18.6, which is not a multiple of 5, so
                // floor(3.72) + 1 = 4 and 4 × 5 = 20.
                double tempManageGold = totalDrugCost * 0.3;
                if (tempManageGold % 5 != 0) {//无限进一
                    manageGold = (Math.floor(tempManageGold / 5) + 1) * 5;
                } else {
                    manageGold = tempManageGold;
                }
            }
        }
        mTvManageGold.setText(String.format("￥%s", new DecimalFormat("#0.00").format(new BigDecimal(manageGold))));

        shippingPrice = 0.0;
        mTvFreeShipTip.setText("");
        // Shipping applies only when the vendor has a free shipping threshold. With a threshold of
        // 99, a drug cost of 80 pays the basic postage and 120 ships free.
        if (pharmacyInfoBean != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto() != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount() != null) {
            mTvFreeShipTip.setText(String.format("药费满%s包邮", pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount()));
            if (totalDrugCost >= pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount()) {
                shippingPrice = 0.0;
            } else {
                shippingPrice = pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getBasicPostageAmount();
            }
        }

        // Zero postage shows the free shipping text instead of an amount.
        if (shippingPrice == 0) {
            mTvShipPrice.setText("包邮");
        } else {
            mTvShipPrice.setText(String.format("￥%s", new DecimalFormat("#0.00").format(shippingPrice)));
        }

        agentFryingFee = 0.0;
        // The agent frying fee applies only when substitute frying is checked and the type is 8 or
        // 9. It is the dose count times the vendor fee, e.g. 7 × 2.5 = 17.5; a missing fee yields
        // 0.
        if (mRgFryingRoot.getCheckedRadioButtonId() == R.id.rb_substitute_frying) {
            if (processMethods != null && (processMethods.getType() == 8 || processMethods.getType() == 9)) {
                if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim())) {
                    agentFryingFee = 0.0;
                } else {
                    try {
                        if (pharmacyInfoBean != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto() != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getDecoctingFee() != null) {
                            agentFryingFee = Double.parseDouble(mEtMeteTotal.getText().toString()) * pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getDecoctingFee();
                        } else {
                            agentFryingFee = 0.0;
                        }
                    } catch (NullPointerException exception) {
                        agentFryingFee = 0.0;
                    }
                }

                // Shows the fee as count × unit = total. A missing vendor fee shows 0.00 as the
                // unit.
                mTvAgentFryingFee.setText(String.format("%s剂 * ￥%s=￥%s", mEtMeteTotal.getText().toString(), new DecimalFormat("#0.00").format((pharmacyInfoBean != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto() != null && pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getDecoctingFee() != null) ? pharmacyInfoBean.getTcmPharmacyVendor().getFeesDto().getDecoctingFee() : 0.0), new DecimalFormat("#0.00").format(agentFryingFee)));
            }
        }

        if (USE_VIEW_TYPE == 1) {
            mTvMedicalExpenses.setText(String.format("%s剂 * ￥%s = ￥%s", mEtMeteTotal.getText().toString(), new DecimalFormat("#0.00").format(singleDosePrice), new DecimalFormat("#0.00").format(totalDrugCost)));
            // Per-dose total: drug cost, diagnosis fee, management fee, shipping and agent frying
            // fee.
            totalPrice = totalDrugCost + diagnoseGold + manageGold + shippingPrice + agentFryingFee;

            LogUtils.d("开方子总药费：" + totalDrugCost);
        } else {
            mTvMedicalExpenses.setText(String.format("￥%s", new DecimalFormat("#0.00").format(singleDosePrice)));
            // Other layouts add the production cost per unit times the summed herb amounts. For
            // example, amounts 10 + 15 = 25 at 0.2 add 5.
            int totalNum = 0;
            for (int i = 0; i < mData.size(); i++) {
                totalNum += mData.get(i).getAmount();
            }
            mTvProductionCost.setText(String.format("￥%s", new DecimalFormat("#0.00").format(productionCost * totalNum)));

            totalPrice = (totalDrugCost + diagnoseGold + manageGold) + (productionCost * totalNum) + shippingPrice + agentFryingFee;

            LogUtils.d("开方子总药费：" + totalDrugCost);
        }
        // Rounded to two places through DecimalFormat and parsed back, so 12.5 shows as "￥12.5",
        // not "￥12.50".
        totalPrice = Double.parseDouble(new DecimalFormat("#0.00").format(new BigDecimal(totalPrice)));
        mTvTotalPrice.setText(String.format("￥%s", totalPrice));
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_prescribe;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMTCMPrescribeComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        // Any dialog still open is dismissed first, so only one loading dialog is ever held.
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void bm_getPharmacySuccess(List<PharmacyInfoBean> list) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("herbsList", (Serializable) mData);
        if (null != patientId) {
            bundle.putInt("patientId", patientId);
        }
        // With exactly one pharmacy, the herb screen opens for it directly and is asked to check
        // excess. Otherwise the selection screen opens with the current pharmacy. Both use request
        // 1002.
        if (list.size() == 1) {
            bundle.putSerializable("pharmacyInfo", list.get(0));
            bundle.putBoolean("isNeedCheckExcess", true);
            intent.setClass(getViewContext(), BMTCMAddHerbsActivity.class);
        } else {
            bundle.putSerializable("pharmacyInfo", pharmacyInfoBean);
            intent.setClass(getViewContext(), BMPharmacySelectionActivity.class);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 300:
                    // Result of the verification screen. Entrance 1 hands the prescription id back
                    // to the caller and finishes; other entrances load the prescription to open
                    // the success screen.
                    if (openType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("prescriptionId", mPrescriptionId);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        mPresenter.bm_getPrescriptionFromId(mPrescriptionId);
                    }
                    break;
                // Builds the label from the non-empty texts, each followed by ";"; for example,
                // note "A" and time "B" give "A;B;".
                case 1000: {
                    orderNote = data.getStringExtra("taboo");
                    orderTime = data.getStringExtra("time");
                    orderAdded = data.getStringExtra("replenish");
                    String preserveData = "";
                    if (!TextUtils.isEmpty(orderNote)) {
                        preserveData = preserveData + orderNote + ";";
                    }
                    if (!TextUtils.isEmpty(orderTime)) {
                        preserveData = preserveData + orderTime + ";";
                    }
                    if (!TextUtils.isEmpty(orderAdded)) {
                        preserveData = preserveData + orderAdded + ";";
                    }

                    mTvDrug.setText(preserveData);
                    break;
                }
                case 1002:
                    // The herb screen result replaces the herb list, pharmacy, method and single
                    // dose price. Pricing runs before the herb labels are rebuilt.
                    mData.clear();
                    mData.addAll((List<HisTcmPrescriptionTemplateDetails>) data.getSerializableExtra("herbsList"));
                    LogUtils.d("药材：" + mData.toString());
                    pharmacyInfoBean = (PharmacyInfoBean) data.getSerializableExtra("pharmacyInfo");
                    processMethods = (PharmacyInfoBean.ProcessMethods) data.getSerializableExtra("ProcessMethods");
                    // The "totalPrice" extra is read as singleDosePrice, which updateDetailPrice
                    // multiplies by the dose count only in the per-dose layout.
                    singleDosePrice = data.getDoubleExtra("totalPrice", 0.0);
                    updateDetailPrice(false);
                    setRpData();

                    mTvAddMedicine.setText("编辑药材");
                    // The pharmacy row and the layout refresh need a method, so they run only when
                    // one came back.
                    if (null != processMethods) {
                        mRlPharmacyRoot.setVisibility(View.VISIBLE);
                        mTvPharmacyName.setText(pharmacyInfoBean.getTcmPharmacyVendor().getVendorName());
                        updatePharmacyShowInfo();
                    }

                    //加入药品
                    ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage bean = (ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage) data.getSerializableExtra("useBean");
                    // A usage template, when returned, also brings reminder texts and a frequency.
                    if (null != bean) {
                        orderNote = data.getStringExtra("orderNote");
                        orderTime = data.getStringExtra("orderTime");
                        orderAdded = data.getStringExtra("orderAdded");
                        String preserveData = "";
                        if (!TextUtils.isEmpty(orderNote)) {
                            preserveData = preserveData + orderNote + ";";
                        }
                        if (!TextUtils.isEmpty(orderTime)) {
                            preserveData = preserveData + orderTime + ";";
                        }
                        if (!TextUtils.isEmpty(orderAdded)) {
                            preserveData = preserveData + orderAdded + ";";
                        }
                        mTvDrug.setText(preserveData);

                        String tempFixation = TextUtils.isEmpty(bean.getFrequency()) ? "" : bean.getFrequency();
                        // Every non-digit is removed from the frequency and the remaining digits
                        // are kept together, so "1日2次" becomes "12".
                        Matcher m = Pattern.compile("[^0-9]").matcher(tempFixation);
                        mEtTimeCount.setText(m.replaceAll("").trim());
                    }


                    break;
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void updatePharmacyShowInfo() {
        if (processMethods == null) {
            return;
        }

        mTvProcessingMode.setText(processMethods.getName());
        GlideEngine.loadImage(mImgPharmacyLogo, processMethods.getImageUrl());

        //获取当前剂形的父级(煎、打粉等)
        for (int i = 0; i < processingModeFilterList.size(); i++) {
            if (processingModeFilterList.get(i).getId().equals(processMethods.getParentId())) {
                processingModeFather = processingModeFilterList.get(i);
                break;
            }
        }
        // Reset to a hidden baseline first, so rows left over from an earlier type never stay
        // visible.
        mLlItemType1.setVisibility(View.GONE);
        mLlItemType2.setVisibility(View.GONE);
        mLlItemType3.setVisibility(View.GONE);
        mLlItemType4.setVisibility(View.GONE);
        mLlFryingRoot.setVisibility(View.GONE);
        mRgUseRoot.setVisibility(View.GONE);
        mLlProductionCostRoot.setVisibility(View.GONE);
        mTvTipData.setVisibility(View.GONE);
        mLLAgentFryingFeeRoot.setVisibility(View.GONE);
        mEtMeteTotal.setFocusable(true);
        mEtMeteTotal.setFocusableInTouchMode(true);
        // Types 6 to 9 use the per-dose layout; 8 and 9 also offer frying, and 6 and 7 show a tip.
        // 4, 17, 15 and 16 share layout 4, with only 15 and 16 showing the use radio; 10 to 13 use
        // layout 2 and 14 uses layout 3.
        switch (processMethods.getType()) {
            case 6:
            case 7:
            case 8:
            case 9:
                USE_VIEW_TYPE = 1;//切换视图类型
                mRgUseRoot.setVisibility(View.VISIBLE);
                mLlItemType1.setVisibility(View.VISIBLE);

                if (processMethods.getType() == 8 || processMethods.getType() == 9) {
                    mLlFryingRoot.setVisibility(View.VISIBLE);
                    if (mRgFryingRoot.getCheckedRadioButtonId() == R.id.rb_substitute_frying) {//代煎
                        mLLAgentFryingFeeRoot.setVisibility(View.VISIBLE);
                    }
                }

                if (processMethods.getType() == 6 || processMethods.getType() == 7) {
                    // For the vendor whose name matches the fixed text, the dose and
                    // times-per-dose fields are cleared and multiples are requested.
                    // bm_getMultiplesSuccess then replaces typing with a picker.
                    mTvTipData.setVisibility(View.VISIBLE);

                    if (pharmacyInfoBean != null && processMethods != null) {
                        if (pharmacyInfoBean.getTcmPharmacyVendor().getVendorName().contains("新绿色")) {
                            mEtMeteTotal.setText("");
                            mEtMultipleTime.setText("");
                            mPresenter.bm_getMultiples();
                        }
                    }
                }

                break;
            case 4:
            case 17:
                USE_VIEW_TYPE = 4;
                mLlItemType4.setVisibility(View.VISIBLE);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                USE_VIEW_TYPE = 2;
                mLlItemType2.setVisibility(View.VISIBLE);
                break;
            case 14:
                USE_VIEW_TYPE = 3;
                mLlItemType3.setVisibility(View.VISIBLE);
                break;
            case 15:
            case 16:
                USE_VIEW_TYPE = 4;
                mRgUseRoot.setVisibility(View.VISIBLE);
                mLlItemType4.setVisibility(View.VISIBLE);
                break;
            default:
                USE_VIEW_TYPE = -1;
                mRgUseRoot.setVisibility(View.GONE);
                mLlItemType1.setVisibility(View.GONE);
                mLlItemType2.setVisibility(View.GONE);
                mLlItemType3.setVisibility(View.GONE);
                mLlItemType4.setVisibility(View.GONE);
                break;
        }

        // Production cost applies to every layout except the per-dose one.
        if (USE_VIEW_TYPE != 1) {
            mLlProductionCostRoot.setVisibility(View.VISIBLE);
        }

        mPresenter.bm_getVendorProcessPrice(pharmacyInfoBean.getTcmPharmacyVendor().getId());
        mPresenter.bm_loadVendorIdUseConfig(pharmacyInfoBean.getTcmPharmacyVendor().getId());

        //视情况判断
        if (processMethods.getName().contains("内服")) {//内服
            mRgUseRoot.check(R.id.rb_take_orally);
            mTvTypeOneUse.setText("次服用");
            mTvTypeThreeUse.setText("次服用");
        } else if (processMethods.getName().contains("外用")) {//外用
            mRgUseRoot.check(R.id.rb_external);
            mTvTypeOneUse.setText("次使用");
            mTvTypeThreeUse.setText("次使用");
        } else {
            mRgUseRoot.setVisibility(View.GONE);
        }

        updateDetailPrice(false);
    }

    /**
     * Substitute frying is offered only when the vendor's status is 1. Production cost is picked
     * by layout: pill cost for 2 and 3, and powder cost for types 15 and 16 or plaster cost for
     * the rest in layout 4. It is left unchanged for other layouts.
     */
    @Override
    public void bm_onVendorProcessPriceSuccess(VendorProcessPriceBean bean) {
        //判断药厂是否支持代煎
        mRbSubstituteFrying.setVisibility(bean.getDecSetStatus() == 1 ? View.VISIBLE : View.GONE);

        switch (USE_VIEW_TYPE) {
            case 2:
            case 3:
                productionCost = bean.getPillProductionCost();
                break;
            case 4:
                if (processMethods.getType() == 15 || processMethods.getType() == 16) {
                    productionCost = bean.getPowdeProductionCost();
                } else {
                    productionCost = bean.getPlasterProductionCost();
                }
                break;
        }

        updateDetailPrice(false);
    }

    /**
     * Rebuilds the herb labels from mData. Submit is re-enabled first, then disabled again if any
     * herb has an enable flag of 0; such herbs also show in the warning colour. processMethods
     * must be set.
     */
    public void setRpData() {
        mWrapView.removeAllViews();
        mBtnAffirmSubmit.setEnabled(true);
        for (int i = 0; i < mData.size(); i++) {
            HisTcmPrescriptionTemplateDetails medicine = mData.get(i);
            // Gram amounts are recomputed with a flag that is true only for types 6 and 7.
            medicine.calculationConvertGrams(processMethods.getType() == 6 || processMethods.getType() == 7);      //重新换算克数

            String label = "";
            String medicineLabel = "";
            //显示药品标签
            if (!TextUtils.isEmpty(medicine.getImplementStandardLabel())) {
                // Standard label codes "1", "2" and "3" map to short tags; any other code leaves
                // no tag.
                switch (medicine.getImplementStandardLabel()) {
                    case "1":
                        label = "国";
                        break;
                    case "2":
                        label = "省";
                        break;
                    case "3":
                        label = "企";
                        break;
                }
            }

            if (null == processMethods || processMethods.getType() == 6 || processMethods.getType() == 7) {
                medicineLabel = label;
            }

            String medicineInfo = "";
            if (!TextUtils.isEmpty(medicineLabel)) {
                // Label format is name(tag) amount unit, with the decocting method in brackets
                // when present. Every item but the last ends with the list separator.
                medicineInfo = medicine.getPhamName() + "(" + medicineLabel + ")" + " " + medicine.getAmount() + medicine.getUnits();
            } else {
                medicineInfo = medicine.getPhamName() + " " + medicine.getAmount() + medicine.getUnits();
            }

            if (null != medicine.getDecoctingMethod()) {
                medicineInfo = medicineInfo + "(" + medicine.getDecoctingMethod().getName() + ")";
            }
            TextView textView = new TextView(getViewContext());
            if (i < mData.size() - 1) {
                textView.setText(String.format("%s、", medicineInfo));
            } else {
                textView.setText(medicineInfo);
            }

            if (mData.get(i).getPhamEnableFlag() == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.read_dot_bg));
                mBtnAffirmSubmit.setEnabled(false);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }

            mWrapView.addView(textView);
        }
    }

    /**
     * Stores the new id and routes by authentication. An unverified doctor goes to verification
     * (result 300) and the screen stays open. A verified doctor without a desire state goes to
     * signing with type 2 and nothing else runs. Otherwise signing or the summary card runs and
     * the screen finishes.
     */
    @Override
    public void bm_addPrescriptionSuccess(Map<String, Object> map, BMAddTcmPrescribeResult result) {
        mPrescriptionId = result.getPrescriptionId();
        ToastUtil.showToast("生成处方成功");
        Integer authentication = mUserStorage.getDoctorInfo().getAuthType();
        Integer authState = mUserStorage.getDoctorInfo().getAuthState();
        Integer desire = mUserStorage.getDoctorInfo().getDesireState();
        // Records that the latest prescription is the Chinese medicine kind, under the default
        // MMKV key "prescriptionType".
        MMKV.defaultMMKV().putString("prescriptionType", "中药");

        if (authentication == null || authState == null || authState == 0) {
            //未认证
            Intent intent = new Intent(getViewContext(), BMVerifiedStartActivity.class);
            intent.putExtra("prescriptionId", mPrescriptionId);
            intent.putExtra("entrance", openType);
            startActivityForResult(intent, 300);
            onFinish(result, false);

        } else if (authState == 1) {
            if (desire == null) {
                //警告先签署预授权委托书
                Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("prescriptionId", mPrescriptionId);
                intent.putExtra("mobileNo", "");
                intent.putExtra("authentication", authentication);
                intent.putExtra("doctorName", "");
                intent.putExtra("idCard", "");
                intent.putExtra("entrance", openType);
                startActivity(intent);
                return;
            } else {
                //签署处方
                Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
                intent.putExtra("prescriptionId", mPrescriptionId);
                intent.putExtra("authentication", authentication);
                intent.putExtra("entrance", openType);
                // Desire 0 sends type 1 and desire 1 sends type 2; any other value sends no type.
                if (desire == 0) {//需要签署用户签
                    intent.putExtra("type", 1);
                } else if (desire == 1) {//需要医生签
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
            }
            onFinish(result, true);
        } else {
            // Any other auth state skips signing and goes straight to the summary card and finish.
            onFinish(result, true);
        }
    }

    /**
     * Sends the summary card, then finishes only when isTrueFlay is true.
     */
    private void onFinish(BMAddTcmPrescribeResult result, boolean isTrueFlay) {
        if (prescriptionType == TYPE_PRESCRIPTION_BY_QUICK_IM) {
            // For a quick IM consultation without a record id, a custom group message is sent
            // directly to the consultation group.
            if (mConsultaionInfoBean != null && mConsultaionInfoBean.getEmrId() == null) {
                BMSummaryCardEntity entity = new BMSummaryCardEntity();
                entity.setKey("health_summaryCard");
                BMSummaryCardEntity.Content content = new BMSummaryCardEntity.Content();
                content.setGroupId(mConsultaionInfoBean.getGroupId());
                content.setPatientName(mConsultaionInfoBean.getPatientName());
                content.setDoctorName(mConsultaionInfoBean.getDoctorName());
                entity.setContent(content);

                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(BMJsonUtils.getGson().toJson(entity));

                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(mConsultaionInfoBean.getGroupId());
                groupInfo.setChatName(mConsultaionInfoBean.getPatientName());
                GroupChatManagerKit groupChatManagerKit = GroupChatManagerKit.getInstance();
                groupChatManagerKit.setCurrentChatInfo(groupInfo);
                // Both callbacks are empty, so a failed send is not reported.
                groupChatManagerKit.sendMessage(messageInfo, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }
        } else if (openType == 1) {
            //发卡片
            BMSummaryCardBean bean = new BMSummaryCardBean();
            // For entrance 1 the card is posted on EventBus with the record id from the submit
            // result, instead of being sent here.
            bean.setKey("health_summaryCard");

            BMSummaryCardBean.Content content = new BMSummaryCardBean.Content();
            content.setId(result.getEmrId());
            content.setPatientName(mConsultaionInfoBean.getPatientName());
            content.setDoctorName(mUserStorage.getDoctorInfo().getName());

            bean.setContent(content);

            BMSendErmEvent customEvent = new BMSendErmEvent(bean);
            EventBus.getDefault().post(customEvent);
        }
        if (isTrueFlay) {
            finish();
        }
    }

    /**
     * Fills the form from a loaded prescription. Disease and syndrome are locked. When isNew is
     * false, herbs, pharmacy, method, reminders, usage fields, single dose price and diagnosis fee
     * are copied too, and the totals are recomputed.
     */
    @Override
    public void bm_onTCMDetailSuccess(BMPrescriptionDetailBean data) {
        if (tcmPrescriptionDetailBean == null) {
            mPrescriptionId = data.getPerscriptionId();
        }
        mEtPatientDisease.setText(data.getDebate());
        mEtPatientDisease.setEnabled(false);
        mTvPatientSyndrome.setText(data.getDialectical());
        mTvPatientSyndrome.setEnabled(false);
        if (!isNew) {
            mData.clear();
            // Each detail becomes a new herb line. The detail amount goes into the input quantity
            // and the price into the retail price.
            for (int i = 0; i < data.getHisTcmPrescriptionDetails().size(); i++) {
                HisTcmPrescriptionTemplateDetails details = new HisTcmPrescriptionTemplateDetails();
                details.setId(data.getHisTcmPrescriptionDetails().get(i).getId());
                details.setPhamId(data.getHisTcmPrescriptionDetails().get(i).getPhamId());
                details.setInputQty(data.getHisTcmPrescriptionDetails().get(i).getAmount());
                details.setPhamEnableFlag(data.getHisTcmPrescriptionDetails().get(i).getPhamEnableFlag());
                details.setPhamName(data.getHisTcmPrescriptionDetails().get(i).getPhamName());
                details.setPhamSpec(data.getHisTcmPrescriptionDetails().get(i).getPhamSpec());
                details.setUnits(data.getHisTcmPrescriptionDetails().get(i).getUnits());
                details.setRetailPrice(data.getHisTcmPrescriptionDetails().get(i).getPrice());
                details.setCostPrice(data.getHisTcmPrescriptionDetails().get(i).getCostPrice());
                mData.add(details);
            }

            // Only the vendor is set on a new or existing pharmacy object; no other pharmacy data
            // comes with the detail.
            if (pharmacyInfoBean == null) {
                pharmacyInfoBean = new PharmacyInfoBean();
            }

            pharmacyInfoBean.setTcmPharmacyVendor(data.getTcmPharmacyVendor());
            processMethods = data.getTcmPrescriptionProcessMethodDict();

            setRpData();

            mTvAddMedicine.setText("编辑药材");

            mRlPharmacyRoot.setVisibility(View.VISIBLE);
            mTvPharmacyName.setText(pharmacyInfoBean.getTcmPharmacyVendor().getVendorName());
            mTvProcessingMode.setText(processMethods.getName());
            GlideEngine.loadImage(mImgPharmacyLogo, processMethods.getImageUrl());

            //配伍禁忌
            orderNote = data.getOrderNote();
            orderTime = data.getOrderTime();
            orderAdded = data.getOrderAdded();
            String preserveData = "";
            if (!TextUtils.isEmpty(orderNote)) {
                preserveData = preserveData + orderNote + ";";
            }
            if (!TextUtils.isEmpty(orderTime)) {
                preserveData = preserveData + orderTime + ";";
            }
            if (!TextUtils.isEmpty(orderAdded)) {
                preserveData = preserveData + orderAdded + ";";
            }
            mTvDrug.setText(preserveData);

            // This must run before the usage switch, since it sets the USE_VIEW_TYPE that the
            // switch reads.
            updatePharmacyShowInfo();

            HisTcmPrescriptionTemplateUsageDosage bean = data.getHisTcmPrescriptionUsageDosage();
            switch (USE_VIEW_TYPE) {
                case 1:
                    mEtMeteTotal.setText(String.valueOf(bean.getAmount()));
                    mEtTimeCount.setText(bean.getFrequency());
                    mEtMultipleTime.setText(String.valueOf(bean.getUnitsUsageAmount()));
                    mRgUseRoot.check("2".equals(bean.getUsageMode()) ? R.id.rb_take_orally : R.id.rb_external);//是否口服 2口服 1外用
                    // The saved frying choice is restored only if substitute frying is visible;
                    // otherwise self frying is checked.
                    if (mRbSubstituteFrying.isShown()) {
                        mRgFryingRoot.check("1".equals(bean.getDecoctSet()) ? R.id.rb_self_frying : R.id.rb_substitute_frying);//是否代煎 1自己 2代煎
                    } else {
                        mRgFryingRoot.check(R.id.rb_self_frying);
                    }
                    break;
                case 2:
                    mEtDays2.setText(String.valueOf(bean.getAboutDays()));
                    mEtFrequency2.setText(String.valueOf(bean.getTimesPerDay()));
                    mEtConsumption2.setText(String.valueOf(bean.getEveryTimeGram()));
                    break;
                case 3:
                    mEtDays3.setText(String.valueOf(bean.getTakeTimes()));
                    mEtFrequency3.setText(String.valueOf(bean.getPillsPerDay()));
                    mEtConsumption3.setText(String.valueOf(bean.getGramPerPill()));
                    break;
                case 4:
                    mEtFrequency4.setText(String.valueOf(bean.getTimesPerDay()));
                    mEtConsumption4.setText(String.valueOf(bean.getEveryTimeGram()));
                    mRgUseRoot.check("2".equals(bean.getUsageMode()) ? R.id.rb_take_orally : R.id.rb_external);//是否口服 2口服 1外用
                    break;
                // An unknown layout shows a toast and returns, skipping the single dose price, the
                // diagnosis fee and the final reprice.
                default:
                    ToastUtil.showToast("用法用量类型异常~");
                    return;
            }
            singleDosePrice = data.getOneTotalPrice();

            // Setting the fee text fires the diagnosis watcher, which reprices.
            mEtDiagnoseGold.setText(String.valueOf(data.getDiagnoseGold()));
        }

        updateDetailPrice(false);
    }

    @Override
    public void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean tcmPrescriptionDetailBean) {
        Intent intent = new Intent(getViewContext(), BMQuickAddPrescribeSuccessActivity.class);
        intent.putExtra("patientInfo", tcmPrescriptionDetailBean);
        intent.putExtra("prescriptionId", mPrescriptionId);
        startActivity(intent);
        finish();
    }

    @Override
    public void bm_onProcessMethodSuccess(List<ProcessingMode> result) {
        processingModeFilterList.clear();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getType() == 1 || result.get(i).getType() == 2 || result.get(i).getType() == 5) {
                processingModeFilterList.add(result.get(i));
            }
        }

        updatePharmacyShowInfo();
    }

    /**
     * 构建Body
     */
    public void buildBody() {
        if (prescriptionType != TYPE_PRESCRIPTION_BY_WECHAT) {
            if (TextUtils.isEmpty(mEtPatientName.getText().toString().trim())) {
                mEtPatientName.postDelayed(() -> mEtPatientName.requestFocus(), 200);
                ToastUtil.showToast("请填写姓名");
                return;
            }

            if (TextUtils.isEmpty(mTvPatientSex.getText().toString().trim())) {
                ToastUtil.showToast("请输入性别");
                return;
            }

            if (TextUtils.isEmpty(mEtPatientAge.getText().toString().trim())) {
                mEtPatientAge.postDelayed(() -> mEtPatientAge.requestFocus(), 200);
                ToastUtil.showToast("请输入年龄");
                return;
            }
        }

        // The chief complaint is required only while its row is visible, which means the phone and
        // WeChat entries.
        if (mLlPatientChiefComplaintRoot.isShown() && TextUtils.isEmpty(mEtPatientChief.getText().toString().trim())) {
            mEtPatientChief.postDelayed(() -> mEtPatientChief.requestFocus(), 200);
            ToastUtil.showToast("请输入患者主诉");
            return;
        }

        if (TextUtils.isEmpty(mEtPatientDisease.getText().toString().trim())) {
            mEtPatientDisease.postDelayed(() -> mEtPatientDisease.requestFocus(), 200);
            ToastUtil.showToast("请输入辨病");
            return;
        }

        if (TextUtils.isEmpty(mTvPatientSyndrome.getText().toString().trim())) {
            mTvPatientSyndrome.postDelayed(() -> mTvPatientSyndrome.requestFocus(), 200);
            ToastUtil.showToast("请输入辨证");
            return;
        }

        if (mData.size() == 0) {
            ToastUtil.showToast("请添加药材");
            return;
        }


        // Each layout requires its own usage fields. An unknown layout (-1) cannot be submitted.
        switch (USE_VIEW_TYPE) {
            case 1:
                if (TextUtils.isEmpty(mEtMeteTotal.getText().toString().trim())) {
                    mEtMeteTotal.postDelayed(() -> mEtMeteTotal.requestFocus(), 200);
                    ToastUtil.showToast("请输入共多少剂");
                    return;
                }
                if (TextUtils.isEmpty(mEtTimeCount.getText().toString().trim())) {
                    mEtTimeCount.postDelayed(() -> mEtTimeCount.requestFocus(), 200);
                    ToastUtil.showToast("请输入用药频率");
                    return;
                }
                if (TextUtils.isEmpty(mEtMultipleTime.getText().toString().trim())) {
                    mEtMultipleTime.postDelayed(() -> mEtMultipleTime.requestFocus(), 200);
                    ToastUtil.showToast("请输入单位用量使用次数");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(mEtFrequency2.getText().toString().trim())) {
                    mEtFrequency2.postDelayed(() -> mEtFrequency2.requestFocus(), 200);
                    ToastUtil.showToast("请输入每日多少次");
                    return;
                } else if (TextUtils.isEmpty(mEtConsumption2.getText().toString().trim())) {
                    mEtConsumption2.postDelayed(() -> mEtConsumption2.requestFocus(), 200);
                    ToastUtil.showToast("请输入每次多少克");
                    return;
                } else if (TextUtils.isEmpty(mEtDays2.getText().toString().trim())) {
                    mEtDays2.postDelayed(() -> mEtDays2.requestFocus(), 200);
                    ToastUtil.showToast("请输入服用天数");
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(mEtFrequency3.getText().toString().trim())) {
                    mEtFrequency3.postDelayed(() -> mEtFrequency3.requestFocus(), 200);
                    ToastUtil.showToast("请输入每日多少丸");
                    return;
                } else if (TextUtils.isEmpty(mEtConsumption3.getText().toString().trim())) {
                    mEtConsumption3.postDelayed(() -> mEtConsumption3.requestFocus(), 200);
                    ToastUtil.showToast("请输入每丸多少克");
                    return;
                } else if (TextUtils.isEmpty(mEtDays3.getText().toString().trim())) {
                    mEtDays3.postDelayed(() -> mEtDays3.requestFocus(), 200);
                    ToastUtil.showToast("请输入分多少次服用");
                    return;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(mEtFrequency4.getText().toString().trim())) {
                    mEtFrequency4.postDelayed(() -> mEtFrequency4.requestFocus(), 200);
                    ToastUtil.showToast("请输入每日多少次");
                    return;
                } else if (TextUtils.isEmpty(mEtConsumption4.getText().toString().trim())) {
                    mEtConsumption4.postDelayed(() -> mEtConsumption4.requestFocus(), 200);
                    ToastUtil.showToast("请输入每次多少克");
                    return;
                }
                break;
            default:
                ToastUtil.showToast("用法用量类型异常~");
                return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("patientPhone", TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
        map.put("entrance", openType);
        map.put("patientName", prescriptionType == TYPE_PRESCRIPTION_BY_WECHAT ? "" : mEtPatientName.getText().toString().trim());
        map.put("sexName", prescriptionType == TYPE_PRESCRIPTION_BY_WECHAT ? "" : mTvPatientSex.getText().toString().trim());
        map.put("patientAge", prescriptionType == TYPE_PRESCRIPTION_BY_WECHAT ? "" : mEtPatientAge.getText().toString().trim());
        map.put("debate", mEtPatientDisease.getText().toString());
        map.put("dialectical", mTvPatientSyndrome.getText().toString());
        map.put("hisTcmPrescriptionDetails", mData);

        // Usage fields are parsed as integers into the bean. Frying is recorded only while the
        // frying row is visible, and use mode in layout 4 only while the radio is visible.
        HisTcmPrescriptionTemplateUsageDosage bean = new HisTcmPrescriptionTemplateUsageDosage();
        switch (USE_VIEW_TYPE) {
            case 1:
                bean.setAmount(Integer.parseInt(mEtMeteTotal.getText().toString()));
                bean.setFrequency(mEtTimeCount.getText().toString());
                bean.setUnitsUsageAmount(Integer.parseInt(mEtMultipleTime.getText().toString()));
                bean.setUsageMode(mRgUseRoot.getCheckedRadioButtonId() == R.id.rb_take_orally ? "2" : "1");//是否口服 2口服 1外用
                if (mLlFryingRoot.isShown()) {
                    bean.setDecoctSet(mRgFryingRoot.getCheckedRadioButtonId() == R.id.rb_self_frying ? "1" : "2");//是否代煎 1自己 2代煎
                }
                break;
            case 2:
                bean.setAboutDays(Integer.parseInt(mEtDays2.getText().toString()));
                bean.setEveryTimeGram(Integer.parseInt(mEtConsumption2.getText().toString()));
                bean.setTimesPerDay(Integer.parseInt(mEtFrequency2.getText().toString()));
                break;
            case 3:
                bean.setGramPerPill(Integer.parseInt(mEtConsumption3.getText().toString()));
                bean.setPillsPerDay(Integer.parseInt(mEtFrequency3.getText().toString()));
                bean.setTakeTimes(Integer.parseInt(mEtDays3.getText().toString()));
                break;
            case 4:
                bean.setEveryTimeGram(Integer.parseInt(mEtConsumption4.getText().toString()));
                bean.setTimesPerDay(Integer.parseInt(mEtFrequency4.getText().toString()));
                if (mRgUseRoot.isShown()) {
                    bean.setUsageMode(mRgUseRoot.getCheckedRadioButtonId() == R.id.rb_take_orally ? "2" : "1");//是否口服 2口服 1外用
                }
                break;
            default:
                ToastUtil.showToast("用法用量数据异常~");
                return;
        }

        map.put("hisTcmPrescriptionUsageDosage", bean);


        map.put("orderAdded", orderAdded);
        map.put("orderNote", orderNote);
        map.put("orderTime", orderTime);

        map.put("diagnoseGold", diagnoseGold);
        map.put("courseManagementFee", manageGold);
        map.put("oneTotalPrice", singleDosePrice);
        // The dose count is sent only for the per-dose layout.
        if (USE_VIEW_TYPE == 1) {
            map.put("totalAmount", mEtMeteTotal.getText().toString());
        }
        map.put("totalPrice", totalPrice);
        map.put("seeDetailsSetStatus", "否".equals(mTvSeeDetail.getText().toString()) ? "0" : "1");
        map.put("perscriptionId", mPrescriptionId);

        map.put("consultationId", mConsultaionInfoBean == null ? "" : mConsultaionInfoBean.getId());
        map.put("doctorId", mConsultaionInfoBean == null ? "" : mConsultaionInfoBean.getDoctorId());

        // WeChat sends no patientId. Entrance 2 sends the stored id, and other entrances send an
        // empty string when there is no consultation.
        if (prescriptionType != TYPE_PRESCRIPTION_BY_WECHAT) {
            if (openType == 2) {
                map.put("patientId", patientId);
            } else {
                map.put("patientId", mConsultaionInfoBean == null ? "" : patientId);
            }
        }

        map.put("hisPrescriptionDetailDtos", new ArrayList<>());

        //加工方法
        map.put("processMethod", processMethods.getType() == 4 ? 17 : processMethods.getType());
        map.put("processMethodName", processMethods.getName());
        map.put("tcmPharmacyVendor", pharmacyInfoBean);
        map.put("tcmPrescriptionProcessMethodDict", processMethods);
        map.put("perscriptionTypeId", mPhamCategoryId);
        map.put("vendorId", pharmacyInfoBean.getTcmPharmacyVendor().getId());

        if (mLlPatientChiefComplaintRoot.isShown())
            map.put("chiefComplaintInfo", mEtPatientChief.getText().toString());

        // The drug cost is sent as a two decimal string, e.g. 210 becomes "210.00".
        map.put("price", new DecimalFormat("#0.00").format(totalDrugCost));

        // An anonymous user id replaces mechanismId. Without a check record, mechanismId is an
        // empty string.
        if (null != anonymousUserId && -1 != anonymousUserId) {
            map.put("anonymousUserId", anonymousUserId);
        } else {
            map.put("mechanismId", checkRecordDTO != null ? checkRecordDTO.getMechanismId() : "");
        }

        mPresenter.bm_addPrescription(false, map);
    }


    /*-------------------------------------
                   管理费逻辑开始
    ------------------------------------*/
    @Override
    public void bm_onDoctorCmfStateSuccess(boolean isOpen) {
        isOpenManagementFees = isOpen;
        mTvManageGoldState.setText(isOpen ? "已开启" : "未开启");

        updateDetailPrice(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.bm_getDoctorCmfSetState();//获取是否开启了管理费设置
    }

    /*-------------------------------------
                  剂量、剂型逻辑开始
    ------------------------------------*/
    @Override
    public void bm_onPharmacyMethodListSuccess(List<PharmacyInfoBean> data) {
        if (mRgUseRoot.isShown() && data.size() > 0) {
            mRbTakeOrally.setVisibility(View.GONE);
            mRbExternal.setVisibility(View.GONE);
            int[] takeOralList = {6, 8, 15};
            int[] externalList = {7, 9, 16};
            List<PharmacyInfoBean.ProcessMethods> methodsList = data.get(0).getProcessMethods();
            for (int i = 0; i < methodsList.size(); i++) {
                PharmacyInfoBean.ProcessMethods methods = methodsList.get(i);
                if (Objects.equals(methods.getParentId(), processMethods.getParentId())) {
                    if (isIntList(takeOralList, methods.getType())) {
                        LogUtils.d("开启内服");
                        mRbTakeOrally.setVisibility(View.VISIBLE);
                    }
                    if (isIntList(externalList, methods.getType())) {
                        LogUtils.d("开启外用");
                        mRbExternal.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Linear search; an empty array returns false.
     */
    public boolean isIntList(int[] dataList, int filterData) {
        for (int data : dataList) {
            if (data == filterData) {
                return true;
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMCmfSettingResultEvent event) {
        if (event != null) {
            isOpenManagementFees = event.settingState;
            manageGold = event.manageGold;

            updateDetailPrice(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMChangeSelectDialecticalEvent event) {
        if (event != null && event.selectResultList != null && event.selectResultList.size() > 0) {
            mTvPatientSyndrome.setTag(event);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < event.selectResultList.size(); i++) {
                stringBuilder.append(event.selectResultList.get(i).getIcdStandardDiseaseName());
                if (i < event.selectResultList.size() - 1) {
                    stringBuilder.append(" ");
                }
            }
            mTvPatientSyndrome.setText(stringBuilder.toString());
        }
    }

    @Override
    public void bm_onCheckInfoSuccess(BMCheckRecord result) {
        if (result != null)
            checkRecordDTO = result.getCheckRecord();
    }

    @Override
    public void bm_getMultiplesSuccess(final List<MultipleBean> multipleBeanList) {
        mEtMeteTotal.setFocusable(false);
        mEtMeteTotal.setFocusableInTouchMode(false);


        mEtMeteTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < multipleBeanList.size(); i++) {
                    list.add("" + multipleBeanList.get(i).amount);
                }

                OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Picking an amount also replaces tempList with that amount's frequencies,
                        // which the times-per-dose picker offers next.
                        mEtMeteTotal.setText(list.get(options1));
                        MultipleBean bean = multipleBeanList.get(options1);
                        tempList.clear();
                        for (int i = 0; i < bean.frequency.size(); i++) {
                            tempList.add("" + bean.frequency.get(i));
                        }
                    }
                }).setTitleText("共几剂").setDividerColor(Color.BLACK).setContentTextSize(16)
                        .build();
                pickerView.setPicker(list);
                pickerView.show();
            }
        });
    }
}
