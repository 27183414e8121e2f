/*
 * Shows one past prescription record and lets the doctor start a new prescription from a TCM
 * record. Each resume fetches the record through the injected presenter;
 * bm_onPrescriptionDetailsSuccess fills either the western-drug rows or the TCM text block
 * depending on the prescription type. Tapping "再次开方" starts a callback chain: an optional quick
 * consultation, a relationship check, then either a direct fetch of the latest prescription or a
 * pharmacy pick, here or on a selection screen. The chain ends by opening the consultation chat
 * with that prescription. The ids read from the intent and the loaded detailBean are shared state
 * that every later step reads.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy.BMPharmacySelectionActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * description ：开方记录详情
 */
public class BMHistoryPrescriptionDetailActivity extends BaseActivity implements BMHistoryPrescriptionDetailContract.View {

    /**
     * Injected by bm_initInjector, so it stays null until that has run.
     */
    @Inject
    BMHistoryPrescriptionDetailPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;
    @BindView(R.id.tv_detail_patient_info)
    TextView mTvDetailPatientInfo;
    @BindView(R.id.tv_detail_diagnosis)
    TextView mTvDetailDiagnosis;
    @BindView(R.id.tv_drugs_shop)
    TextView mTvDrugShop;
    @BindView(R.id.tv_drugs_detail)
    TextView mTvDrugsDetail;
    @BindView(R.id.tv_drugs_use)
    TextView mTvDrugsUse;
    @BindView(R.id.tv_medical_expenses)
    TextView mTvMedicalExpenses;
    @BindView(R.id.tv_diagnose_gold)
    TextView mTvDiagnoseGold;
    @BindView(R.id.tv_manage_gold)
    TextView mTvManageGold;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.ll_tcm_drugs_root)
    LinearLayout mLlTcmDrugsRoot;
    @BindView(R.id.ll_drugs_root)
    LinearLayout mLlDrugsRoot;

    /**
     * At most one dialog is tracked; bm_showLoading dismisses the old one before replacing it.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * Each is read from the launching intent and is -1 when the extra is absent. ingConsultationId
     * is also overwritten by the quick-consultation result, and -1 is the check for "no
     * consultation yet".
     */
    private int prescriptionId, ingConsultationId, doctorId;
    /**
     * The last loaded record. The "再次开方" handler and the later callbacks read its vendor id and
     * patient id, so they depend on a successful detail load first.
     */
    private BMPrescriptionDetailBean detailBean;

    @Inject
    BMUserStorage userStorage;

    @Override
    protected void bm_initInjector() {
        // Fills mPresenter and userStorage, and the base-class fields through the same injector.
        DaggerBMHistoryPrescriptionDetailComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before any request, so the presenter has a target for its results.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);
        ingConsultationId = getIntent().getIntExtra("ingConsultationId", -1);
        doctorId = getIntent().getIntExtra("doctorId", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, including the return from the pharmacy selection screen,
        // so the display is rebuilt each time. The western branch clears its rows first so that
        // they are not duplicated.
        mPresenter.bm_getPrescriptionDetailsById(prescriptionId, doctorId);
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was actually showing. Otherwise it is kept
        // until bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onPrescriptionDetailsSuccess(BMPrescriptionDetailBean detailSuccessBean) {
        this.detailBean = detailSuccessBean;
        // The result looks like "<submit time>  <doctor>医生开方", and the patient line looks like
        // "<name>  <sex>  <age>岁".
        mTvDetailTitle.setText(detailSuccessBean.getSubmitReviewTime() + "  " + detailSuccessBean.getDoctorName() + "医生开方");
        mTvDetailPatientInfo.setText(detailSuccessBean.getPatientName() + "  " + detailSuccessBean.getSexName() + "  " + detailSuccessBean.getPatientAge() + "岁");
        // Type 1 takes the western path. Every other value, including unknown ones, takes the TCM
        // path.
        if (detailSuccessBean.getPerscriptionTypeId() == 1) { // 西药
            mLlDrugsRoot.removeAllViews();
            mLlDrugsRoot.setVisibility(View.VISIBLE);
            mLlTcmDrugsRoot.setVisibility(View.GONE);
            // A non-empty diagnosis description wins. Otherwise debate and dialectical are joined
            // with ";", so "A" and "B" give "A;B", and only "B" gives ";B".
            if (!TextUtils.isEmpty(detailSuccessBean.getDiagDesc())) {
                mTvDetailDiagnosis.setText(detailSuccessBean.getDiagDesc());
            } else {
                StringBuilder stringBuilder1 = new StringBuilder();
                if (!TextUtils.isEmpty(detailSuccessBean.getDebate())) {
                    stringBuilder1.append(detailSuccessBean.getDebate());
                }
                if (!TextUtils.isEmpty(detailSuccessBean.getDialectical())) {
                    stringBuilder1.append(";");
                    stringBuilder1.append(detailSuccessBean.getDialectical());
                }
                mTvDetailDiagnosis.setText(stringBuilder1);
            }
            // Builds one inflated row per detail entry. For example, name "A", spec "5mg", amount
            // 2 and units "box" give "A 5mg x2box".
            for (int i = 0; i < detailSuccessBean.getHisPrescriptionDetailDtos().size(); i++) {
                BMHisPrescriptionDetailDtosBean hisDetailsBean = detailSuccessBean.getHisPrescriptionDetailDtos().get(i);
                View medicineView = LayoutInflater.from(getViewContext()).inflate(R.layout.item_view_prescription_use, null);
                TextView mTvPharmacyName = medicineView.findViewById(R.id.tv_pharmacy_name);
                TextView mTvPharmacyUse = medicineView.findViewById(R.id.tv_pharmacy_use);
                mTvPharmacyName.setText(hisDetailsBean.getPhamName() + " " + hisDetailsBean.getPhamSpec() + " x" + hisDetailsBean.getAmount() + hisDetailsBean.getUnits());
                mTvPharmacyUse.setText(hisDetailsBean.getAdministration() + "," + hisDetailsBean.getFrequency() + ",每次" + hisDetailsBean.getDosage() + hisDetailsBean.getDosageUnits() + ",共用" + hisDetailsBean.getMedicationDays() + "天");
                mLlDrugsRoot.addView(medicineView);
            }
        } else { // 中药
            mLlDrugsRoot.setVisibility(View.GONE);
            mLlTcmDrugsRoot.setVisibility(View.VISIBLE);
            // The re-prescribe button is only added when stored doctor info exists. Its handler
            // reads detailBean at click time rather than this call's argument.
            if (userStorage.getDoctorInfo() != null) {
                uniteTitle.setRightButton("再次开方", view -> {
                    // With a consultation already known, the handler goes straight to the
                    // relationship check. Otherwise it first creates a quick consultation for the
                    // patient, and bm_onQuickSquare continues the chain.
                    if (ingConsultationId != -1) {
                        mPresenter.bm_checkPrescriptionRelationship(detailBean.getVendorId());
                    } else {
                        bm_showLoading();
                        Map<String, Object> queryMap = new HashMap<>();
                        queryMap.put("patientId", detailBean.getPatientId());
                        mPresenter.bm_quickSquare(queryMap);
                    }
                });
            }
            StringBuilder stringBuilder2 = new StringBuilder();
            if (!TextUtils.isEmpty(detailSuccessBean.getDebate())) {
                stringBuilder2.append(detailSuccessBean.getDebate());
            }
            if (!TextUtils.isEmpty(detailSuccessBean.getDialectical())) {
                stringBuilder2.append(";");
                stringBuilder2.append(detailSuccessBean.getDialectical());
            }
            mTvDetailDiagnosis.setText(stringBuilder2);
            mTvDrugShop.setText(detailSuccessBean.getTcmPrescriptionProcessMethodDict().getName() + " · " + detailSuccessBean.getTcmPharmacyVendor().getVendorName());
            StringBuilder drugsDetailBuilder = new StringBuilder();
            for (int i = 0; i < detailSuccessBean.getHisTcmPrescriptionDetails().size(); i++) {
                String pharmacyInfo;
                BMPrescriptionDetailBean.HisTcmPrescriptionDetails prescriptionDetails = detailSuccessBean.getHisTcmPrescriptionDetails().get(i);
                // The standard label maps "1", "2" and "3" to 国, 省 and 企. An empty label or any
                // other value gets no tag.
                if (TextUtils.isEmpty(prescriptionDetails.getImplementStandardLabel())) {
                    pharmacyInfo = "";
                } else {
                    switch (prescriptionDetails.getImplementStandardLabel()) {
                        case "1":
                            pharmacyInfo = "国";
                            break;
                        case "2":
                            pharmacyInfo = "省";
                            break;
                        case "3":
                            pharmacyInfo = "企";
                            break;
                        default:
                            pharmacyInfo = "";
                            break;
                    }
                }
                // Each herb is written as name, optional "(tag)", a space, then amount and units.
                // An optional "(decocting method)" follows, then "、". For example, "A", label "1",
                // 10, "g" and method "X" give "A(国) 10g(X)、".
                if (!TextUtils.isEmpty(pharmacyInfo)) {
                    pharmacyInfo = "(" + pharmacyInfo + ")";
                    drugsDetailBuilder.append(prescriptionDetails.getPhamName());
                    drugsDetailBuilder.append(pharmacyInfo);
                    drugsDetailBuilder.append(" ");
                    drugsDetailBuilder.append(prescriptionDetails.getAmount());
                    drugsDetailBuilder.append(prescriptionDetails.getUnits());
                } else {
                    drugsDetailBuilder.append(prescriptionDetails.getPhamName());
                    drugsDetailBuilder.append(" ");
                    drugsDetailBuilder.append(prescriptionDetails.getAmount());
                    drugsDetailBuilder.append(prescriptionDetails.getUnits());
                }
                // A null decocting method and an empty method name both just add the separator.
                if (prescriptionDetails.getDecoctingMethod() != null && !TextUtils.isEmpty(prescriptionDetails.getDecoctingMethod().getName())) {
                    drugsDetailBuilder.append("(");
                    drugsDetailBuilder.append(prescriptionDetails.getDecoctingMethod().getName());
                    drugsDetailBuilder.append(")");
                    drugsDetailBuilder.append("、");
                } else {
                    drugsDetailBuilder.append("、");
                }
            }
            // drop the trailing separator
            mTvDrugsDetail.setText(drugsDetailBuilder.length() > 0 ? drugsDetailBuilder.substring(0, drugsDetailBuilder.length() - 1) : "");
            mTvDrugsUse.setText(detailSuccessBean.getUsage());
            // With a dose count the text is "N剂*￥ price", for example "3剂*￥ 20". Without one it is
            // just "￥price".
            if (!TextUtils.isEmpty(detailSuccessBean.getTotalAmount())) {
                mTvMedicalExpenses.setText(detailSuccessBean.getTotalAmount() + "剂*￥" + " " + detailSuccessBean.getOneTotalPrice());
            } else {
                mTvMedicalExpenses.setText("￥" + detailSuccessBean.getOneTotalPrice());
            }
            mTvDiagnoseGold.setText("￥ " + detailSuccessBean.getDiagnoseGold());
            mTvManageGold.setText("￥ " + detailSuccessBean.getCourseManagementFee());
            mTvTotalPrice.setText("￥ " + detailSuccessBean.getTotalPrice());
        }
    }

    @Override
    public void bm_onQuickSquare(QuickSquareSuccessBean bean) {
        // Stores the new consultation id, so later taps of the button skip the quick-consultation
        // step and this id is the one passed to the chat screen.
        bm_hideLoading();
        ingConsultationId = bean.getConsultationId();
        mPresenter.bm_checkPrescriptionRelationship(detailBean.getVendorId());
    }

    @Override
    public void bm_onPrescriptionRelationship(Boolean aBoolean) {
        // When the relationship holds, the record's own vendor is reused. Otherwise a pharmacy has
        // to be chosen from the list.
        if (aBoolean) {
            mPresenter.bm_getLatestPrescriptionInfo(detailBean.getVendorId(), prescriptionId);
        } else {
            mPresenter.bm_getPharmacyList();
        }
    }

    @Override
    public void bm_onLatestPrescriptionInfoSuccess(BMPrescriptionDetailBean latestPrescriptionBean) {
        // Hands the consultation id, the patient name and the whole latest prescription bean to
        // the chat screen. It then reports RESULT_OK to the caller and closes, so this screen is
        // not left in the back stack.
        Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
        intent.putExtra("id", ingConsultationId);
        intent.putExtra("patientName", latestPrescriptionBean.getPatientName());
        intent.putExtra("tcmPrescriptionDetail", latestPrescriptionBean);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bm_getPharmacySuccess(List<PharmacyInfoBean> pharmacySuccessBeans) {
        // Exactly one pharmacy is used without asking. An empty list or several pharmacies open
        // the selection screen with request code 1002.
        if (pharmacySuccessBeans.size() == 1) {
            mPresenter.bm_getLatestPrescriptionInfo(pharmacySuccessBeans.get(0).getTcmPharmacyVendor().getId(), this.prescriptionId);
        } else {
            Intent intent = new Intent();
            intent.setClass(getViewContext(), BMPharmacySelectionActivity.class);
            intent.putExtra("isSelectForResult", true);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data for request 1002 proceeds. A missing "pharmacyInfo"
        // extra ends the chain silently.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1002) {
                PharmacyInfoBean pharmacyInfoBean = (PharmacyInfoBean) data.getSerializableExtra("pharmacyInfo");
                if (pharmacyInfoBean != null) {
                    mPresenter.bm_getLatestPrescriptionInfo(pharmacyInfoBean.getTcmPharmacyVendor().getId(), this.prescriptionId);
                }
            }
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_history_prescription_detail;
    }
}
