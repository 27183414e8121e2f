/*
 * Shows the detail of one prescription this doctor issued and lets it be restarted or shared.
 * bm_initUiAndListener reads prescriptionId, notChange and doctorId from the launching intent and
 * asks the injected presenter to load the record. The presenter answers through the view
 * callbacks: bm_getPrescriptionFromIdSuccess, bm_onShareUrlDataSuccess, bm_showLoading,
 * bm_hideLoading and bm_onError. The success callback stores the bean in mBean and fills each
 * section from it: review state, logistics steps, patient and diagnosis, fees, staff, supplement
 * note, and either a drug list or a herb grid. onClick and the share button read mBean, which only
 * that callback sets, and onActivityResult passes edit results back to the caller.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.SharePrescriptionInfoBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit.BMEditPrescriptionActivity;
import com.talnozo.doctor.util.BMDateUtil;
import com.talnozo.doctor.view.title.UniteTitle;

import java.text.MessageFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * 我开的处方详情界面
 */
public class BMMyPrescriptionDetailActivity extends BaseActivity implements BMMyPrescriptionDetailContract.View, View.OnClickListener {


    /**
     * Attached to this view in bm_initUiAndListener before the first request, so its callbacks
     * have a target.
     */
    @Inject
    BMMyPrescriptionDetailPresenter mPresenter;
    /**
     * Signed-in doctor's data, used as the fallback doctorId and as the preferred source for the
     * share card's doctor fields.
     */
    @Inject
    BMUserStorage          mUserStorage;
    @BindView(R.id.uniteTitle)
    UniteTitle             uniteTitle; //标题
    @BindView(R.id.textNo)
    TextView               textNo;  //处方编号
    @BindView(R.id.textName)
    TextView               textName;
    @BindView(R.id.textSex)
    TextView               textSex;  //性别
    @BindView(R.id.textAge)
    TextView               textAge;   //年龄
    @BindView(R.id.textDepartment)
    TextView               textDepartment;  //科室
    @BindView(R.id.textAllergicHistory)
    TextView               textAllergicHistory;
    @BindView(R.id.tv_complaint)
    TextView               mTvComplaint; // 主诉字段
    @BindView(R.id.textTime)
    TextView               textTime;   // 就诊时间
    @BindView(R.id.textDiagnose)
    TextView               textDiagnose;  //诊断
    @BindView(R.id.textResult)
    TextView               textResult;   //诊断结果
    @BindView(R.id.textOrderNo)
    TextView               textOrderNo;   //订单编号
    @BindView(R.id.textOrderPrice)
    TextView               textOrderPrice;   //订单金额
    @BindView(R.id.textOrderTime)
    TextView               textOrderTime;  //订单时间
    @BindView(R.id.textOrderState)
    TextView               textOrderState; //订单状态
    @BindView(R.id.textDoctors)
    TextView               textDoctors;   //医生
    @BindView(R.id.textPharmacist)
    TextView               textPharmacist; //调配药师
    @BindView(R.id.textRecheckPharmacist)
    TextView               textRecheckPharmacist;  //复核药师
    @BindView(R.id.tv_medical_expenses)
    TextView               mTvMedicalExpenses; //诊疗费
    @BindView(R.id.ll_logistics_root)
    LinearLayout           mLlLogisticsRoot;   //物流整体布局
    @BindView(R.id.tv_production_cost)
    TextView                     mTvProductionCost;     //制作费
    @BindView(R.id.tv_manage_gold)
    TextView                     mTvManageGold;           //问诊费
    @BindView(R.id.tv_diagnose_gold)
    TextView                     mTvDiagnoseGold;         //辨证费
    @BindView(R.id.ll_production_cost_root)
    LinearLayout                 mLlProductionCostRoot;
    @BindView(R.id.textUseDesc)
    TextView                     textUseDesc;
    @BindView(R.id.textMethodDesc)
    TextView                     textMethodDesc;
    @BindView(R.id.textAdviceDesc)
    TextView                     textAdviceDesc;
    @BindView(R.id.tv_total_price)
    TextView                     mTvTotalPrice;
    @BindView(R.id.tv_logistics_state1)
    TextView                     mTvLogisticsState1;      //物流状态
    @BindView(R.id.tv_logistics_state2)
    TextView                     mTvLogisticsState2;
    @BindView(R.id.tv_logistics_state3)
    TextView                     mTvLogisticsState3;
    @BindView(R.id.img_line1)
    ImageView                    mImgLine1;
    @BindView(R.id.img_line2)
    ImageView                    mImgLine2;
    @BindView(R.id.textState)
    TextView                     textState; //审核状态
    @BindView(R.id.textNoPassResult)
    TextView                     textNoPassResult; //未通过原因
    @BindView(R.id.recyclerViewWest)
    RecyclerView                 recyclerViewWest;
    @BindView(R.id.recyclerViewChinese)
    RecyclerView                 recyclerViewChinese;
    /**
     * From the "prescriptionId" extra, -1 when absent; sent to the presenter and forwarded to the
     * edit screen on restart.
     */
    private int                  prescriptionId;
    /**
     * Current loading dialog; bm_showLoading replaces it and bm_hideLoading nulls it after
     * dismissing.
     */
    private BMLoadingDialog      mLoadingDialog;
    @BindView(R.id.ll_price_detail_root)                    //费用详细
    LinearLayout                 mLlPriceDetailRoot;        //费用详细
    /**
     * Last loaded prescription, null until bm_getPrescriptionFromIdSuccess runs; onClick and the
     * share button depend on it.
     */
    private BMPrescriptionDetailBean mBean;
    private boolean                  isWest = true;
    @BindView(R.id.llOrderInfo)
    RelativeLayout                 llOrderInfo;

