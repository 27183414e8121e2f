/*
 * Lets a doctor fill in patient details and a diagnosis, build a list of western-drug rows, and
 * submit them as a prescription through the injected presenter. Setup reads the launch intent.
 * Entrance 1 brings a consultation record, any other entrance brings a phone patient, and an
 * existing prescription id triggers a load that fills and locks the fields. Drugs arrive from
 * picker screens through onActivityResult into the shared mData list, which the list adapter
 * renders and the stock check can rebuild from the server reply. The doctor's department type
 * decides which diagnosis fields show and are validated. After a successful submit, the doctor's
 * authentication and signing state choose the next screen, and request code 300 carries the signed
 * result back to the caller.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAddTcmPrescribeResult;
import com.talnozo.doctor.bean.BMCheckDrugBean;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.bean.im.BMSummaryCardBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMSendErmEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.diagnosissearch.BMDiagnosisSearchActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.add.BMNewDrugsActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription.BMCommonlyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑处方
 */
public class BMEditPrescriptionActivity extends BaseActivity implements BMEditPrescriptionContract.View, View.OnClickListener {

    /**
     * Filled by bm_initInjector. Every server call below goes through this presenter, and its
     * results come back through the bm_* callbacks of this activity.
     */
    @Inject
    BMEditPrescriptionPresenter mPresenter;
    @BindView(R.id.et_patient_name)
    EditText mEtPatientName;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.et_patient_sex)
    TextView mTvPatientSex;
    @BindView(R.id.et_patient_age)
    EditText mEtPatientAge;
    /**
     * Passed to the drug picker as mPhamCategoryId. It never changes.
     */
    private final int mPhamCategoryId = 1;
    @BindView(R.id.et_record_summary)
    EditText mEtRecordSummary;
    @BindView(R.id.et_handling_opinions)
    EditText mEtHandlingOpinions;
    @BindView(R.id.rlv_diagnosis_data)
    RecyclerView mRlvDiagnosisData;

    private BMLoadingDialog mLoadingDialog;

    /**
     * Backs the diagnosis label list. It holds either one chosen or preset diagnosis, or the
     * add-diagnosis placeholder appended at setup when labels are editable. The same list object
     * is handed to DiagnosisDataAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<MultipleLabelCheckBean> mDiagnosisLabelData;
    private DiagnosisDataAdapter dataAdapter;
    /**
     * Dictionary rows for frequency, dosage unit and administration route. The presenter callbacks
     * replace each list whole. Until they arrive the lists are empty, and the matching row actions
     * show a toast instead of a picker.
     */
    private List<BMSystemTypeBean.RowsBean> mFrequency = new ArrayList<>();
    private List<BMSystemTypeBean.RowsBean> mDosageUnitsList = new ArrayList<>();
    private List<BMSystemTypeBean.RowsBean> mAdministrationRouteList = new ArrayList<>();
    /**
     * Consultation passed in on entrance 1. Its prescription id decides whether an existing
     * prescription is loaded, and it is sent back as perscriptionId on submit.
     */
    private BMImageDiagnoseBean.RowsBean mConsultationInfoBean;
    /**
     * Read from the intent on entrance 1. When true, the loaded prescription's drug rows are not
     * copied in, and it is one of the conditions for showing the send-diagnosis-only button.
     */
    private boolean isNew = false;
    /**
     * Zero until set from the consultation or the loaded prescription. It is sent as
     * consultationId on submit and to the drug picker.
     */
    private int consultationId;
    /**
     * Drug rows shown by mPrescriptionAdapter, which receives this same list. Code changes it in
     * place and then notifies the adapter, so the field must not be reassigned after setup.
     */
    private List<BMDrugBean.RowsBean> mData;
    private BMEditPrescriptionAdapter mPrescriptionAdapter;
    /**
     * Null when neither the phone patient nor a consultation supplied one. Submit then leaves
     * patientId out of the request.
     */
    private Integer patientId;
    /**
     * Holds -1 when the intent gave no emrId, and only then can the send-diagnosis-only button
     * appear. It is later set from the summary or prescription reply.
     */
    private int emrId;
    /**
     * Reply of the last successful submit. Request code 300 reads its prescription id, and it is
     * stored before the signing screens are started.
     */
    private BMAddTcmPrescribeResult prescribeResult;
    /**
     * Launch entrance, defaulting to 1 for the consultation flow. Any other value is the
     * phone-patient flow, which ends on the quick success screen.
     */
    private int openType;
    /**
     * Null until a drug or template supplies a vendor, and while it is null drug stock is not
     * checked. The drug picker receives 0 in its place.
     */
    private Integer phamVendorId = null;
    /**
     * Set only on the phone-patient entrance. Submit sends it as patientPhone, so it is null in
     * the consultation flow.
     */
    private String phoneNumber;
    /**
     * Turned off when a diagnosis is preset. The adapter gets this value at construction, and no
     * add-diagnosis placeholder is appended while it is false.
     */
    private boolean labelCanEdit = true;

    @BindView(R.id.recyclerView)
    RecyclerView mRlvMedicineData;
    @BindView(R.id.relativeLayoutAddDrugs)
    RelativeLayout relativeLayoutAddDrugs;
    @BindView(R.id.rlEditTextMoreInfo)
    LinearLayout rlEditTextMoreInfo;
    @BindView(R.id.editTextMoreInfo)
    EditText editTextMoreInfo;
    @BindView(R.id.textMoreInfoCount)
    TextView textMoreInfoCount;
    @BindView(R.id.buttonSaveFormwork)
    Button buttonSaveFramework;
    @BindView(R.id.buttonHistoryPrescription)
    Button buttonHistoryPrescription;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_western_info)
    LinearLayout mRlWesternInfo;
    @BindView(R.id.ll_chinese_info)
    LinearLayout mLlChineseInfo;
    @BindView(R.id.et_disease)
    EditText mEtPatientDisease;
    @BindView(R.id.et_syndrome)
    EditText mEtPatientSyndrome;

    /**
     * Source of the doctor's department type, id and authentication states. The code reads it
     * again at each use instead of caching the values.
     */
    @Inject
    BMUserStorage mUserStorage;

    @Override
    public void bm_setStatusBar() {
        super.bm_setStatusBar();

    }

    /**
     * Builds the Dagger component and injects mPresenter and mUserStorage, which setup and the
     * callbacks rely on.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMEditPrescriptionComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    /**
     * The view is attached before any presenter call, and the intent decides the entrance. Preset
     * values lock their fields, and both adapters exist before the dictionary lists are requested
     * at the end.
     */
    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        mData = new ArrayList<>();
        mDiagnosisLabelData = new ArrayList<>();
        // A missing extra gives 1, so a launch without it follows the consultation flow.
        openType = getIntent().getIntExtra("entrance", 1);
        if (openType == 1) {
            // Reads the consultation under the key consultaion. If the extra is missing, the bean
            // stays null, the consultation block below is skipped, and setup falls back to the
            // prescriptionId extra.
            mConsultationInfoBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("consultaion");
            emrId = getIntent().getIntExtra("emrId", -1);
            isNew = getIntent().getBooleanExtra("isNew", false);
        } else {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            BMPhonePatientInfoEditBean patientInfoEditBean = (BMPhonePatientInfoEditBean) getIntent().getSerializableExtra("patientInfo");
            if (patientInfoEditBean != null) {
                patientId = patientInfoEditBean.getPatientId();
                mEtPatientName.setText(patientInfoEditBean.getPatientName());
                mEtPatientAge.setText(String.valueOf(patientInfoEditBean.getPatientAge()));
                // Sex code 1 shows as 男 and any other code as 女. The three identity fields are
                // then locked against editing.
                mTvPatientSex.setText(patientInfoEditBean.getPatientSex() == 1 ? "男" : "女");
                mEtPatientName.setEnabled(false);
                mEtPatientAge.setEnabled(false);
                mTvPatientSex.setEnabled(false);
                // Focus is posted with a 200 ms delay so it lands on the summary field after setup
                // runs, not during it.
                mEtRecordSummary.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEtRecordSummary.requestFocus();
                    }
                }, 200);
            }
        }

        if (mConsultationInfoBean != null) {
            patientId = mConsultationInfoBean.getPatientId();
            consultationId = mConsultationInfoBean.getId();
            // A consultation that already has a prescription loads it.
            // bm_getPrescriptionFromIdSuccess then refills and locks these same fields from the
            // server copy.
            if (mConsultationInfoBean.getPrescriptionId() != null) {
                mPresenter.bm_getPrescriptionFromId(mConsultationInfoBean.getPrescriptionId());
            }
            mEtPatientName.setText(mConsultationInfoBean.getPatientName());
            mEtPatientName.setEnabled(false);
            mTvPatientSex.setText(mConsultationInfoBean.getSexName());
            mTvPatientSex.setEnabled(false);
            // Age is shown with a 岁 suffix, so 35 becomes "35岁". bm_checkData strips that suffix
            // before sending.
            mEtPatientAge.setText(MessageFormat.format("{0}岁", mConsultationInfoBean.getPatientAge()));
            mEtPatientAge.setEnabled(false);
            // Department type 1 uses the summary, diagnosis and handling-opinion fields, and any
            // other type uses the disease and syndrome fields. Each preset value that is not empty
            // locks its field.
            if (mUserStorage.getDoctorInfo().getDeptTypeId() == 1) {
                if (!TextUtils.isEmpty(mConsultationInfoBean.getEmrDiagDesc())) {
                    mEtRecordSummary.setText(mConsultationInfoBean.getEmrDiagDesc());
                    mEtRecordSummary.setEnabled(false);
                }

                if (!TextUtils.isEmpty(mConsultationInfoBean.getEmrOrders())) {
                    mEtHandlingOpinions.setText(mConsultationInfoBean.getEmrOrders());
                    mEtHandlingOpinions.setEnabled(false);
                }
                if (!TextUtils.isEmpty(mConsultationInfoBean.getEmrIllnessDesc())) {
                    mDiagnosisLabelData.clear();
                    // A preset diagnosis replaces the label list and turns labelCanEdit off before
                    // the adapter is built, so no placeholder is added later.
                    mDiagnosisLabelData.add(new MultipleLabelCheckBean(mConsultationInfoBean.getEmrIllnessDesc()));
                    labelCanEdit = false;
                }
            } else {
                if (!TextUtils.isEmpty(mConsultationInfoBean.getEmrDialectical())) {
                    mEtPatientSyndrome.setText(mConsultationInfoBean.getEmrDialectical());
                    mEtPatientSyndrome.setEnabled(false);
                }
                if (!TextUtils.isEmpty(mConsultationInfoBean.getEmrDebate())) {
                    mEtPatientDisease.setText(mConsultationInfoBean.getEmrDebate());
                    mEtPatientDisease.setEnabled(false);
                }
            }
        } else {
            // With no consultation, an existing prescription is loaded only when the intent
            // carries a prescriptionId other than -1.
            if (getIntent().getIntExtra("prescriptionId", -1) != -1) {
                mPresenter.bm_getPrescriptionFromId(getIntent().getIntExtra("prescriptionId", -1));
            }
        }

        // The send-diagnosis-only button appears only when the department type is 1, the entrance
        // is 1, the intent gave no emrId and isNew is true.
        if (mUserStorage.getDoctorInfo().getDeptTypeId() != null && openType == 1 && emrId == -1) {
            if (mUserStorage.getDoctorInfo().getDeptTypeId() == 1 && isNew) {
                uniteTitle.setRightButtonColor(ContextCompat.getColor(getViewContext(), R.color.text_color_right_menu));
                uniteTitle.setRightButton("仅发送诊断", view -> {
                    // Checks the summary, then the diagnoses, then the handling opinions. The
                    // first failure focuses its field or shows a toast and stops. On success
                    // bm_addNewTCMSummary is called, and its callback posts the card and finishes
                    // the page.
                    if (TextUtils.isEmpty(mEtRecordSummary.getText().toString().trim())) {
                        mEtRecordSummary.postDelayed(() -> mEtRecordSummary.requestFocus(), 200);
                        ToastUtil.showToast("请输入患者病历摘要");
                        return;
                    }
                    if (dataAdapter.getAddSize() == 0) {
                        ToastUtil.showToast("请添加诊断");
                        return;
                    }
                    if (TextUtils.isEmpty(mEtHandlingOpinions.getText().toString().trim())) {
                        mEtHandlingOpinions.postDelayed(() -> mEtHandlingOpinions.requestFocus(), 200);
                        ToastUtil.showToast("请输入处理意见");
                        return;
                    }
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("consultationId", mConsultationInfoBean.getId());
                    objectMap.put("diagDesc", dataAdapter.getAddDataString());
                    objectMap.put("illnessDesc", mEtRecordSummary.getText().toString());
                    objectMap.put("orders", mEtHandlingOpinions.getText().toString());
                    bm_showLoading();
                    mPresenter.bm_addNewTCMSummary(objectMap);
                });
            }
        }

        mRlvMedicineData.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // Change animations are turned off so the frequent notifyItemChanged calls from count and
        // picker edits redraw rows in place without a cross-fade.
        if (mRlvMedicineData.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRlvMedicineData.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is created once, around the same mData list this activity edits.
        if (mPrescriptionAdapter == null) {
            mPrescriptionAdapter = new BMEditPrescriptionAdapter(this, mData);
            mPrescriptionAdapter.setChangeListener(new BMEditPrescriptionAdapter.ItemListener() {

                @Override
                public void minusNumber(int position, int type) {
                    // Type 1 lowers the count but not below 1, and any other type raises it but
                    // not above 50. For example, a count of 1 stays 1 on decrease, and 50 stays 50
                    // on increase.
                    BMDrugBean.RowsBean bean = mData.get(position);
                    if (type == 1) {
                        if (bean.getNum() > 1) {
                            bean.setNum(bean.getNum() - 1);
                        }
                    } else {
                        if (bean.getNum() < 50) {
                            bean.setNum(bean.getNum() + 1);
                        }
                    }
                    mPrescriptionAdapter.notifyItemChanged(position);
                }

                @Override
                public void dictNum(int i) {
                    // Until bm_getFrequencyList delivers rows the picker would be empty, so a
                    // toast shows instead. usage and dosageUnits guard their own lists the same
                    // way.
                    if (mFrequency.size() == 0) {
                        ToastUtil.showToast("用药频次暂时没有信息");
                        return;
                    }
                    bm_showFrequencyDialog(i);
                }


                @Override
                public void usage(int i) {
                    if (mAdministrationRouteList.size() == 0) {
                        ToastUtil.showToast("用法暂时没有信息");
                        return;
                    }
                    bm_showAdministrationDialog(i);
                }

                @Override
                public void dosageUnits(int i) {
                    if (mDosageUnitsList.size() == 0) {
                        ToastUtil.showToast("剂量单位暂时没有信息");
                        return;
                    }
                    bm_showDosageUnitsDialog(i);
                }

                @Override
                public void delete(int i) {
                    // Removal is followed by notifyItemRemoved instead of a full refresh. Emptying
                    // the list resets the template button text and disables submit. Fewer than
                    // five rows brings back the add-drug row.
                    mData.remove(i);
                    if (mData.size() > 0) {
                        rlEditTextMoreInfo.setVisibility(View.VISIBLE);
                    } else {
                        rlEditTextMoreInfo.setVisibility(View.GONE);
                    }
                    mPrescriptionAdapter.notifyItemRemoved(i);
                    if (mData.size() == 0) {
                        buttonSaveFramework.setText("处方模版");
                        buttonSubmit.setEnabled(false);
                    }
                    if (mData.size() < 5) {
                        relativeLayoutAddDrugs.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        mRlvMedicineData.setAdapter(mPrescriptionAdapter);
        buttonSaveFramework.setOnClickListener(this);
        relativeLayoutAddDrugs.setOnClickListener(this);
        buttonHistoryPrescription.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);

        // In the sex picker, index 0 maps to 男 and index 1 to 女, the same labels used for the
        // phone patient's sex code. The field is disabled when a patient is preset, and a disabled
        // view does not deliver this click.
        mTvPatientSex.setOnClickListener(view -> {
            List<String> mSexList = new ArrayList<>();
            mSexList.add("男");
            mSexList.add("女");
            OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v) ->
                    mTvPatientSex.setText(mSexList.get(options1))).setTitleText("选择性别").setDividerColor(Color.BLACK).setContentTextSize(16).build();
            pickerView.setPicker(mSexList);
            pickerView.show();
        });

        editTextMoreInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 100, so 23 characters shows "23/100". It only
                // reports the length and does not cut the text.
                textMoreInfoCount.setText(MessageFormat.format("{0}/100", editable.length()));
            }
        });

        // Vertical scrolling is turned off so the wrapped diagnosis labels take their full height
        // and the outer NestedScrollView scrolls the page.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvDiagnosisData.setLayoutManager(manager);
        if (dataAdapter == null) {
            dataAdapter = new DiagnosisDataAdapter(getViewContext(), mDiagnosisLabelData, labelCanEdit);
        }
        // Tapping a label opens diagnosis search under request 1000. Its result replaces the whole
        // label list.
        dataAdapter.setOnLabelItemClickListener(() -> {
            Intent intent = new Intent(getViewContext(), BMDiagnosisSearchActivity.class);
            startActivityForResult(intent, 1000);
        });
        if (labelCanEdit) {
            mDiagnosisLabelData.add(new MultipleLabelCheckBean("添加诊断"));
        }
        mRlvDiagnosisData.setAdapter(dataAdapter);
        // Shows the western block only for department type 1. Every other type gets the disease
        // and syndrome block.
        if (mUserStorage.getDoctorInfo().getDeptTypeId() == 1) {
            mRlWesternInfo.setVisibility(View.VISIBLE);
            mLlChineseInfo.setVisibility(View.GONE);
        } else {
            mRlWesternInfo.setVisibility(View.GONE);
            mLlChineseInfo.setVisibility(View.VISIBLE);
        }

        // The three dictionary requests are not awaited. Their callbacks fill the lists that the
        // row pickers read when opened.
        mPresenter.bm_getFrequencyList();
        mPresenter.bm_getDosageUnits();
        mPresenter.bm_getAdministrationRoute();
    }

    /**
     * Opens a picker over mDosageUnitsList, writes the chosen label into row i, and redraws only
     * that row. The administration and frequency dialogs below follow the same pattern with their
     * own lists and setters.
     */
    private void bm_showDosageUnitsDialog(int i) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v) -> {
            String dictLabel = mDosageUnitsList.get(options1).getDictLabel();
            mData.get(i).setDosageUnits(dictLabel);
            mPrescriptionAdapter.notifyItemChanged(i);
        }).setTitleText("请选择剂量单位").setCancelText(" ").setDividerColor(Color.BLACK).setContentTextSize(16).build();
        pickerView.setPicker(mDosageUnitsList);
        pickerView.show();
    }

    /**
     * Writes the chosen administration route label into row i.
     */
    private void bm_showAdministrationDialog(int i) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v) -> {
            String dictLabel = mAdministrationRouteList.get(options1).getDictLabel();
            mData.get(i).setAdministration(dictLabel);
            mPrescriptionAdapter.notifyItemChanged(i);
        }).setTitleText("请选择用药方法").setCancelText(" ").setDividerColor(Color.BLACK).setContentTextSize(16).build();
        pickerView.setPicker(mAdministrationRouteList);
        pickerView.show();
    }

    /**
     * Writes the chosen frequency label into row i.
     */
    private void bm_showFrequencyDialog(int i) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v) -> {
            String dictLabel = mFrequency.get(options1).getDictLabel();
            mData.get(i).setFrequency(dictLabel);
            mPrescriptionAdapter.notifyItemChanged(i);
        }).setTitleText("请选择用药频次").setCancelText(" ").setDividerColor(Color.BLACK).setContentTextSize(16).build();
        pickerView.setPicker(mFrequency);
        pickerView.show();
    }

    /**
     * The template button opens the commonly used prescription list under request 101. The
     * add-drug row opens the drug picker under request 100, and submit runs bm_checkData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSaveFormwork:
                Intent intent1 = new Intent(getViewContext(), BMCommonlyPrescriptionActivity.class);
                startActivityForResult(intent1, 101);
                break;
            case R.id.relativeLayoutAddDrugs:
                Intent intent = new Intent(getViewContext(), BMNewDrugsActivity.class);
                intent.putExtra("needSelectCity", true);
                intent.putExtra("consultationId", consultationId);
                intent.putExtra("mPhamCategoryId", mPhamCategoryId);
                intent.putExtra("type", "prescription");
                // A null vendor goes to the picker as 0. The picker's reply then sets phamVendorId
                // in onActivityResult.
                if (phamVendorId == null) {
                    intent.putExtra("phamVendorId", 0);
                } else {
                    intent.putExtra("phamVendorId", phamVendorId);
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.buttonSubmit:
                bm_checkData();
                break;
            default:
        }
    }

    private void saveCommonTemplate(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateName", name);
        params.put("perscriptionTypeId", 1);
        List<Map<String, Object>> buyListDTOs = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, Object> buyListDTO = new HashMap<>();
            buyListDTO.put("phamId", mData.get(i).getId());
            buyListDTO.put("amount", mData.get(i).getNum());
            buyListDTO.put("dosage", mData.get(i).getDosage());
            buyListDTO.put("dosageUnits", mData.get(i).getDosageUnits());
            buyListDTO.put("frequency", mData.get(i).getFrequency());
            buyListDTO.put("administration", mData.get(i).getAdministration());
            buyListDTOs.add(buyListDTO);
        }
        params.put("hisPrescriptionTemplateDetailDtos", buyListDTOs);
        bm_showLoading();
        mPresenter.bm_addPrescriptionTemplate(params);
    }

    /**
     * Validates fields in a fixed order and stops at the first failure with a toast, focusing the
     * field where there is one. Only when every check passes does it build the request and call
     * bm_addPrescription.
     */
    private void bm_checkData() {
        //数据完整性判断
        if (TextUtils.isEmpty(mEtPatientName.getText().toString().trim())) {
            mEtPatientName.postDelayed(() -> mEtPatientName.requestFocus(), 200);
            ToastUtil.showToast("请输入患者姓名");
            return;
        }
        if (TextUtils.isEmpty(mTvPatientSex.getText().toString().trim())) {
            ToastUtil.showToast("请选择患者性别");
            return;
        }
        if (TextUtils.isEmpty(mEtPatientAge.getText().toString().trim())) {
            mEtPatientAge.postDelayed(() -> mEtPatientAge.requestFocus(), 200);
            ToastUtil.showToast("请输入患者年龄");
            return;
        }
        // Department type 2 checks disease and syndrome. Every other type, including 1, checks the
        // summary, the diagnoses and the handling opinions.
        if (mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
            if (TextUtils.isEmpty(mEtPatientDisease.getText().toString().trim())) {
                mEtPatientDisease.postDelayed(() -> mEtPatientDisease.requestFocus(), 200);
                ToastUtil.showToast("请输入患者辨病");
                return;
            }
            if (TextUtils.isEmpty(mEtPatientSyndrome.getText().toString().trim())) {
                mEtPatientSyndrome.postDelayed(() -> mEtPatientSyndrome.requestFocus(), 200);
                ToastUtil.showToast("请输入患者辨证");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mEtRecordSummary.getText().toString().trim())) {
                mEtRecordSummary.postDelayed(() -> mEtRecordSummary.requestFocus(), 200);
                ToastUtil.showToast("请输入患者病历摘要");
                return;
            }

            if (dataAdapter.getAddSize() == 0) {
                ToastUtil.showToast("请添加诊断");
                return;
            }

            if (TextUtils.isEmpty(mEtHandlingOpinions.getText().toString().trim())) {
                mEtHandlingOpinions.postDelayed(() -> mEtHandlingOpinions.requestFocus(), 200);
                ToastUtil.showToast("请输入处理意见");
                return;
            }
        }

        if (mData.size() == 0) {
            ToastUtil.showToast("至少添加一个药品");
            return;
        }
        // Each row must pass the stock flag from the last check and have a count other than 0. Its
        // dosage must not be empty or the exact string "0". It needs a dosage unit, a frequency
        // and an administration route, and its medication days must be neither null nor "0". The
        // first failing row stops submit.
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isPhamConsistentFlag()) {
                ToastUtil.showToast(mData.get(i).getPhamAliasName() + " 库存不足");
                return;
            }
            if (mData.get(i).getNum() == 0) {
                ToastUtil.showToast("请输入药品数量");
                return;
            }
            if (TextUtils.isEmpty(mData.get(i).getDosage())) {
                ToastUtil.showToast("请输入每次剂量");
                return;
            }
            if (mData.get(i).getDosage().equals("0")) {
                ToastUtil.showToast("每次剂量不能0");
                return;
            }
            if (TextUtils.isEmpty((mData.get(i).getDosageUnits()))) {
                ToastUtil.showToast("每次剂量单位不能为空");
                return;
            }
            if (TextUtils.isEmpty((mData.get(i).getFrequency()))) {
                ToastUtil.showToast("频次不能为空");
                return;
            }

            if (TextUtils.isEmpty((mData.get(i).getAdministration()))) {
                ToastUtil.showToast("用法不能为空");
                return;
            }

            if (mData.get(i).getMedicationDays() == null || mData.get(i).getMedicationDays().equals("0")) {
                ToastUtil.showToast("用药天数不能为空");
                return;
            }

        }
        // The request holds the department's diagnosis fields, the patient details, the supplement
        // text and the prescription id, which is an empty string when there is no consultation. It
        // also holds one detail map per drug row, the entrance and the vendor. patientAge is sent
        // without its 岁 suffix, so "35岁" becomes "35".
        Map<String, Object> params = new HashMap<>();
        params.put("consultationId", consultationId);
        if (mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
            params.put("debate", mEtPatientDisease.getText().toString());
            params.put("dialectical", mEtPatientSyndrome.getText().toString());
        } else {
            params.put("diagDesc", dataAdapter.getAddDataString());
            params.put("illnessDesc", mEtRecordSummary.getText().toString());
            params.put("orders", mEtHandlingOpinions.getText().toString());
        }
        //问诊详情
        params.put("patientAge", mEtPatientAge.getText().toString().replace("岁", ""));
        if (patientId != null) {
            params.put("patientId", patientId);
        }
        params.put("patientName", mEtPatientName.getText().toString());
        params.put("patientPhone", phoneNumber);
        params.put("sexName", mTvPatientSex.getText().toString());
        params.put("supplement", editTextMoreInfo.getText().toString().trim());
        //处方详情
        params.put("perscriptionId", mConsultationInfoBean != null ? mConsultationInfoBean.getPrescriptionId() : "");
        params.put("perscriptionTypeId", 1);
        List<Map<String, Object>> buyListDTOs = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, Object> buyListDTO = new HashMap<>();
            buyListDTO.put("phamId", mData.get(i).getId());
            buyListDTO.put("amount", mData.get(i).getNum());
            buyListDTO.put("dosage", mData.get(i).getDosage());
            buyListDTO.put("dosageUnits", mData.get(i).getDosageUnits());
            buyListDTO.put("frequency", mData.get(i).getFrequency());
            buyListDTO.put("administration", mData.get(i).getAdministration());
            buyListDTO.put("medicationDays", mData.get(i).getMedicationDays());
            buyListDTOs.add(buyListDTO);
        }
        params.put("hisPrescriptionDetailDtos", buyListDTOs);
        params.put("entrance", openType);
        // vendorId is null when no drug or template supplied a vendor.
        params.put("vendorId", phamVendorId);
        bm_showLoading();
        mPresenter.bm_addPrescription(params);
    }

    /**
     * Only RESULT_OK is handled. Requests 1000, 100 and 101 need reply data, and request 300 is
     * handled with or without it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    // The chosen name replaces every label, including the add-diagnosis
                    // placeholder.
                    String name = data.getStringExtra("Name");
                    mDiagnosisLabelData.clear();
                    mDiagnosisLabelData.add(new MultipleLabelCheckBean(name));
                    dataAdapter.notifyDataSetChanged();
                    break;
                case 100:
                    // The picker's vendor becomes the current vendor. A reply without one sets -1,
                    // which is not null, so the stock check still runs.
                    phamVendorId = data.getIntExtra("phamVendorId", -1);
                    BMDrugBean.RowsBean rowsBean1 = (BMDrugBean.RowsBean) data.getSerializableExtra("rowsBean");
                    if (rowsBean1 != null) {
                        // The drug's own dosage unit is copied into dosageUnits only when it
                        // equals a dictionary label. Otherwise the field is left for the doctor to
                        // pick.
                        if (!TextUtils.isEmpty(rowsBean1.getDosageUnit()) && mDosageUnitsList.size() != 0) {
                            for (int i = 0; i < mDosageUnitsList.size(); i++) {
                                if (rowsBean1.getDosageUnit().equals(mDosageUnitsList.get(i).getDictLabel())) {
                                    rowsBean1.setDosageUnits(rowsBean1.getDosageUnit());
                                }
                            }
                        }
                        // If the drug is already listed with a count under 5, its count goes up by
                        // one and the method returns early, skipping the layout updates and stock
                        // check below. Otherwise the drug is appended with a count of 1.
                        for (int i = 0; i < mData.size(); i++) {
                            if (rowsBean1.getId() == mData.get(i).getId() && mData.get(i).getNum() < 5) {
                                mData.get(i).setNum(mData.get(i).getNum() + 1);
                                mPrescriptionAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        rowsBean1.setNum(1);
                        mData.add(rowsBean1);
                    }
                    if (mData.size() > 0) {
                        rlEditTextMoreInfo.setVisibility(View.VISIBLE);
                    } else {
                        rlEditTextMoreInfo.setVisibility(View.GONE);
                    }

                    // Five or more rows hide the add-drug row. Submit is then enabled and the
                    // stock check runs on the new list.
                    if (mData.size() >= 5) {
                        relativeLayoutAddDrugs.setVisibility(View.GONE);
                    } else {
                        relativeLayoutAddDrugs.setVisibility(View.VISIBLE);
                    }
                    buttonSubmit.setEnabled(true);
                    checkDrugsState();
                    break;
                case 101:
                    // A chosen template replaces all rows, and the first row's vendor becomes the
                    // current vendor.
                    BMDrugBean drugBean = (BMDrugBean) data.getSerializableExtra("drugBean");
                    if (drugBean != null) {
                        mData.clear();
                        mData.addAll(drugBean.getRows());
                        if (mData.size() > 0) {
                            phamVendorId = mData.get(0).getPhamVendorId();
                            rlEditTextMoreInfo.setVisibility(View.VISIBLE);
                        } else {
                            rlEditTextMoreInfo.setVisibility(View.GONE);
                        }
                        if (mData.size() >= 5) {
                            relativeLayoutAddDrugs.setVisibility(View.GONE);
                        } else {
                            relativeLayoutAddDrugs.setVisibility(View.VISIBLE);
                        }
                        buttonSubmit.setEnabled(true);
                        checkDrugsState();
                    }
                    break;
                // With reply data, entrance 1 returns the prescription id to the caller and
                // finishes. Other entrances fetch the prescription, and
                // bm_onPrescriptionDetailSuccessWithQuick then opens the quick success screen.
                case 300:
                    if (openType == 1) {
                        Intent eventIntent = new Intent();
                        eventIntent.putExtra("prescriptionId", prescribeResult.getPrescriptionId());
                        setResult(RESULT_OK, eventIntent);
                        finish();
                    } else {
                        mPresenter.bm_getPrescriptionByIdWithQuick(prescribeResult.getPrescriptionId());
                    }
                    break;
                default:
            }
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            Intent eventIntent = new Intent();
            eventIntent.putExtra("prescriptionId", prescribeResult.getPrescriptionId());
            eventIntent.putExtra("data", BMJsonUtils.getGson().toJson(mPrescriptionAdapter.getmData()));
            setResult(RESULT_OK, eventIntent);
            finish();
        }
    }

    /**
     * With no vendor, it only redraws the list and scrolls to the bottom. Otherwise it sends every
     * row with the vendor to bm_checkDrugs, and bm_onCheckDrugsSuccess replaces mData with the
     * reply.
     */
    private void checkDrugsState() {
        if (phamVendorId == null) {
            mPrescriptionAdapter.notifyDataSetChanged();
            // The scroll is posted so it runs after the refreshed rows are laid out.
            mScrollView.post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
        } else {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("vendorId", phamVendorId);
            List<Map<String, Object>> drugs = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                Map<String, Object> objectMap1 = new HashMap<>();
                objectMap1.put("phamId", mData.get(i).getId());
                objectMap1.put("phamName", mData.get(i).getPhamName());
                objectMap1.put("phamAliasName", mData.get(i).getPhamAliasName());
                objectMap1.put("phamSpec", mData.get(i).getPhamSpec());
                objectMap1.put("units", mData.get(i).getPhamUnit());
                objectMap1.put("amount", mData.get(i).getNum());
                objectMap1.put("dosage", mData.get(i).getDosage());
                objectMap1.put("dosageUnits", mData.get(i).getDosageUnits());
                objectMap1.put("frequency", mData.get(i).getFrequency());
                objectMap1.put("administration", mData.get(i).getAdministration());
                objectMap1.put("medicationDays", mData.get(i).getMedicationDays());
                drugs.add(objectMap1);
            }
            objectMap.put("prescriptionDetailDtos", drugs);
            mPresenter.bm_checkDrugs(objectMap);
        }
    }

    /**
     * Any earlier dialog is dismissed first so only one loading dialog is tracked at a time.
     */
    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog is showing. A dialog that exists but is
        // hidden keeps its reference until the next bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Reports the error through the base class and removes the loading dialog so the page can be
     * used again.
     */
    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        bm_hideLoading();
    }

    @Override
    public void bm_addPrescriptionTemplateSuccess() {
        ToastUtil.showToast("存为处方模版成功");
    }

    @Override
    public void bm_getFrequencyList(BMSystemTypeBean systemTypeBean) {
        // Replaces the list object. The pickers read the field when they open, so they see the new
        // rows.
        mFrequency = systemTypeBean.getRows();
    }

    @Override
    public void bm_getDosageUnitsList(BMSystemTypeBean systemTypeBean) {
        mDosageUnitsList = systemTypeBean.getRows();
    }

    @Override
    public void bm_getAdministrationRouteList(BMSystemTypeBean systemTypeBean) {
        mAdministrationRouteList = systemTypeBean.getRows();
    }

    /**
     * Fills and locks the patient fields from the loaded prescription. Unless isNew is set, it
     * also appends the prescription's drug rows to mData and runs the stock check.
     */
    @Override
    public void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean bean) {
        patientId = bean.getPatientId();
        consultationId = bean.getConsultationId();
        mEtPatientName.setText(bean.getPatientName());
        mEtPatientName.setEnabled(false);
        mTvPatientSex.setText(bean.getSexName());
        mTvPatientSex.setEnabled(false);
        mEtPatientAge.setText(MessageFormat.format("{0}岁", bean.getPatientAge()));
        mEtPatientAge.setEnabled(false);
        if (mUserStorage.getDoctorInfo().getDeptTypeId() == 1) {
            if (!TextUtils.isEmpty(bean.getIllnessDesc())) {
                mEtRecordSummary.setText(bean.getIllnessDesc());
                mEtRecordSummary.setEnabled(false);
            }

            if (!TextUtils.isEmpty(bean.getOrders())) {
                mEtHandlingOpinions.setText(bean.getOrders());
                mEtHandlingOpinions.setEnabled(false);
            }

            if (!TextUtils.isEmpty(bean.getDiagDesc())) {
                mDiagnosisLabelData.clear();
                mDiagnosisLabelData.add(new MultipleLabelCheckBean(bean.getDiagDesc()));
                labelCanEdit = false;
                dataAdapter.notifyDataSetChanged();
            }
        } else {
            if (!TextUtils.isEmpty(bean.getDialectical())) {
                mEtPatientSyndrome.setText(bean.getDialectical());
                mEtPatientSyndrome.setEnabled(false);
            }
            if (!TextUtils.isEmpty(bean.getDebate())) {
                mEtPatientDisease.setText(bean.getDebate());
                mEtPatientDisease.setEnabled(false);
            }
        }


        // Each detail row becomes a drug row, with its dosage converted to text. Rows are appended
        // to mData rather than replacing it.
        if (!isNew) {
            List<BMHisPrescriptionDetailDtosBean> rows = bean.getHisPrescriptionDetailDtos();
            for (int i = 0; i < rows.size(); i++) {
                BMDrugBean.RowsBean rowsBean = new BMDrugBean.RowsBean();
                rowsBean.setDosage(rows.get(i).getDosage() + "");
                rowsBean.setDosageUnits(rows.get(i).getDosageUnits());
                rowsBean.setNum(rows.get(i).getAmount());
                rowsBean.setId(rows.get(i).getPhamId());
                rowsBean.setAdministration(rows.get(i).getAdministration());
                rowsBean.setFrequency(rows.get(i).getFrequency());
                rowsBean.setPhamAliasName(rows.get(i).getPhamName());
                rowsBean.setPhamSpec(rows.get(i).getPhamSpec());
                rowsBean.setMedicationDays(rows.get(i).getMedicationDays());
                mData.add(rowsBean);
            }
            // The supplement text is restored only when rows were loaded and the server sent a
            // supplement.
            if (mData.size() > 0) {
                rlEditTextMoreInfo.setVisibility(View.VISIBLE);
                if (bean.getSupplement() != null) {
                    editTextMoreInfo.setText(bean.getSupplement());
                }
            } else {
                rlEditTextMoreInfo.setVisibility(View.GONE);
            }
            buttonSubmit.setEnabled(true);
            if (mData.size() >= 5) {
                relativeLayoutAddDrugs.setVisibility(View.GONE);
            }
            if (mData.size() > 0) {
                rlEditTextMoreInfo.setVisibility(View.VISIBLE);
            } else {
                rlEditTextMoreInfo.setVisibility(View.GONE);
            }
            // The loaded rows carry no stock flag, so they are checked against the stored vendor.
            phamVendorId = bean.getVendorId();
            checkDrugsState();
            // A prescription written by a different doctor keeps submit disabled.
            if (bean.getDoctorId() != mUserStorage.getDoctorInfo().getId()) {
                buttonSubmit.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in setup, so the presenter stops calling back into a destroyed
        // activity.
        mPresenter.detachView();
    }

    /**
     * Stores the new record id and builds a result carrying only that id. sendErm then posts the
     * summary card and finishes the page.
     */
    @Override
    public void bm_onAddNewTCMSummarySuccess(Integer emrId) {
        this.emrId = emrId;
        BMAddTcmPrescribeResult prescribeResult = new BMAddTcmPrescribeResult();
        prescribeResult.setEmrId(emrId);
        sendErm(prescribeResult, true);
    }

    @Override
    public void bm_addPrescriptionSuccess(Map<String, Object> objectObjectMap, BMAddTcmPrescribeResult prescribeResult) {
        ToastUtil.showToast("生成处方成功");
        this.prescribeResult = prescribeResult;
        // fastId is preferred over emrId, so fastId 7 with emrId 3 gives 7, and a null fastId
        // gives 3.
        emrId = prescribeResult.getFastId() == null ? prescribeResult.getEmrId() : prescribeResult.getFastId();
        Integer authType = mUserStorage.getDoctorInfo().getAuthType();
        Integer doctorAuthenticationState = mUserStorage.getDoctorInfo().getAuthState();
        Integer desireState = mUserStorage.getDoctorInfo().getDesireState();
        MMKV.defaultMMKV().putString("prescriptionType", "西药");
        // A missing auth type, or an auth state that is missing or 0, opens verification under
        // request 300. The card is then posted without finishing, so this page can receive the 300
        // result.
        if (authType == null || doctorAuthenticationState == null || doctorAuthenticationState == 0) {
            Intent intent = new Intent(getViewContext(), BMVerifiedStartActivity.class);
            intent.putExtra("prescriptionId", prescribeResult.getPrescriptionId());
            intent.putExtra("entrance", openType);
            startActivityForResult(intent, 300);
            sendErm(prescribeResult, false);
        } else {
            if (doctorAuthenticationState == 1) {
                // A null desireState opens signing with type 2 and empty mobile, name and id-card
                // extras. It returns without posting the card or finishing.
                if (desireState == null) {
                    Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("prescriptionId", prescribeResult.getPrescriptionId());
                    intent.putExtra("mobileNo", "");
                    intent.putExtra("authentication", authType);
                    intent.putExtra("doctorName", "");
                    intent.putExtra("idCard", "");
                    intent.putExtra("entrance", openType);
                    startActivityForResult(intent, 300);
                    return;
                } else {
                    Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
                    intent.putExtra("prescriptionId", prescribeResult.getPrescriptionId());
                    intent.putExtra("authentication", authType);
                    intent.putExtra("entrance", openType);
                    // desireState 0 maps to type 1 and 1 maps to type 2. Any other value passes no
                    // type extra.
                    if (desireState == 0) {
                        intent.putExtra("type", 1);
                    } else if (desireState == 1) {
                        intent.putExtra("type", 2);
                    }
                    startActivityForResult(intent, 300);
                }
            }
            // Also reached when the auth state is neither 0 nor 1. In that case no screen opens,
            // and the card is posted before the page finishes.
            sendErm(prescribeResult, true);
        }
    }

    @Override
    public void bm_onPrescriptionDetailSuccessWithQuick(BMPrescriptionDetailBean bean) {
        // End of the quick entrance: opens the success screen with the full detail bean and the
        // prescription id, then closes this page.
        Intent intent = new Intent(getViewContext(), BMQuickAddPrescribeSuccessActivity.class);
        intent.putExtra("patientInfo", bean);
        intent.putExtra("prescriptionId", bean.getPrescriptionId());
        startActivity(intent);
        finish();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_edit_prescription;
    }

    /**
     * Only entrance 1 posts a health summary card through EventBus. The card's id prefers emrId
     * and falls back to fastId, the reverse of the order used in bm_addPrescriptionSuccess.
     * needFinishPage decides whether the page closes afterwards.
     */
    private void sendErm(BMAddTcmPrescribeResult tcmPrescribeResult, boolean needFinishPage) {
        if (openType == 1) {
            BMSummaryCardBean summaryCardBean = new BMSummaryCardBean();
            summaryCardBean.setKey("health_summaryCard");
            BMSummaryCardBean.Content content = new BMSummaryCardBean.Content();
            content.setId(tcmPrescribeResult.getEmrId() == null ? tcmPrescribeResult.getFastId() : tcmPrescribeResult.getEmrId());
            content.setPatientName(mConsultationInfoBean.getPatientName());
            content.setDoctorName(mUserStorage.getDoctorInfo().getName());
            summaryCardBean.setContent(content);
            EventBus.getDefault().post(new BMSendErmEvent(summaryCardBean));
        }
        if (needFinishPage) {
            finish();
        }
    }

    @Override
    public void bm_onCheckDrugsSuccess(List<BMCheckDrugBean> checkDrugBeans) {
        // Rebuilds mData from the stock check reply, in reply order. Each row keeps the stock flag
        // that bm_checkData reads, and its count is taken from the reply amount.
        mData.clear();
        for (int i = 0; i < checkDrugBeans.size(); i++) {
            BMCheckDrugBean drugBean = checkDrugBeans.get(i);
            BMDrugBean.RowsBean rowsBean = new BMDrugBean.RowsBean();
            rowsBean.setPhamName(drugBean.getPhamName());
            rowsBean.setPhamAliasName(drugBean.getPhamAliasName());
            rowsBean.setId(drugBean.getPhamId());
            rowsBean.setPhamSpec(drugBean.getPhamSpec());
            rowsBean.setPhamUnit(drugBean.getUnits());
            rowsBean.setPhamAmount(drugBean.getAmount());
            rowsBean.setNum(drugBean.getAmount());
            // A null dosage becomes empty text, which bm_checkData then rejects until the doctor
            // enters one.
            rowsBean.setDosage(drugBean.getDosage() == null ? "" : String.valueOf(drugBean.getDosage()));
            rowsBean.setDosageUnits(drugBean.getDosageUnits());
            rowsBean.setFrequency(drugBean.getFrequency());
            rowsBean.setAdministration(drugBean.getAdministration());
            rowsBean.setPhamConsistentFlag(drugBean.isPhamConsistentFlag());
            rowsBean.setMedicationDays(drugBean.getMedicationDays());
            mData.add(rowsBean);
        }
        mPrescriptionAdapter.notifyDataSetChanged();
        // Refreshes the whole list and scrolls to the bottom after layout, as checkDrugsState does
        // when there is no vendor.
        mScrollView.post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