    @BindView(R.id.llNoPassResult)
    LinearLayout llNoPassResult;

    @BindView(R.id.buttonRestart)
    Button buttonRestart;

    @BindView(R.id.rl_chinese)
    RelativeLayout rlChinese;

    /**
     * -1 means the intent gave no "doctorId"; the success callback then replaces it with the
     * signed-in doctor's id.
     */
    private int doctorId = -1;
    /**
     * When the intent sets "notChange", the restart button is disabled regardless of owner.
     */
    private boolean notChange;

    @BindView(R.id.textViewPatientTitle)
    TextView textViewPatientTitle;
    @BindView(R.id.textDoctorsHint)
    TextView textDoctorsHint;
    @BindView(R.id.textPharmacistHint)
    TextView textPharmacistHint;


    @BindView(R.id.textSupplement)
    TextView textSupplement;

    @BindView(R.id.llTextSupplement)
    LinearLayout llTextSupplement;

    @BindView(R.id.textUse)
    TextView textUse;
    @BindView(R.id.textMethod)
    TextView textMethod;
    @BindView(R.id.textOrder1)
    TextView textOrder1;
    @BindView(R.id.textOrder2)
    TextView textOrder2;
    @BindView(R.id.textOrderInfo)
    TextView textOrderInfo;
    @BindView(R.id.textOrder3)
    TextView textOrder3;
    @BindView(R.id.textOrder4)
    TextView textOrder4;
    @BindView(R.id.textAdvice)
    TextView textAdvice;

    // 分享数据
    private String shareUrlData;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_prescription_detail;
    }

    /**
     * Builds the Dagger component from the application and activity modules and injects mPresenter
     * and mUserStorage; both fields stay null until this has run.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMMyPrescriptionDetailComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .BM_inject(this);

    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // The -1 passed with the back listener is handed to UniteTitle as is.
        uniteTitle.setBackListener(-1, v -> finish());
        Intent intent = getIntent();
        prescriptionId = intent.getIntExtra("prescriptionId", -1);
        notChange = intent.getBooleanExtra("notChange", false);
        doctorId = getIntent().getIntExtra("doctorId", -1);
        // The request is sent even when the id is -1; no section is filled until the success
        // callback arrives.
        mPresenter.bm_getPrescriptionFromId(prescriptionId);

        buttonRestart.setOnClickListener(this);
    }

    /**
     * Called by the presenter with the loaded record; fills every view in order and may return
     * early, after the header, fees and staff are set, when a western prescription has no drug
     * rows.
     */
    @Override
    public void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean bean) {
        mBean = bean;
        // States 0 and 1 share a label, 3 and 4 share the approved branch, 6 reuses the in-review
        // label of 2, and 5 plus any unlisted value fall into the rejection branch.
        switch (mBean.getState()) {
            case 0:
            case 1:
                textState.setText("待审核");
                break;
            case 2:
                textState.setText("审核中");
                break;
            case 3:
            case 4:
                textState.setText("审核通过");
                //物流信息显示
                if (mBean.isOrderPaid()) {
                    // The logistics block opens only for paid orders; the later steps below are
                    // each checked on their own flag.
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mTvLogisticsState1.setVisibility(View.VISIBLE);
                }
                // Delivery and receipt each show their connector line and label from their own
                // flag, independent of the earlier steps.
                if (mBean.isDrugDelivered()) {
                    mImgLine1.setVisibility(View.VISIBLE);
                    mTvLogisticsState2.setVisibility(View.VISIBLE);
                }
                if (mBean.isDrugReceived()) {
                    mImgLine2.setVisibility(View.VISIBLE);
                    mTvLogisticsState3.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                textState.setText("审核中");
                break;
            // Rejection shows approvedOpinion under the not-passed row and decides whether restart
            // is offered.
            case 5:
            default:
                textState.setText("审核不通过");
                textNoPassResult.setText(String.format("审核不通过：%s", mBean.getApprovedOpinion()));
                llNoPassResult.setVisibility(View.VISIBLE);
                // Restart is visible only when consulationState is non-empty and is none of "3",
                // "4" or "5"; an empty state hides it.
                if(!TextUtils.isEmpty(mBean.getConsulationState()) && !"3".equals(mBean.getConsulationState()) && !"4".equals(mBean.getConsulationState()) && !"5".equals(mBean.getConsulationState())){
                    buttonRestart.setVisibility(View.VISIBLE);
                }else{
                    buttonRestart.setVisibility(View.GONE);
                }
                break;
        }

        // The share button is added only when createTime is present, BMDateUtil.is72HoursPassed
        // reports false, the state is 2 or 3, the type is 2 and the order is unpaid.
        if(mBean.getCreateTime() != null && !BMDateUtil.is72HoursPassed(mBean.getCreateTime())){
            if(mBean.getState() == 2  || mBean.getState() == 3){
                if(mBean.getPerscriptionTypeId() == 2){
                    if(!mBean.isOrderPaid()){
                        uniteTitle.setRightButtonColor(ContextCompat.getColor(this, R.color.text_color_right_menu));
                        uniteTitle.setRightButton("分享", v -> {

                            // The share card is built at tap time, so it uses whatever data has
                            // arrived by then.
                            SharePrescriptionInfoBean shareInfo = new SharePrescriptionInfoBean();
                            // Without stored doctor info, the card falls back to the doctor name,
                            // head image and department carried in the prescription.
                            if(mUserStorage.getDoctorInfo() == null){
                                shareInfo.setDoctorName(mBean.getDoctorName());
                                shareInfo.setDoctorHeadUrl(mBean.getDoctorHeadImage());
                                shareInfo.setDoctorDeptName(mBean.getDeptName());
                            }else{
                                shareInfo.setDoctorName(mUserStorage.getDoctorInfo().getName());
                                shareInfo.setDoctorHeadUrl(mUserStorage.getDoctorInfo().getHeadImgUrl());
                                shareInfo.setDoctorDeptName(mUserStorage.getDoctorInfo().getHisSysDeptName());
                            }
                            shareInfo.setPatientName(mBean.getPatientName());
                            // Usage is read from textUseDesc; type 2 always takes the non-western
                            // branch below, which fills that view before any tap is possible.
                            shareInfo.setUsageAndDosage(textUseDesc.getText().toString());
                            // Null until bm_onShareUrlDataSuccess has delivered the share data.
                            shareInfo.setShareQRCode(shareUrlData);
                            shareInfo.setTotalPrice(mBean.getTotalPrice());
                            Intent intent = new Intent(this, BMSharePrescriptionActivity.class);
                            Bundle bundle = new Bundle();
                            // Passed as a Serializable under "shareInfo" for
                            // BMSharePrescriptionActivity to read back.
                            bundle.putSerializable("shareInfo", shareInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    }
                }
            }
        }

        String visitDate = mBean.getVisitDate();

        // Keeps only the first ten characters, e.g. a 19-character date-time is cut to its date
        // part; shorter or empty values are shown unchanged.
        if (!TextUtils.isEmpty(visitDate) && visitDate.length() >= 10) {
            visitDate = visitDate.substring(0, 10);
        }
        textNo.setText(mBean.getPerscriptionNo());
        textName.setText(String.format("姓名：%s", TextUtils.isEmpty(mBean.getPatientName()) ? "" : mBean.getPatientName()));
        textSex.setText(String.format("性别：%s", TextUtils.isEmpty(mBean.getSexName()) ? "" : mBean.getSexName()));
        // Age is blanked when the patient name is empty, not when the age is missing; otherwise
        // getPatientAge is formatted with %d plus 岁.
        if (TextUtils.isEmpty(mBean.getPatientName())) {
            textAge.setText("年龄：");
        } else {
            textAge.setText(String.format("年龄：%d岁", mBean.getPatientAge()));
        }
        textDepartment.setText(String.format("科室：%s", mBean.getDeptName()));
        // An empty allergy history displays 无 rather than a blank.
        textAllergicHistory.setText(String.format("过敏史：%s",
                TextUtils.isEmpty(mBean.getAllergicHistory()) ? "无" : mBean.getAllergicHistory()));
        // An empty chief complaint hides the row entirely instead of showing a bare label.
        if(TextUtils.isEmpty(mBean.getChiefComplaintInfo())){
            mTvComplaint.setText("");
            mTvComplaint.setVisibility(View.GONE);
        }else{
            mTvComplaint.setText(String.format("主诉：%s", mBean.getChiefComplaintInfo()));
            mTvComplaint.setVisibility(View.VISIBLE);
        }
        textTime.setText(visitDate);
        // Departments whose name contains 中医 show the dialectical/debate diagnosis and the TCM fee
        // rows; any other department shows only diagDesc.
        if (mBean.getDeptName().contains("中医")) {
            // The diagnosis pair is hidden only when both dialectical and debate are empty;
            // otherwise both are joined with a full-width semicolon.
            if(TextUtils.isEmpty(mBean.getDialectical()) && TextUtils.isEmpty(mBean.getDebate())){
                textDiagnose.setVisibility(View.GONE);
                textResult.setVisibility(View.GONE);
            }else{
                textDiagnose.setVisibility(View.VISIBLE);
                textResult.setVisibility(View.VISIBLE);
                //辩证： 和 客观：
                textResult.setText(MessageFormat.format("{0}； {1}", mBean.getDialectical(), mBean.getDebate()));
            }
            // Entrance "3" takes both the expenses and the total from the contract fields.
            if (mBean.getEntrance().equals("3")) {
                mTvMedicalExpenses.setText(String.format("￥%s", mBean.getContractDrugFee()));
                mTvTotalPrice.setText(String.format("￥%s", mBean.getContractTotal()));
            } else {
                // Without totalAmount only the per-dose price is shown; with it, e.g. amount 7 and
                // price 12.5, the text becomes 7剂 * ￥12.5 and the total comes from totalPrice.
                if(TextUtils.isEmpty(mBean.getTotalAmount())){
                    mTvMedicalExpenses.setText(String.format("￥%s", mBean.getOneTotalPrice()));
                }else {
                    mTvMedicalExpenses.setText(String.format("%s剂 * ￥%s", mBean.getTotalAmount(), mBean.getOneTotalPrice()));
                }
                mTvTotalPrice.setText(String.format("￥%s", mBean.getTotalPrice()));
            }
            // A null process method skips the switch; only the listed codes reveal the
            // production-cost row with its gram-based cost, and the rest leave it as laid out.
            if (mBean.getProcessMethod() !=null) {                           // 制作方法
                switch (mBean.getProcessMethod()) {
                    case 4:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        mLlProductionCostRoot.setVisibility(View.VISIBLE);
                        mTvProductionCost.setText(String.format("￥%s", mBean
                                .getProductionTotalGramsCost()));                                              //制作费  克价
                        break;
                    default:
                        break;
                }
            }
            mTvManageGold.setText(String.format("￥%s", mBean.getCourseManagementFee()));  //问诊费并显示
            mTvDiagnoseGold.setText(String.format("￥%s", mBean.getDiagnoseGold()));                //辩证费
        } else {
            if(TextUtils.isEmpty(mBean.getDiagDesc())){
                textDiagnose.setVisibility(View.GONE);
                textResult.setVisibility(View.GONE);
            }else{
                textDiagnose.setVisibility(View.VISIBLE);
                textResult.setVisibility(View.VISIBLE);
                textResult.setText(mBean.getDiagDesc());
            }

        }
        // Staff names are set as returned, with no empty-value fallback.
        textDoctors.setText(mBean.getDoctorName());
        textPharmacist.setText(mBean.getPharmacistName());
        textRecheckPharmacist.setText(mBean.getRecheckPharmacistName());

        // An empty supplement hides the whole supplement row.
        if (mBean.getSupplement() == null || TextUtils.isEmpty(mBean.getSupplement())) {

            llTextSupplement.setVisibility(View.GONE);
        } else {
            llTextSupplement.setVisibility(View.VISIBLE);

            // The prefix 医师补充说明： is 7 characters, so spans 0..7 colour it grey and 7..length
            // colour the note near-black.
            SpannableString spannableStringSupplement = new SpannableString("医师补充说明：" + mBean.getSupplement());
            spannableStringSupplement.setSpan(new ForegroundColorSpan(Color.parseColor("#848484")), 0, 7,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringSupplement.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 7,
                    spannableStringSupplement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textSupplement.setText(spannableStringSupplement);
        }


        // With no doctorId extra, ownership is checked against the signed-in doctor's id.
        if(doctorId == -1){
            doctorId = mUserStorage.getDoctorInfo().getId();
        }

        // Restart stays disabled when the prescription belongs to a different doctor.
        if(doctorId != mBean.getDoctorId()){
            buttonRestart.setEnabled(false);
        }

        if(notChange){
            buttonRestart.setEnabled(false);
        }

        // 西药处方
        if (mBean.getPerscriptionTypeId() == 1) {

            // Type 1 shows a vertical drug list; any other type takes the herb grid branch.
            List<BMHisPrescriptionDetailDtosBean> list = mBean.getHisPrescriptionDetailDtos();
            // A null or empty drug list returns here, before either list's visibility is changed
            // and before the herb fields are touched.
            if (list == null || list.size() == 0) return;

            BMHisPrescriptionDetailDtosBean firstBean = list.get(0);
            recyclerViewWest.setVisibility(View.VISIBLE);
            rlChinese.setVisibility(View.GONE);
            recyclerViewWest.setLayoutManager(new LinearLayoutManager(this));

            // Each row shows name(spec), x plus amount, and a usage line built from
            // administration, dosage with its units, frequency and medication days.
            CommonAdapter<BMHisPrescriptionDetailDtosBean> adapter = new CommonAdapter<BMHisPrescriptionDetailDtosBean>(getViewContext(), R.layout.item_my_prescription_detail_west_item, list) {

                @Override
                protected void convert(ViewHolder holder, BMHisPrescriptionDetailDtosBean itemBean, int position) {
                    TextView textName = holder.getView(R.id.textName);
                    TextView textSpec = holder.getView(R.id.textSpec);
                    TextView textSize = holder.getView(R.id.textSize);
                    TextView textSpecification = holder.getView(R.id.textSpecification);

                    textName.setText(String.format("%s(", itemBean.getPhamName()));
                    textSpec.setText(String.format("%s)", itemBean.getPhamSpec()));
                    textSize.setText("x" + itemBean.getAmount());
                    textSpecification.setText("用法用量：" + itemBean.getAdministration() + ", 每次" + itemBean.getDosage() + itemBean.getDosageUnits() + ", " + itemBean.getFrequency()
                            + "，共用" + itemBean.getMedicationDays() + "天");
                }
            };

            recyclerViewWest.setAdapter(adapter);

        } else {

            // Every non-type-1 prescription also reveals the price breakdown block.
            mLlPriceDetailRoot.setVisibility(View.VISIBLE);
            recyclerViewWest.setVisibility(View.GONE);
            rlChinese.setVisibility(View.VISIBLE);
            recyclerViewChinese.setVisibility(View.VISIBLE);
            // Herbs are laid out two per row.
            recyclerViewChinese.setLayoutManager(new GridLayoutManager(this, 2));
            List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> chineseList = mBean.getHisTcmPrescriptionDetails();

            CommonAdapter<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> chineseAdapter = new CommonAdapter<BMPrescriptionDetailBean.HisTcmPrescriptionDetails>
                    (getViewContext(), R.layout.item_prescription_chinese_item, chineseList) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionDetailBean.HisTcmPrescriptionDetails item, int position) {
                    TextView textName = holder.getView(R.id.textName);
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getPhamName());

                    // Label "1", "2" or "3" becomes 国, 省 or 企 and is appended in brackets; an
                    // empty or unknown label adds nothing.
                    String str = "";
                    if (!TextUtils.isEmpty(item.getImplementStandardLabel())) {
                        switch (item.getImplementStandardLabel()) {
                            case "1":
                                str = "国";
                                break;
                            case "2":
                                str = "省";
                                break;
                            case "3":
                                str = "企";
                                break;
                            default:
                                str = "";
                                break;
                        }
                    }
                    if (!TextUtils.isEmpty(str)) {
                        sb.append("(").append(str).append(")");
                    }
                    // e.g. a herb with label "1", amount 10, units g and a decocting name gives
                    // Name(国) 10g(method); the decocting bracket is skipped when the method or its
                    // name is empty.
                    sb.append(" ").append(item.getAmount()).append(item.getUnits());

                    if(item.getDecoctingMethod() != null && !TextUtils.isEmpty(item.getDecoctingMethod().getName())){
                        sb.append("(").append(item.getDecoctingMethod().getName()).append(")");
                    }

                    textName.setText(sb);
                }
            };

            recyclerViewChinese.setAdapter(chineseAdapter);

            textUseDesc.setText(mBean.getUsage());
            // The method name is prefixed with a space so it is separated from its label.
            textMethodDesc.setText(" " + mBean.getProcessMethodName());
            // Joins orderNote, orderTime and orderAdded with ； and skips empty parts, so only a
            // note and an added part give note；added with no stray separator.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(mBean.getOrderNote())) {
                sb.append(mBean.getOrderNote());
            }
            if (!TextUtils.isEmpty(mBean.getOrderTime())) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("；");
                }
                sb.append(mBean.getOrderTime());
            }
            if (!TextUtils.isEmpty(mBean.getOrderAdded())) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("；");
                }
                sb.append(mBean.getOrderAdded());
            }
            textAdviceDesc.setText(sb.toString());
        }

    }

    /**
     * Only the restart button is handled; it reads mBean, so it relies on the success callback
     * having run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonRestart:
                // A type 1 prescription is reopened in the edit screen with request code 300, and
                // the result is handled in onActivityResult.
                if(mBean.getPerscriptionTypeId() == 1){
                    Intent intent = new Intent(getViewContext(), BMEditPrescriptionActivity.class);
                    intent.putExtra("prescriptionId", prescriptionId);
                    startActivityForResult(intent, 300);
                }else {
                    // Other types copy the patient, diagnosis, consultation id and doctor and
                    // patient ids into a consultation row for the TCM prescribing screen.
                    BMImageDiagnoseBean.RowsBean bean = new BMImageDiagnoseBean.RowsBean();
                    bean.setPatientName(mBean.getPatientName());
                    bean.setPatientAge(mBean.getPatientAge());
                    bean.setSexName(mBean.getSexName());
                    bean.setDoctorDeptName(mBean.getDeptName());
                    bean.setPayTime(mBean.getOrderTime());
                    bean.setEmrDialectical(mBean.getDialectical());
                    bean.setEmrDebate(mBean.getDebate());
                    bean.setId(mBean.getConsultationId());
                    bean.setDoctorId(mBean.getDoctorId());
                    bean.setPatientId(mBean.getPatientId());
                    Bundle chineseBundle = new Bundle();
                    // Type key 2 and the row under "consultaion" are the extras
                    // BMTCMPrescribeActivity.forward receives.
                    chineseBundle.putInt("prescription_type_key", 2);
                    chineseBundle.putSerializable("consultaion", bean);
                    BMTCMPrescribeActivity.forward(getViewContext(), chineseBundle);
                    // Closes this detail screen so going back from the new prescription does not
                    // land on the old one.
                    finish();
                }
                break;
        }
    }


    /**
     * Either exit path returns RESULT_OK with the original intent and closes this screen, so the
     * caller can reload its list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // A RESULT_OK is acted on only when it answers the request code 300 sent by onClick.
            if(requestCode == 300){
                setResult(RESULT_OK, getIntent());
                finish();
            }
        } else if(resultCode == 301){
            setResult(RESULT_OK, getIntent());
            finish();
        }

    }

    /**
     * Dismisses any existing dialog first so at most one is tracked at a time.
     */
    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only if the dialog was still showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Reports the error through the base class, then closes any open loading dialog.
     */
    @Override
    public void bm_onError(Throwable ex) {
        bm_loadError(ex);
        bm_hideLoading();
    }

    /**
     * Stored for the share button's QR code field; a tap before this arrives shares a null value.
     */
    @Override
    public void bm_onShareUrlDataSuccess(String data) {
        shareUrlData = data;
    }
}
